/*
 * An invisible-capable view that relays its window's visibility changes and its own detach to one
 * ListenerCallback, so whatever hosts it can follow the window's lifecycle. A new addCallback
 * replaces the previous callback.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ListenerCallbackView extends View {
    /**
     * When true (the default), the callback is dropped after the first detach, so a later
     * re-attach reports nothing until addCallback runs again.
     */
    private boolean mIsClean = true;
    private ListenerCallback mListenerCallback;

    public ListenerCallbackView(Context context) {
        super(context);
    }

    public ListenerCallbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerCallbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCallback(ListenerCallback listenerCallback) {
        mListenerCallback = listenerCallback;
    }

    public void isDetachedFromWindowsClean(boolean clean) {
        mIsClean = clean;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mListenerCallback != null) {
            mListenerCallback.onDetachedFromWindow();
            if (mIsClean) {
                mListenerCallback = null;
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE maps to true; INVISIBLE and GONE both report false.
        boolean isVisibity = visibility == VISIBLE;
        if (mListenerCallback != null) {
            mListenerCallback.onVisibilityChanged(isVisibity);
        }
    }
}
