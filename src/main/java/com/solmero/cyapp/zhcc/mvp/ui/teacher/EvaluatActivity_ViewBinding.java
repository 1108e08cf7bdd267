/*
 * Assigns the toolbar and webview fields from a view tree. By default that tree is the window's
 * decor view, which needs the content view set first. unbind() nulls both and throws if called
 * again.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds EvaluatActivity's support-library toolbar and its web view. unbind() clears them again.
 */
public class EvaluatActivity_ViewBinding implements Unbinder {
    private EvaluatActivity target;

    @UiThread
    public EvaluatActivity_ViewBinding(EvaluatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluatActivity_ViewBinding(final EvaluatActivity target, View source) {
        this.target = target;

        // The view with id toolbar must be an instance of the support-library Toolbar imported
        // above. Any other Toolbar class makes this lookup throw.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call hits the check above.
        this.target = null;

        target.toolbar = null;
        target.webview = null;
    }
}
