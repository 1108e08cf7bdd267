// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: only the members this app calls, on OkHttp 3.14.9.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/** A request builder; R is the concrete builder type that the setters return. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    /** Parameters in the order given; a key given again replaces its value, a null value is left out. */
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    /** The OkHttp request for the (possibly redirected, see OkGo.redirect) URL with the parameters. */
    protected abstract okhttp3.Request generateRequest(HttpUrl url);

    /** Runs the request on the calling thread, trying again on I/O errors as often as OkGo's retry count says. */
    public okhttp3.Response execute() throws IOException {
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(OkGo.redirect(url)));
        for (int tries = 0; ; tries++) {
            try {
                return call.execute();
            } catch (IOException e) {
                if (tries >= OkGo.getInstance().getRetryCount()) {
                    throw e;
                }
                call = call.clone();
            }
        }
    }

    /**
     * Runs the request on OkHttp's threads and hands the result to the callback on the main thread: onSuccess for
     * a 2xx answer whose body converts, onError otherwise.
     */
    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                T body = null;
                Throwable exception = null;
                okhttp3.Response raw = null;
                try {
                    raw = execute();
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    body = callback.convertResponse(raw);
                } catch (Throwable e) {
                    exception = e;
                } finally {
                    if (raw != null) {
                        raw.close();
                    }
                }
                final Response<T> response = new Response<>(body, exception, raw);
                final boolean success = exception == null;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
    }
}
