/*
 * Empty marker interface that presenter types can implement to share a common type.
 */
package com.solmero.cyapp.baselib.basemvp.presenter;

public interface BasePresenter {
}
