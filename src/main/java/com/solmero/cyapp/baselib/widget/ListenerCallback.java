/*
 * Base callback with empty hooks; subclasses override only what they need.
 */
package com.solmero.cyapp.baselib.widget;

public abstract class ListenerCallback {

    public void onVisibilityChanged(boolean show) {
    }

    public void onDetachedFromWindow() {
    }
}
