package com.solmero.cyapp.baselib.utils.exception;

/**
 * A server reply that is not ok, or ok without a result, with the message to show. RxResultHelper
 * passes the server's code too; nothing reads it, so it is not kept.
 */
public class ApiException extends RuntimeException {

    public ApiException(String code, String msg) {
        super(msg);
    }
}
