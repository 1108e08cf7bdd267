// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: only the members this app calls, on OkHttp 3.14.9.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    private int retryCount = 3;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * The stand-in's one setting: with the system property okgo.server (e.g. "http://127.0.0.1:8080") set, the
     * scheme, host and port of every request (OkGo calls and OkDownload downloads) are replaced by it, keeping
     * the path and query. Without it the URL is used as given.
     */
    public static HttpUrl redirect(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /** Nothing here needs the Application. */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** The client set at the application's start (Download.applicationInit). */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Does nothing: the stand-in caches nothing, as NO_CACHE asks. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Does nothing, like the cache mode. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** A request that fails with an I/O error is tried again this many times. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
