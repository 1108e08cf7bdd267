/*
 * Assigns EvaluateActivity's webview from the source view and routes debounced clicks on
 * img_goback to goBack. unbind clears the field and the listener, and it throws if called twice.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View imgGobackView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Only a method is bound to this id, so the view is kept in this object rather than in the
    // activity, for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.img_goback, "method 'goBack'");
    imgGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its WebView.
    target.webview = null;

    imgGobackView.setOnClickListener(null);
    imgGobackView = null;
  }
}
