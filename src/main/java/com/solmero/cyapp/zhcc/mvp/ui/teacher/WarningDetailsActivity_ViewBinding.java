/*
 * Looks up eight views, by default under the window's decor view, and stores each in a field,
 * checking each view's type. No click handlers are set here, so unbind() has only fields to null.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.LinearLayout;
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
 * Binds WarningDetailsActivity's toolbar, level tabs, alarm list and no-data views. unbind() clears
 * them again.
 */
public class WarningDetailsActivity_ViewBinding implements Unbinder {
    /**
     * This is the only state besides the activity's fields. It becomes null after unbind(), which
     * is what the guard checks.
     */
    private WarningDetailsActivity target;

    @UiThread
    public WarningDetailsActivity_ViewBinding(WarningDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningDetailsActivity_ViewBinding(final WarningDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This screen's title comes from toolbar_title, while CourseFragment and WarningFragment
        // take theirs from txt_title.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The field course holds the LinearLayout with id ll_course.
        target.course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'course'", LinearLayout.class);
        target.tabSelect = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'tabSelect'", TabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // notYet must be a LinearLayout and available a TextView. Each is checked against its own
        // type, so swapping the views in the layout fails the binding.
        target.notYet = Utils.findRequiredViewAsType(source, R.id.not_yet, "field 'notYet'", LinearLayout.class);
        target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.recyclerview = null;
        target.course = null;
        target.tabSelect = null;
        target.refreshLayout = null;
        target.notYet = null;
        target.available = null;
    }
}
