/*
 * Binds StudentChartFragment's views with Butter Knife: the constructor looks up each of the
 * fifteen fields by id in the given root view, checks its type and assigns it, and unbind sets all
 * fifteen back to null. A missing view or a view of the wrong type makes Butter Knife throw an
 * IllegalStateException that names the field.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.baselib.widget.ChartScrollView;
import com.solmero.cyapp.baselib.widget.ScrollTimeLine;
import com.solmero.cyapp.baselib.widget.TimeLineView;
import com.solmero.cyapp.zhcc.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class StudentChartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound; it is null after unbind.
   */
  private StudentChartFragment target;

  @UiThread
  public StudentChartFragment_ViewBinding(StudentChartFragment target, View source) {
    this.target = target;

    // The description string names the field in Butter Knife's error message when this lookup
    // fails.
    target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.csv_chart, "field 'mChartContainer'", ChartScrollView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.chart_time, "field 'mTime'", TimeLineView.class);
    target.mTimeLine = Utils.findRequiredViewAsType(source, R.id.stl_time, "field 'mTimeLine'", ScrollTimeLine.class);
    target.mSport = Utils.findRequiredViewAsType(source, R.id.chart_sport, "field 'mSport'", LineChart.class);
    target.mSportLine = Utils.findRequiredViewAsType(source, R.id.stl_sport, "field 'mSportLine'", ScrollTimeLine.class);
    target.mStep = Utils.findRequiredViewAsType(source, R.id.chart_step, "field 'mStep'", BarChart.class);
    target.mStepLine = Utils.findRequiredViewAsType(source, R.id.stl_step, "field 'mStepLine'", ScrollTimeLine.class);
    target.mHeart = Utils.findRequiredViewAsType(source, R.id.chart_heart, "field 'mHeart'", BarChart.class);
    target.mHeartLine = Utils.findRequiredViewAsType(source, R.id.stl_heart, "field 'mHeartLine'", ScrollTimeLine.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.chart_result, "field 'mResult'", BarChart.class);
    target.mResultLine = Utils.findRequiredViewAsType(source, R.id.stl_result, "field 'mResultLine'", ScrollTimeLine.class);
    target.mMax = Utils.findRequiredViewAsType(source, R.id.txt_max, "field 'mMax'", TextView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'mMin'", TextView.class);
    target.mVv = Utils.findRequiredViewAsType(source, R.id.txt_vv, "field 'mVv'", TextView.class);
    target.mPv = Utils.findRequiredViewAsType(source, R.id.txt_pv, "field 'mPv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentChartFragment target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls see a cleared binding.
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.mChartContainer = null;
    target.mTime = null;
    target.mTimeLine = null;
    target.mSport = null;
    target.mSportLine = null;
    target.mStep = null;
    target.mStepLine = null;
    target.mHeart = null;
    target.mHeartLine = null;
    target.mResult = null;
    target.mResultLine = null;
    target.mMax = null;
    target.mMin = null;
    target.mVv = null;
    target.mPv = null;
  }
}
