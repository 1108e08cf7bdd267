/*
 * Stores seven views from the fragment's root in WarningFragment's fields and sets no listeners.
 * The root must contain each id with the expected type, or the first failing lookup throws with
 * the field's name in its message.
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

/**
 * Binds the toolbar, the list with its refresh layout and the no-data views of WarningFragment.
 * unbind() clears them again.
 */
public class WarningFragment_ViewBinding implements Unbinder {
    private WarningFragment target;

    @UiThread
    public WarningFragment_ViewBinding(final WarningFragment target, View source) {
        this.target = target;

        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'toolbarTitle'", TextView.class);
        // The description string is used only in the exception text when the lookup fails.
        target.mDsc = Utils.findRequiredViewAsType(source, R.id.txt_error_dsc, "field 'mDsc'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // notYet here is the LinearLayout with id inc_no_data, a different id from the not_yet
        // that WarningDetailsActivity uses for its field of the same name.
        target.notYet = Utils.findRequiredViewAsType(source, R.id.inc_no_data, "field 'notYet'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind() throws at the check instead of repeating
        // the work.
        this.target = null;

        // Only fields are cleared. The constructor set no listeners, so no listener here still
        // refers to the fragment.
        target.state = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.mDsc = null;
        target.recycler = null;
        target.notYet = null;
        target.refreshLayout = null;
    }
}
