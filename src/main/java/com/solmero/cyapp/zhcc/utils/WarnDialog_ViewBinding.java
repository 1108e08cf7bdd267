/*
 * Binds WarnDialog's six view fields from its inflated layout and wires the close and mark-read
 * views to the dialog's handlers; unbind reverses this, and only once.
 */
package com.solmero.cyapp.zhcc.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class WarnDialog_ViewBinding implements Unbinder {
  private WarnDialog target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0900ee;

  private View view7f0902b7;

  @UiThread
  public WarnDialog_ViewBinding(final WarnDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id, with the description naming the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mClose' and method 'dialogDismiss'");
    target.mClose = Utils.castView(view, R.id.img_close, "field 'mClose'", ImageView.class);
    view7f0900ee = view;
    // The debouncing listener drops a second tap arriving before the first has been handled, so
    // rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogDismiss(p0);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.img_warn_icon, "field 'mIcon'", ImageView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.txt_warn_info, "field 'mInfo'", TextView.class);
    target.mDsc = Utils.findRequiredViewAsType(source, R.id.txt_warn_dsc, "field 'mDsc'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_warn_date, "field 'mDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_positive, "field 'mPositive' and method 'switchReadState'");
    target.mPositive = Utils.castView(view, R.id.txt_positive, "field 'mPositive'", TextView.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchReadState(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mIcon = null;
    target.mInfo = null;
    target.mDsc = null;
    target.mDate = null;
    target.mPositive = null;

    // Removing the listeners drops their references to the dialog.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
