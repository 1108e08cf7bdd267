// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: only what this app's callbacks need.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    /** Logs the failure; subclasses call it before their own handling. */
    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed: " + response.message(), response.getException());
    }
}
