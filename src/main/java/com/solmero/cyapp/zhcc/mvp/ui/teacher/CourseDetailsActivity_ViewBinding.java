/*
 * Fills CourseDetailsActivity's view fields from a root view and reads one string resource into
 * it. The one-argument constructor roots the lookups at the window's decor view and hands over to
 * the two-argument one. That constructor looks up fourteen views in order and stops at the first
 * that fails. unbind nulls those fourteen fields but leaves the string, since it is not a view.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Context;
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds CourseDetailsActivity's header, tabs and student list, and reads the course_state_on
 * string. unbind() clears the views.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, where it serves as the bound flag checked by the guard.
     */
    private CourseDetailsActivity target;

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        // If a lookup throws, fields assigned before it keep their views, later ones stay
        // untouched, and no binding object is returned.
        this.target = target;

        // Throws if the id is missing or has the wrong type. The quoted text names the field in
        // that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.btnPortrait = Utils.findRequiredViewAsType(source, R.id.btn_portrait, "field 'btnPortrait'", ImageView.class);
        target.btnLand = Utils.findRequiredViewAsType(source, R.id.btn_land, "field 'btnLand'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Field names and ids differ in places (projectName against projectname, toolbarTitle
        // against toolbar_title), and lookup errors quote the field name.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.students = Utils.findRequiredViewAsType(source, R.id.students, "field 'students'", TextView.class);
        target.emerg = Utils.findRequiredViewAsType(source, R.id.emerg, "field 'emerg'", TextView.class);
        target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        // The string comes from the root view's context resources. It is read once at bind time,
        // and this class never refreshes or clears it.
        Context context = source.getContext();
        target.mState = context.getResources().getString(R.string.course_state_on);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were set, so clearing the fields is all unbind has to undo.
        target.recycler = null;
        target.tab = null;
        target.btnPortrait = null;
        target.btnLand = null;
        target.toolbar = null;
        target.projectName = null;
        target.time = null;
        target.students = null;
        target.emerg = null;
        target.project = null;
        target.people = null;
        target.state = null;
        target.refreshLayout = null;
        target.toolbarTitle = null;
    }
}
