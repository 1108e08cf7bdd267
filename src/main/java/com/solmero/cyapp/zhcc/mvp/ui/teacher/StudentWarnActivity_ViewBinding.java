/*
 * Connects StudentWarnActivity's annotated fields and its switchWarnState handler to views in the
 * activity's window, and undoes that on unbind. The constructor looks up each view by id and casts
 * it to the field type. For the two header labels it also installs a click listener that forwards
 * to switchWarnState. The two view fields keep those labels so unbind can remove the listeners
 * after clearing every bound field.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class StudentWarnActivity_ViewBinding implements Unbinder {
  private StudentWarnActivity target;

  private View view7f090299;

  private View view7f0902a6;

  @UiThread
  public StudentWarnActivity_ViewBinding(StudentWarnActivity target) {
    // The decor view is the root that is searched, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentWarnActivity_ViewBinding(final StudentWarnActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout without one of these ids fails here rather than
    // later.
    target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_current_warn, "field 'mCurrent' and method 'switchWarnState'");
    target.mCurrent = Utils.castView(view, R.id.txt_current_warn, "field 'mCurrent'", TextView.class);
    view7f090299 = view;
    // The debouncing listener ignores further clicks until it is re-enabled after handling the
    // current one, so a quick second tap does not call switchWarnState twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchWarnState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_history_warn, "field 'mHistory' and method 'switchWarnState'");
    target.mHistory = Utils.castView(view, R.id.txt_history_warn, "field 'mHistory'", TextView.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchWarnState(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.lnl_empty, "field 'mEmpty'", LinearLayout.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'record'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentWarnActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitle = null;
    target.mCurrent = null;
    target.mHistory = null;
    target.recycler = null;
    target.mEmpty = null;
    target.record = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
