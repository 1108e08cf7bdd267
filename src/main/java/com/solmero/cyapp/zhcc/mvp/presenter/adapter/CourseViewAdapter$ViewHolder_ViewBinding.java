/*
 * Fills a student-card holder with its four views from the inflated card, plus the heart-rate unit
 * string. unbind clears the four view references and leaves the unit string on the holder. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class CourseViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseViewAdapter.ViewHolder target;

  @UiThread
  public CourseViewAdapter$ViewHolder_ViewBinding(CourseViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the card layout lacks the id or if the view's class does not match the
    // field type.
    target.mCard = Utils.findRequiredViewAsType(source, R.id.item_card_up, "field 'mCard'", RelativeLayout.class);
    target.mStateImg = Utils.findRequiredViewAsType(source, R.id.item_state_img, "field 'mStateImg'", ImageView.class);
    target.mStudentState = Utils.findRequiredViewAsType(source, R.id.item_student_state, "field 'mStudentState'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.item_student_info, "field 'mInfo'", TextView.class);

    // The unit string is read once per holder and is later appended after the heart-rate number.
    target.unit = source.getContext().getResources().getString(R.string.unit_heart);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseViewAdapter.ViewHolder target = this.target;
    // A null target shows that unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCard = null;
    target.mStateImg = null;
    target.mStudentState = null;
    target.mInfo = null;
  }
}
