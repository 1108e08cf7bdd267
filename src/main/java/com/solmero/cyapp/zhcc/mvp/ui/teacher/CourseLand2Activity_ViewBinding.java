/*
 * Wires CourseLand2Activity's view fields to views found under a source view, and later clears
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id with findRequiredView or findRequiredViewAsType, which throw if the
 * id is absent or the view has the wrong type, so the layout must hold every id listed here. Only
 * btn_land and details also get debounced click listeners, both forwarding to the activity's
 * onClick. Their View references are kept in this object so unbind can detach the listeners, and
 * unbind may run only once per binding.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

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

public class CourseLand2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null here is how a second unbind call
   * is detected.
   */
  private CourseLand2Activity target;

  /**
   * Kept apart from the activity's typed fields so unbind can still reach these views after those
   * fields are nulled.
   */
  private View btnLandView;
  private View detailsView;

  @UiThread
  public CourseLand2Activity_ViewBinding(CourseLand2Activity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLand2Activity_ViewBinding(final CourseLand2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbarLand = Utils.findRequiredViewAsType(source, R.id.toolbar_land, "field 'toolbarLand'", Toolbar.class);
    // One lookup serves both the field and the click binding, and the description names both so an
    // error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.btn_land, "field 'btnLand' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.btnLand = Utils.castView(view, R.id.btn_land, "field 'btnLand'", ImageView.class);
    btnLandView = view;
    // DebouncingOnClickListener ignores a click that arrives before its earlier click's re-enable
    // has run on the main thread, so a burst of taps within one frame reaches onClick once.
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
    // Goes to the same onClick as btn_land; the activity can tell the two apart only by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabSelectWing = Utils.findRequiredViewAsType(source, R.id.tab_select_wing, "field 'tabSelectWing'", TabLayout.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.wingNo = Utils.findRequiredViewAsType(source, R.id.wing_no, "field 'wingNo'", TextView.class);
    target.wingTime = Utils.findRequiredViewAsType(source, R.id.wing_time, "field 'wingTime'", TextView.class);
    target.wingType = Utils.findRequiredViewAsType(source, R.id.wing_type, "field 'wingType'", TextView.class);
    target.wingContent = Utils.findRequiredViewAsType(source, R.id.wing_content, "field 'wingContent'", TextView.class);
    // From here the field names and ids differ, e.g. heartRate is bound to txt_current_heart_rate;
    // the lookup uses only the id, and the string only labels error messages.
    target.heartRate = Utils.findRequiredViewAsType(source, R.id.txt_current_heart_rate, "field 'heartRate'", TextView.class);
    target.maxHeartRate = Utils.findRequiredViewAsType(source, R.id.txt_max_heart_rate, "field 'maxHeartRate'", TextView.class);
    target.minHeartRate = Utils.findRequiredViewAsType(source, R.id.txt_min_heart_rate, "field 'minHeartRate'", TextView.class);
    target.sportHeartRate = Utils.findRequiredViewAsType(source, R.id.txt_sport_heart_rate, "field 'sportHeartRate'", TextView.class);
    target.stillHeartRate = Utils.findRequiredViewAsType(source, R.id.txt_still_heart_rate, "field 'stillHeartRate'", TextView.class);
    target.bloodOxygen = Utils.findRequiredViewAsType(source, R.id.txt_blood_oxygen, "field 'bloodOxygen'", TextView.class);
    target.tiredDegree = Utils.findRequiredViewAsType(source, R.id.txt_tired, "field 'tiredDegree'", TextView.class);
    target.tvHbp = Utils.findRequiredViewAsType(source, R.id.tv_hbp, "field 'tvHbp'", TextView.class);
    target.tvSbp = Utils.findRequiredViewAsType(source, R.id.tv_sbp, "field 'tvSbp'", TextView.class);
    target.tvEcg = Utils.findRequiredViewAsType(source, R.id.txt_ecg, "field 'tvEcg'", TextView.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.txt_steps, "field 'steps'", TextView.class);
    target.consume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'consume'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'totalTime'", TextView.class);
    target.sosSize = Utils.findRequiredViewAsType(source, R.id.sossize, "field 'sosSize'", TextView.class);
    target.reportSize = Utils.findRequiredViewAsType(source, R.id.reportsize, "field 'reportSize'", TextView.class);
    target.wingRead = Utils.findRequiredViewAsType(source, R.id.wing_read, "field 'wingRead'", TextView.class);
    target.systolicPressure = Utils.findRequiredViewAsType(source, R.id.txt_systolic_pressure, "field 'systolicPressure'", TextView.class);
    target.diastolicPressure = Utils.findRequiredViewAsType(source, R.id.txt_diastolic_pressure, "field 'diastolicPressure'", TextView.class);
    target.maxHeart = Utils.findRequiredViewAsType(source, R.id.txt_body_max_heart, "field 'maxHeart'", TextView.class);
    target.minHeart = Utils.findRequiredViewAsType(source, R.id.txt_body_min_heart, "field 'minHeart'", TextView.class);
    target.tvSpo = Utils.findRequiredViewAsType(source, R.id.txt_body_spo, "field 'tvSpo'", TextView.class);
    target.bodyTired = Utils.findRequiredViewAsType(source, R.id.txt_body_tired, "field 'bodyTired'", TextView.class);
    target.bloodDsc = Utils.findRequiredViewAsType(source, R.id.txt_blood_dsc, "field 'bloodDsc'", TextView.class);
    target.heartDsc = Utils.findRequiredViewAsType(source, R.id.txt_heart_dsc, "field 'heartDsc'", TextView.class);
    target.oxygenDsc = Utils.findRequiredViewAsType(source, R.id.txt_oxygen_dsc, "field 'oxygenDsc'", TextView.class);
    target.bodyModel = Utils.findRequiredViewAsType(source, R.id.img_body_model, "field 'bodyModel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second unbind finds null and
    // throws instead of nulling the views again.
    CourseLand2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views once unbind
    // returns.
    target.toolbarLand = null;
    target.btnLand = null;
    target.tabSelect = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.img = null;
    target.toolbarTitle = null;
    target.details = null;
    target.tabSelectWing = null;
    target.llWarn = null;
    target.llBody = null;
    target.recycler2 = null;
    target.wingNo = null;
    target.wingTime = null;
    target.wingType = null;
    target.wingContent = null;
    target.heartRate = null;
    target.maxHeartRate = null;
    target.minHeartRate = null;
    target.sportHeartRate = null;
    target.stillHeartRate = null;
    target.bloodOxygen = null;
    target.tiredDegree = null;
    target.tvHbp = null;
    target.tvSbp = null;
    target.tvEcg = null;
    target.steps = null;
    target.consume = null;
    target.totalTime = null;
    target.sosSize = null;
    target.reportSize = null;
    target.wingRead = null;
    target.systolicPressure = null;
    target.diastolicPressure = null;
    target.maxHeart = null;
    target.minHeart = null;
    target.tvSpo = null;
    target.bodyTired = null;
    target.bloodDsc = null;
    target.heartDsc = null;
    target.oxygenDsc = null;
    target.bodyModel = null;

    // The listener closures capture the activity, so removing them lets the two views stop
    // referring to it; the saved View references are used because btnLand and details were just
    // nulled.
    btnLandView.setOnClickListener(null);
    btnLandView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
