package com.solmero.cyapp.baselib.utils.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solmero.cyapp.baselib.utils.CameraVideoLib.util.ScreenUtils;

public class Utils {

    private Utils() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    /**
     * Converts dip to pixels, rounded to the nearest pixel.
     */
    public static int convertDipOrPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * The app's versionCode, or 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
