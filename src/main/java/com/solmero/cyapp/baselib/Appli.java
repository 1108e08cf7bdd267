package com.solmero.cyapp.baselib;

import android.app.Application;
import android.content.Context;

import com.solmero.cyapp.baselib.utils.download.Download;

/**
 * The application class named in the manifest. It keeps the application context for the static
 * helpers and sets up OkGo / OkDownload before any screen sends a request.
 */
public class Appli extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        Download.applicationInit(this);
    }

    /**
     * The application context; set in onCreate, so it is available to every activity and request.
     */
    public static Context getContext() {
        return sContext;
    }
}
