/*
 * Binds the views and click handlers of a CourseingLand2Activity layout to the activity's fields
 * using ButterKnife helpers. The constructor looks up each required view by id, checks its type
 * and assigns it. The btn_land and details views also get a debounced click listener that forwards
 * to target.onClick, and are kept in fields. unbind reverses all of this once: it nulls every
 * assigned field, detaches both listeners and clears target, so a second call fails.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class CourseingLand2Activity_ViewBinding<T extends CourseingLand2Activity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on the btn_land view.
   */
  private View view2131755184;

  /**
   * Plays the same role for the details view.
   */
  private View view2131755197;

  /**
   * Must run on the main thread; the type parameter T lets a subclass of the activity reuse this
   * binding.
   */
  @UiThread
  public CourseingLand2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has another type, so a layout missing any of these ids fails here
    // rather than later.
    target.toolbar_land = Utils.findRequiredViewAsType(source, R.id.toolbar_land, "field 'toolbar_land'", Toolbar.class);
    // The description names both the field and onClick, so a missing view is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_land, "field 'btn_land' and method 'onClick'");
    target.btn_land = Utils.castView(view, R.id.btn_land, "field 'btn_land'", ImageView.class);
    view2131755184 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's single onClick can tell btn_land
        // and details apart by id.
        target.onClick(p0);
      }
    });
    target.tab_select = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'tab_select'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound the same way as btn_land: a required lookup, a cast, a stored view and debounced
    // forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", LinearLayout.class);
    view2131755197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get field assignments only, with no listeners, so unbind simply nulls
    // them.
    target.tab_select_wing = Utils.findRequiredViewAsType(source, R.id.tab_select_wing, "field 'tab_select_wing'", TabLayout.class);
    target.ll_gaojiing = Utils.findRequiredViewAsType(source, R.id.ll_gaojiing, "field 'll_gaojiing'", LinearLayout.class);
    target.ll_tizheng = Utils.findRequiredViewAsType(source, R.id.ll_tizheng, "field 'll_tizheng'", LinearLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.wingNo = Utils.findRequiredViewAsType(source, R.id.wing_no, "field 'wingNo'", TextView.class);
    target.wingTime = Utils.findRequiredViewAsType(source, R.id.wing_time, "field 'wingTime'", TextView.class);
    target.wingType = Utils.findRequiredViewAsType(source, R.id.wing_type, "field 'wingType'", TextView.class);
    target.wingContent = Utils.findRequiredViewAsType(source, R.id.wing_content, "field 'wingContent'", TextView.class);
    target.tvShishixinlv = Utils.findRequiredViewAsType(source, R.id.tv_shishixinlv, "field 'tvShishixinlv'", TextView.class);
    target.tvMaxxinlv = Utils.findRequiredViewAsType(source, R.id.tv_maxxinlv, "field 'tvMaxxinlv'", TextView.class);
    target.tvMinxinlv = Utils.findRequiredViewAsType(source, R.id.tv_minxinlv, "field 'tvMinxinlv'", TextView.class);
    target.tvAgvxinlv = Utils.findRequiredViewAsType(source, R.id.tv_agvxinlv, "field 'tvAgvxinlv'", TextView.class);
    target.tvAgmxinlv = Utils.findRequiredViewAsType(source, R.id.tv_agmxinlv, "field 'tvAgmxinlv'", TextView.class);
    target.tvXueyang = Utils.findRequiredViewAsType(source, R.id.tv_xueyang, "field 'tvXueyang'", TextView.class);
    target.tvPilao = Utils.findRequiredViewAsType(source, R.id.tv_pilao, "field 'tvPilao'", TextView.class);
    target.tvHbp = Utils.findRequiredViewAsType(source, R.id.tv_hbp, "field 'tvHbp'", TextView.class);
    target.tvSbp = Utils.findRequiredViewAsType(source, R.id.tv_sbp, "field 'tvSbp'", TextView.class);
    target.tvXindian = Utils.findRequiredViewAsType(source, R.id.tv_xindian, "field 'tvXindian'", TextView.class);
    target.tvBushu = Utils.findRequiredViewAsType(source, R.id.tv_bushu, "field 'tvBushu'", TextView.class);
    target.tvXiaohao = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tvXiaohao'", TextView.class);
    target.tvTotletime = Utils.findRequiredViewAsType(source, R.id.tv_totletime, "field 'tvTotletime'", TextView.class);
    target.sossize = Utils.findRequiredViewAsType(source, R.id.sossize, "field 'sossize'", TextView.class);
    target.reportsize = Utils.findRequiredViewAsType(source, R.id.reportsize, "field 'reportsize'", TextView.class);
    target.wing_read = Utils.findRequiredViewAsType(source, R.id.wing_read, "field 'wing_read'", TextView.class);
    target.tv_renti_shousuoya = Utils.findRequiredViewAsType(source, R.id.tv_renti_shousuoya, "field 'tv_renti_shousuoya'", TextView.class);
    target.tv_renti_shuzhangya = Utils.findRequiredViewAsType(source, R.id.tv_renti_shuzhangya, "field 'tv_renti_shuzhangya'", TextView.class);
    target.tv_renti_xinlv_max = Utils.findRequiredViewAsType(source, R.id.tv_renti_xinlv_max, "field 'tv_renti_xinlv_max'", TextView.class);
    target.tv_renti_xinlv_min = Utils.findRequiredViewAsType(source, R.id.tv_renti_xinlv_min, "field 'tv_renti_xinlv_min'", TextView.class);
    target.tv_renti_xueyang = Utils.findRequiredViewAsType(source, R.id.tv_renti_xueyang, "field 'tv_renti_xueyang'", TextView.class);
    target.tv_pilao_state = Utils.findRequiredViewAsType(source, R.id.tv_pilao_state, "field 'tv_pilao_state'", TextView.class);
    target.tv_xueya_biaoxian = Utils.findRequiredViewAsType(source, R.id.tv_xueya_biaoxian, "field 'tv_xueya_biaoxian'", TextView.class);
    target.tv_xinlv_biaoxian = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_biaoxian, "field 'tv_xinlv_biaoxian'", TextView.class);
    target.tv_xueyang_biaoxian = Utils.findRequiredViewAsType(source, R.id.tv_xueyang_biaoxian, "field 'tv_xueyang_biaoxian'", TextView.class);
    target.img_renti_state = Utils.findRequiredViewAsType(source, R.id.img_renti_state, "field 'img_renti_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call sees the null left at the end of this method and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the old layout's views, so they can be
    // garbage-collected.
    target.toolbar_land = null;
    target.btn_land = null;
    target.tab_select = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.img = null;
    target.toolbarTitle = null;
    target.details = null;
    target.tab_select_wing = null;
    target.ll_gaojiing = null;
    target.ll_tizheng = null;
    target.recycler2 = null;
    target.wingNo = null;
    target.wingTime = null;
    target.wingType = null;
    target.wingContent = null;
    target.tvShishixinlv = null;
    target.tvMaxxinlv = null;
    target.tvMinxinlv = null;
    target.tvAgvxinlv = null;
    target.tvAgmxinlv = null;
    target.tvXueyang = null;
    target.tvPilao = null;
    target.tvHbp = null;
    target.tvSbp = null;
    target.tvXindian = null;
    target.tvBushu = null;
    target.tvXiaohao = null;
    target.tvTotletime = null;
    target.sossize = null;
    target.reportsize = null;
    target.wing_read = null;
    target.tv_renti_shousuoya = null;
    target.tv_renti_shuzhangya = null;
    target.tv_renti_xinlv_max = null;
    target.tv_renti_xinlv_min = null;
    target.tv_renti_xueyang = null;
    target.tv_pilao_state = null;
    target.tv_xueya_biaoxian = null;
    target.tv_xinlv_biaoxian = null;
    target.tv_xueyang_biaoxian = null;
    target.img_renti_state = null;

    // The listeners are removed before the view references are dropped, because each anonymous
    // listener holds target and would keep the activity reachable from its view.
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755197.setOnClickListener(null);
    view2131755197 = null;

    // Cleared last, so the state check above fails on any later unbind.
    this.target = null;
  }
}
