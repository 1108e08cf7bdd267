// Stand-in for OkGo 3.0.4 (com.lzy.okgo), not the library: only the members this app calls.
package com.lzy.okgo.model;

import okhttp3.Headers;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    /** rawResponse is null when the request failed before any HTTP answer came. */
    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public Headers headers() {
        return rawResponse == null ? Headers.of() : rawResponse.headers();
    }

    /** The HTTP status message, or the failure's message when there was no HTTP answer. */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        return exception == null ? null : String.valueOf(exception.getMessage());
    }

    public Throwable getException() {
        return exception;
    }
}
