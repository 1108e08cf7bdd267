/*
 * Sets the fragment's webview field from the passed view tree. There is no window-based
 * constructor, so the caller must pass a tree that already contains the webview id, or the lookup
 * throws.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds the fragment's web view. unbind() clears it again.
 */
public class ComparFragment_ViewBinding implements Unbinder {
    private ComparFragment target;

    @UiThread
    public ComparFragment_ViewBinding(final ComparFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComparFragment target = this.target;
        // Nulling target first makes a repeated unbind() fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
