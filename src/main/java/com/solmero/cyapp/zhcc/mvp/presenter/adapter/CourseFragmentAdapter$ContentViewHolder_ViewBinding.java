/*
 * Binds a course row's holder to the views in its inflated row and later undoes that binding. The
 * constructor finds each required view by id and stores it in the holder's fields. It puts a click
 * listener on the item_content view that calls intent2CourseDetail, and it reads three status
 * strings from resources. unbind clears the view fields and removes that listener, and it can run
 * only once per binding because a second call throws IllegalStateException.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.baselib.widget.VerticalTextView;
import com.solmero.cyapp.zhcc.R;

public class CourseFragmentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind, where null marks the binding as cleared.
   */
  private CourseFragmentAdapter.ContentViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was attached to.
   */
  private View itemContentView;

  @UiThread
  public CourseFragmentAdapter$ContentViewHolder_ViewBinding(
      final CourseFragmentAdapter.ContentViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row has no view with this id. The quoted text names the field
    // and the method in that error message.
    view = Utils.findRequiredView(source, R.id.item_content, "field 'itemContent' and method 'intent2CourseDetail'");
    target.itemContent = Utils.castView(view, R.id.item_content, "field 'itemContent'", LinearLayout.class);
    itemContentView = view;
    // The anonymous listener captures target, so the view keeps the holder reachable until unbind
    // removes the listener. The debouncing base class filters out taps that repeat while one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intent2CourseDetail();
      }
    });
    // Each lookup both finds the view and checks its type, so a layout whose view class differs
    // fails here rather than at first use.
    target.courseState = Utils.findRequiredViewAsType(source, R.id.txt_course_state, "field 'courseState'", VerticalTextView.class);
    target.courseView = Utils.findRequiredViewAsType(source, R.id.rlt_course, "field 'courseView'", RelativeLayout.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'course'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.txt_teacher, "field 'teacher'", TextView.class);
    target.courseClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'courseClass'", TextView.class);
    target.timeCurrent = Utils.findRequiredViewAsType(source, R.id.txt_time_format, "field 'timeCurrent'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.txt_time_duration, "field 'courseTime'", TextView.class);

    // The status strings are read once per holder from the row's context. unbind leaves them in
    // place because they hold no view reference.
    Resources res = source.getContext().getResources();
    target.courseGoing = res.getString(R.string.course_ongoing);
    target.courseReady = res.getString(R.string.course_ready);
    target.courseFinish = res.getString(R.string.course_finish);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragmentAdapter.ContentViewHolder target = this.target;
    // Reading target into a local first lets the field be nulled before the holder's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.courseState = null;
    target.courseView = null;
    target.course = null;
    target.teacher = null;
    target.courseClass = null;
    target.timeCurrent = null;
    target.courseTime = null;

    // Removing the listener drops the last reference from the view back to the holder captured
    // above.
    itemContentView.setOnClickListener(null);
    itemContentView = null;
  }
}
