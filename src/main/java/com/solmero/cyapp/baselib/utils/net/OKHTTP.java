package com.solmero.cyapp.baselib.utils.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app; Download.applicationInit hands it to OkGo.
 */
public class OKHTTP {

    /**
     * 60 s for connect, read and write, the same as OkGo's own default client.
     */
    private static final long TIMEOUT_SECONDS = 60;

    private final OkHttpClient mOkGoClient;

    private OKHTTP() {
        mOkGoClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static OKHTTP getInstance() {
        return Holder.instance;
    }

    public OkHttpClient getOKGOClient() {
        return mOkGoClient;
    }

    private static class Holder {
        private static final OKHTTP instance = new OKHTTP();
    }
}
