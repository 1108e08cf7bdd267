/*
 * Assigns fifteen views of HistoryDetailsActivity's layout to its fields and clears them again on
 * unbind. Lookups run from a root view, by default the window's decor view. The first missing or
 * mistyped view aborts the constructor with an exception. No click listeners are set, so unbind
 * only drops the field references, after checking that it has not run before.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds HistoryDetailsActivity's course header, counters and student list. unbind() clears them
 * again.
 */
public class HistoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which copies it into a local and nulls it before clearing
     * the views.
     */
    private HistoryDetailsActivity target;

    @UiThread
    public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryDetailsActivity_ViewBinding(final HistoryDetailsActivity target, View source) {
        // A lookup that throws leaves earlier fields assigned and the later ones untouched.
        this.target = target;

        // Throws if the id is missing or has the wrong type. The quoted text names the field in
        // that error.
        target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
        target.mCourse = Utils.findRequiredViewAsType(source, R.id.txt_id_course, "field 'mCourse'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_id_date, "field 'mDate'", TextView.class);
        target.mClass = Utils.findRequiredViewAsType(source, R.id.txt_id_class, "field 'mClass'", TextView.class);
        target.mTeacher = Utils.findRequiredViewAsType(source, R.id.txt_id_teacher, "field 'mTeacher'", TextView.class);
        // Several names do not follow their ids: mWarnCount reads txt_id_state, mState reads
        // txt_id_status and mTag reads txt_id_warn. Lookup errors quote the field name, so when
        // one fails, search the layout by the id instead.
        target.mWarnCount = Utils.findRequiredViewAsType(source, R.id.txt_id_state, "field 'mWarnCount'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.txt_id_status, "field 'mState'", TextView.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.txt_id_warn, "field 'mTag'", TextView.class);
        // mAnim and mGrade are typed as ImageView, so the cast fails unless the views at img_zone
        // and img_grade are ImageViews or subclasses of it.
        target.mAnim = Utils.findRequiredViewAsType(source, R.id.img_zone, "field 'mAnim'", ImageView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.txt_id_count, "field 'mCount'", TextView.class);
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'mGrade'", ImageView.class);
        target.mStudentCount = Utils.findRequiredViewAsType(source, R.id.txt_student_count, "field 'mStudentCount'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryDetailsActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not use these fields, since each reads null.
        target.mBar = null;
        target.mTitle = null;
        target.mCourse = null;
        target.mDate = null;
        target.mClass = null;
        target.mTeacher = null;
        target.mWarnCount = null;
        target.mState = null;
        target.mTag = null;
        target.mAnim = null;
        target.mCount = null;
        target.mGrade = null;
        target.mStudentCount = null;
        target.recycler = null;
        target.refreshLayout = null;
    }
}
