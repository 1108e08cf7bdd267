/*
 * Fills the heading-row holder with its state TextView, the white color value and three status
 * strings, all read from the inflated row's context. unbind clears only the TextView reference.
 * The color int and the strings stay on the holder, and a second unbind call throws.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class CourseFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseFragmentAdapter.ViewHolder target;

  @UiThread
  public CourseFragmentAdapter$ViewHolder_ViewBinding(CourseFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the heading layout has no txt_item_state view of a TextView-compatible type.
    target.state = Utils.findRequiredViewAsType(source, R.id.txt_item_state, "field 'state'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the color against the row's context theme on every API level.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.courseGoing = res.getString(R.string.course_ongoing);
    target.courseReady = res.getString(R.string.course_ready);
    target.courseFinish = res.getString(R.string.course_finish);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragmentAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
  }
}
