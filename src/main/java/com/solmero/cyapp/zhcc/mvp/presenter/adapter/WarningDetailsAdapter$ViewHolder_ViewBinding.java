/*
 * Binds the five row views of WarningDetailsAdapter.ViewHolder and later releases them under
 * ButterKnife's Unbinder contract. The constructor runs on the UI thread with the inflated row as
 * source, and each lookup by id and type fails if the view is absent. unbind drops every reference
 * so the holder stops keeping those views alive.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class WarningDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningDetailsAdapter.ViewHolder target;

  @UiThread
  public WarningDetailsAdapter$ViewHolder_ViewBinding(WarningDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningDetailsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.type = null;
    target.title = null;
    target.date = null;
    target.flag = null;
  }
}
