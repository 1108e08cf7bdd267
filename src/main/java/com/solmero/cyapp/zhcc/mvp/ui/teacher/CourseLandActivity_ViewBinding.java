/*
 * Binds CourseLandActivity's toolbar, tabs, list, refresh layout and summary text views by id from
 * a source view. It attaches debounced click handlers to btn_land and details that both call the
 * activity's onClick, and it loads one string resource into bodyInfo. Every lookup is required and
 * throws if an id is absent or of another type. unbind nulls the view fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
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
import com.google.android.material.tabs.TabLayout;

public class CourseLandActivity_ViewBinding implements Unbinder {
  private CourseLandActivity target;

  private View btnLandView;
  private View detailsView;

  @UiThread
  public CourseLandActivity_ViewBinding(CourseLandActivity target) {
    // Searches the window's decor view, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLandActivity_ViewBinding(final CourseLandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup stops the constructor with an exception at the first id missing from
    // the layout, so fields after it stay unset.
    target.toolbarLand = Utils.findRequiredViewAsType(source, R.id.toolbar_land, "field 'toolbarLand'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_land, "field 'btnLand' and method 'onClick'");
    target.btnLand = Utils.castView(view, R.id.btn_land, "field 'btnLand'", ImageView.class);
    btnLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabSelect = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'tabSelect'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", LinearLayout.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sosSize = Utils.findRequiredViewAsType(source, R.id.sossize, "field 'sosSize'", TextView.class);
    target.reportSize = Utils.findRequiredViewAsType(source, R.id.reportsize, "field 'reportSize'", TextView.class);
    // The string is resolved through the source view's context, so it follows that context's
    // current locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bodyInfo = res.getString(R.string.student_body);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // bodyInfo is left as it is here because it holds a string, not a view.
    target.toolbarLand = null;
    target.btnLand = null;
    target.tabSelect = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.img = null;
    target.toolbarTitle = null;
    target.details = null;
    target.sosSize = null;
    target.reportSize = null;

    // Listeners are removed through the saved View references, since btnLand and details were
    // nulled just above.
    btnLandView.setOnClickListener(null);
    btnLandView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
