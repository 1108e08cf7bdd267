/*
 * Connects HistoryCourseActivity's annotated fields to the views in its layout and wires four
 * clickable views to the activity's onClick. The constructor looks up each required id under a
 * root view, casts it to the field's type and stores it in the activity. For each clickable view
 * it also installs a listener and keeps the view so that unbind can detach it later. unbind clears
 * every field and listener and may run only once.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class HistoryCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private HistoryCourseActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f090242;

  private View view7f0901ed;

  private View view7f090241;

  private View view7f0901ea;

  @UiThread
  public HistoryCourseActivity_ViewBinding(HistoryCourseActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, which
    // contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCourseActivity_ViewBinding(final HistoryCourseActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or has the wrong type, the lookup throws an error naming the given field
    // text, so a layout change that drops a view fails here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.students = Utils.findRequiredViewAsType(source, R.id.students, "field 'students'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    target.notYet = Utils.findRequiredViewAsType(source, R.id.not_yet, "field 'notYet'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.selectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'selectTime'", ImageView.class);
    // Views that also take a click handler are found first and cast afterwards, and their
    // description names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.text_select_time, "field 'textSelectTime' and method 'onClick'");
    target.textSelectTime = Utils.castView(view, R.id.text_select_time, "field 'textSelectTime'", TextView.class);
    view7f090242 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, then
    // forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_reset, "field 'selectTimeReset' and method 'onClick'");
    target.selectTimeReset = Utils.castView(view, R.id.select_time_reset, "field 'selectTimeReset'", TextView.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectClass = Utils.findRequiredViewAsType(source, R.id.select_class, "field 'selectClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_select_class, "field 'textSelectClass' and method 'onClick'");
    target.textSelectClass = Utils.castView(view, R.id.text_select_class, "field 'textSelectClass'", TextView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_class_reset, "field 'selectClassReset' and method 'onClick'");
    target.selectClassReset = Utils.castView(view, R.id.select_class_reset, "field 'selectClassReset'", TextView.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of failing
    // silently.
    HistoryCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the field marks this binding as spent even though the rest
    // of the work continues on the local copy.
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.students = null;
    target.recycler = null;
    target.available = null;
    target.notYet = null;
    target.refreshLayout = null;
    target.selectTime = null;
    target.textSelectTime = null;
    target.selectTimeReset = null;
    target.selectClass = null;
    target.textSelectClass = null;
    target.selectClassReset = null;

    // Removing the listeners drops the anonymous classes that reference the activity, and then the
    // kept views are released.
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
