/*
 * Binds CourseContentActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each view by id in the source view, checks it against the field's type and
 * assigns it to the activity. It also resolves the mStateOn string from the source's resources.
 * Views with click handlers get debounced listeners that forward to titleAction, switchState or
 * watchActive, and those views are kept so unbind can detach them. unbind clears every bound field
 * and listener, and a second call throws.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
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

public class CourseContentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private CourseContentActivity target;

    /**
     * References to the clickable views are kept only so unbind can remove their listeners.
     */
    private View imgActionView;
    private View imgCardView;
    private View imgListView;
    private View imgWatchActiveView;

    @UiThread
    public CourseContentActivity_ViewBinding(CourseContentActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseContentActivity_ViewBinding(final CourseContentActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view has a different type. The quoted
        // description names the field in that error.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBack'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
        // The view is found and cast in two steps because it also receives a listener. Its
        // description names both the field and the handler method.
        view = Utils.findRequiredView(source, R.id.img_action, "field 'mAction' and method 'titleAction'");
        target.mAction = Utils.castView(view, R.id.img_action, "field 'mAction'", ImageView.class);
        imgActionView = view;
        // A debounced listener drops repeat clicks that arrive too close together, so a quick
        // double tap triggers titleAction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleAction(p0);
            }
        });
        target.mCourse = Utils.findRequiredViewAsType(source, R.id.txt_id_course, "field 'mCourse'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.txt_id_state, "field 'mState'", TextView.class);
        target.mClass = Utils.findRequiredViewAsType(source, R.id.txt_id_class, "field 'mClass'", TextView.class);
        target.mTeacher = Utils.findRequiredViewAsType(source, R.id.txt_id_teacher, "field 'mTeacher'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_id_date, "field 'mDate'", TextView.class);
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'mGrade'", ImageView.class);
        target.mAnim = Utils.findRequiredViewAsType(source, R.id.img_zone, "field 'mAnim'", ImageView.class);
        target.mWarnCount = Utils.findRequiredViewAsType(source, R.id.txt_id_count, "field 'mWarnCount'", TextView.class);
        target.mStudentCount = Utils.findRequiredViewAsType(source, R.id.txt_student_count, "field 'mStudentCount'", TextView.class);
        target.mStateZone = Utils.findRequiredViewAsType(source, R.id.lnl_state, "field 'mStateZone'", LinearLayout.class);
        // The card and list icons both dispatch to switchState, which toggles the mode rather than
        // selecting the tapped one.
        view = Utils.findRequiredView(source, R.id.img_card, "field 'mCard' and method 'switchState'");
        target.mCard = Utils.castView(view, R.id.img_card, "field 'mCard'", ImageView.class);
        imgCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchState(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_list, "field 'mList' and method 'switchState'");
        target.mList = Utils.castView(view, R.id.img_list, "field 'mList'", ImageView.class);
        imgListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchState(p0);
            }
        });
        target.mRefreshList = Utils.findRequiredViewAsType(source, R.id.srl_layout_list, "field 'mRefreshList'", SwipeRefreshLayout.class);
        target.mCourseList = Utils.findRequiredViewAsType(source, R.id.rcl_course_content, "field 'mCourseList'", RecyclerView.class);
        target.mRefreshCard = Utils.findRequiredViewAsType(source, R.id.srl_layout_card, "field 'mRefreshCard'", SwipeRefreshLayout.class);
        target.mCourseCard = Utils.findRequiredViewAsType(source, R.id.grd_course_content, "field 'mCourseCard'", GridView.class);
        target.mActiveLayout = Utils.findRequiredViewAsType(source, R.id.lnl_active, "field 'mActiveLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_watch_active, "field 'mWatchActive' and method 'watchActive'");
        target.mWatchActive = Utils.castView(view, R.id.img_watch_active, "field 'mWatchActive'", ImageView.class);
        imgWatchActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.watchActive(p0);
            }
        });

        // The string is resolved from the source view's context.
        Context context = source.getContext();
        target.mStateOn = context.getResources().getString(R.string.course_state_on);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseContentActivity target = this.target;
        // A second unbind call fails here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call hits the guard above.
        this.target = null;

        // Nulling the fields drops the activity's references to views of the layout.
        target.mBack = null;
        target.mTitle = null;
        target.mAction = null;
        target.mCourse = null;
        target.mState = null;
        target.mClass = null;
        target.mTeacher = null;
        target.mDate = null;
        target.mGrade = null;
        target.mAnim = null;
        target.mWarnCount = null;
        target.mStudentCount = null;
        target.mStateZone = null;
        target.mCard = null;
        target.mList = null;
        target.mRefreshList = null;
        target.mCourseList = null;
        target.mRefreshCard = null;
        target.mCourseCard = null;
        target.mActiveLayout = null;
        target.mWatchActive = null;

        // Removing the listeners breaks the links from the views back to the activity's handlers.
        imgActionView.setOnClickListener(null);
        imgActionView = null;
        imgCardView.setOnClickListener(null);
        imgCardView = null;
        imgListView.setOnClickListener(null);
        imgListView = null;
        imgWatchActiveView.setOnClickListener(null);
        imgWatchActiveView = null;
    }
}
