/*
 * Wires the views and one string resource of a HistoryAdapter.ViewHolder, and later releases them.
 * The holder's constructor calls ButterKnife.bind, which finds this class by its name and runs the
 * constructor below. unbind is the reverse step and may run only once per instance.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.baselib.widget.VerticalTextView;
import com.solmero.cyapp.zhcc.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that is how a second unbind is detected.
   */
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.courseState = Utils.findRequiredViewAsType(source, R.id.txt_course_state, "field 'courseState'", VerticalTextView.class);
    target.courseView = Utils.findRequiredViewAsType(source, R.id.rlt_course, "field 'courseView'", RelativeLayout.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'course'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.txt_teacher, "field 'teacher'", TextView.class);
    target.courseClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'courseClass'", TextView.class);
    target.timeCurrent = Utils.findRequiredViewAsType(source, R.id.txt_time_format, "field 'timeCurrent'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.txt_time_duration, "field 'courseTime'", TextView.class);

    // The label is read once per holder from the resources of the row's context.
    Resources res = source.getContext().getResources();
    target.courseFinish = res.getString(R.string.course_finish);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind stops here with an exception, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; courseFinish keeps its string.
    target.courseState = null;
    target.courseView = null;
    target.course = null;
    target.teacher = null;
    target.courseClass = null;
    target.timeCurrent = null;
    target.courseTime = null;
  }
}
