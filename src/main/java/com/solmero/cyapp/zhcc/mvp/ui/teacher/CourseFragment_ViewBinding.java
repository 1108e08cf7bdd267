/*
 * Fills nine fields of CourseFragment from the given root and routes clicks on the txt_action view
 * to showHistoryCourse, passing the tapped view. Every lookup is required, so all nine ids must be
 * present or binding throws at the first missing one. unbind() nulls the fields first, then
 * removes the listener, and refuses a second call.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.view.ViewStub;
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds CourseFragment's toolbar, state tabs, course list and empty-view stub, and sends txt_action
 * clicks to showHistoryCourse. unbind() clears all of it.
 */
public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    /**
     * The txt_action view is held apart from the courseHistory field so its listener can still be
     * removed after unbind() has nulled that field.
     */
    private View txtActionView;

    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.timeData = Utils.findRequiredViewAsType(source, R.id.time_data, "field 'timeData'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // toolbarTitle comes from the id txt_title. The field named title is a different view,
        // with id title.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'toolbarTitle'", TextView.class);
        // One lookup serves both the courseHistory field and the click handler. castView then
        // requires that view to be a TextView.
        view = Utils.findRequiredView(source, R.id.txt_action, "field 'courseHistory' and method 'showHistoryCourse'");
        target.courseHistory = Utils.castView(view, R.id.txt_action, "field 'courseHistory'", TextView.class);
        txtActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHistoryCourse(p0);
            }
        });
        // A ViewStub can only be found before it is inflated, because inflating removes it from
        // the tree. Binding must therefore happen while the stub is still in place.
        target.mStub = Utils.findRequiredViewAsType(source, R.id.vws_stub, "field 'mStub'", ViewStub.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind() throws instead of running
        // twice.
        this.target = null;

        target.title = null;
        target.recyclerview = null;
        target.tab = null;
        target.timeData = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.courseHistory = null;
        target.mStub = null;
        target.refreshLayout = null;

        // Removing the listeners drops their captured references to the fragment.
        txtActionView.setOnClickListener(null);
        txtActionView = null;
    }
}
