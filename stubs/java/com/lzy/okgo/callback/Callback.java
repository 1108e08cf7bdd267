// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: only what this app's callbacks need.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** onSuccess and onError are called on the Android main thread. */
public interface Callback<T> {

    /** Turns the HTTP response into the body type; runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
