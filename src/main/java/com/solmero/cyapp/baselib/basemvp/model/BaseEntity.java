/*
 * Wraps a response: a status code, a message and a typed result; isOk checks the code.
 */
package com.solmero.cyapp.baselib.basemvp.model;

import android.text.TextUtils;

/**
 * Des：所有请求结果的基类
 */
public class BaseEntity<T> {

    public String code;
    public String msg;
    public T result;

    /**
     * True only when code is exactly "0"; a null code gives false.
     */
    public boolean isOk() {
        return TextUtils.equals("0",code);

    }
}
