package com.solmero.cyapp.baselib.utils.exception;

/**
 * A server reply that is not ok: the server's code and the message to show.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
