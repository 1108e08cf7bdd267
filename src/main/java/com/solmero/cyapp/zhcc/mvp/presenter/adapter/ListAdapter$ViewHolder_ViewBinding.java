/*
 * Wires the views and three state labels of a ListAdapter.ViewHolder, and later releases them.
 * ButterKnife.bind in the holder's constructor finds this class by its name and runs the
 * constructor below. unbind reverses the view part and may run only once.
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

public class ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAdapter.ViewHolder target;

  @UiThread
  public ListAdapter$ViewHolder_ViewBinding(ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row, or bound to a view of another class, makes this throw, with the
    // quoted field name in the message.
    target.courseState = Utils.findRequiredViewAsType(source, R.id.txt_course_state, "field 'courseState'", VerticalTextView.class);
    target.courseView = Utils.findRequiredViewAsType(source, R.id.rlt_course, "field 'courseView'", RelativeLayout.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'course'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.txt_teacher, "field 'teacher'", TextView.class);
    target.courseClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'courseClass'", TextView.class);
    target.timeCurrent = Utils.findRequiredViewAsType(source, R.id.txt_time_format, "field 'timeCurrent'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.txt_time_duration, "field 'courseTime'", TextView.class);

    // The three labels are resolved from the row's context, and ListAdapter compares remarks
    // against exactly these strings.
    Resources res = source.getContext().getResources();
    target.courseGoing = res.getString(R.string.course_ongoing);
    target.courseReady = res.getString(R.string.course_ready);
    target.courseFinish = res.getString(R.string.course_finish);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAdapter.ViewHolder target = this.target;
    // A second call fails here, before the holder is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared; the three label strings stay in place.
    target.courseState = null;
    target.courseView = null;
    target.course = null;
    target.teacher = null;
    target.courseClass = null;
    target.timeCurrent = null;
    target.courseTime = null;
  }
}
