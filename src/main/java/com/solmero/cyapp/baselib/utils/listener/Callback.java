/*
 * Generic one-method listener that receives a single event value of type T.
 */
package com.solmero.cyapp.baselib.utils.listener;

public interface Callback<T> {
    void event(T event);
}
