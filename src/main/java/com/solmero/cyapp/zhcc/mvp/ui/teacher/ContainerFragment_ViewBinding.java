/*
 * Binds and clears ContainerFragment's vertical pager. The constructor finds vwp_container in the
 * source view and stores it in mPager, failing if the view is missing or of another type. unbind
 * nulls the field and throws if it is called a second time.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.baselib.widget.VerticalViewPager;
import com.solmero.cyapp.zhcc.R;

public class ContainerFragment_ViewBinding implements Unbinder {
  private ContainerFragment target;

  @UiThread
  public ContainerFragment_ViewBinding(ContainerFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.vwp_container, "field 'mPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
