/*
 * Binds an activity's layout views into its fields and routes taps on five of them to its
 * handlers, using ButterKnife helpers. The constructor looks up each view by id under a root view,
 * casts it to the field's type and assigns it. Three switch texts forward to target.onClick and
 * two chart switches forward to target.highLightFeature, each through a debouncing listener. The
 * binding keeps the target and the five clickable views so that unbind can later null every field
 * and detach every listener. The constructor runs once, and unbind may run only once after it,
 * since a second call throws.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.LineChart;

public class FeatureChartActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private FeatureChartActivity target;

    /**
     * Holds the clickable view bound to mExpend so unbind can remove its listener; the four fields
     * below do the same for mStep, mSport, mSwitchOxygen and mSwitchHeart, in that order.
     */
    private View view7f0902c2;

    private View view7f0902c4;

    private View view7f0902c3;

    private View view7f090291;

    private View view7f090290;

    @UiThread
    public FeatureChartActivity_ViewBinding(FeatureChartActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be in the
        // window when this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeatureChartActivity_ViewBinding(final FeatureChartActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once as a plain View, cast into the
        // typed field, stored in its own view field, and given a listener.
        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // requested class; the quoted text names the field in that error message.
        target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
        target.mHideText = Utils.findRequiredViewAsType(source, R.id.txt_bkg, "field 'mHideText'", TextView.class);
        target.mFeature = Utils.findRequiredViewAsType(source, R.id.txt_feature_title, "field 'mFeature'", TextView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mLine'", ImageView.class);
        target.mCircle = Utils.findRequiredViewAsType(source, R.id.pgb_circle, "field 'mCircle'", CircleProgressBar.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'mValue'", TextView.class);
        target.mNormal = Utils.findRequiredViewAsType(source, R.id.pgb_normal, "field 'mNormal'", ProgressBar.class);
        target.mDsc = Utils.findRequiredViewAsType(source, R.id.txt_feature_dsc, "field 'mDsc'", TextView.class);
        target.mChartTitle = Utils.findRequiredViewAsType(source, R.id.txt_chart, "field 'mChartTitle'", TextView.class);
        target.mLine1 = Utils.findRequiredViewAsType(source, R.id.img_line_1, "field 'mLine1'", ImageView.class);
        // The description names both the field and the handler because this one view serves both,
        // so a missing view reports both in the error.
        view = Utils.findRequiredView(source, R.id.txt_switch_expend, "field 'mExpend' and method 'onClick'");
        target.mExpend = Utils.castView(view, R.id.txt_switch_expend, "field 'mExpend'", TextView.class);
        view7f0902c2 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
        // clicks after the previous one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final constructor parameter captured by the listener, not
                // this.target, so clearing this.target alone would not stop the call; unbind
                // removes the listener for that reason.
                target.onClick(p0);
            }
        });
        // mStep and mSport follow the same pattern as mExpend and share the one onClick handler,
        // where the view passed in is the only thing that tells which switch was tapped.
        view = Utils.findRequiredView(source, R.id.txt_switch_step, "field 'mStep' and method 'onClick'");
        target.mStep = Utils.castView(view, R.id.txt_switch_step, "field 'mStep'", TextView.class);
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_switch_sport, "field 'mSport' and method 'onClick'");
        target.mSport = Utils.castView(view, R.id.txt_switch_sport, "field 'mSport'", TextView.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mYAxisText = Utils.findRequiredViewAsType(source, R.id.rlt_axis, "field 'mYAxisText'", RelativeLayout.class);
        target.mAxisUnit = Utils.findRequiredViewAsType(source, R.id.txt_axis_unit, "field 'mAxisUnit'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lcv_chart, "field 'mChart'", LineChart.class);
        // The oxygen and heart chart switches go to highLightFeature instead, again with the
        // tapped view as argument.
        view = Utils.findRequiredView(source, R.id.txt_chart_oxygen, "field 'mSwitchOxygen' and method 'highLightFeature'");
        target.mSwitchOxygen = Utils.castView(view, R.id.txt_chart_oxygen, "field 'mSwitchOxygen'", TextView.class);
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.highLightFeature(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_chart_heart, "field 'mSwitchHeart' and method 'highLightFeature'");
        target.mSwitchHeart = Utils.castView(view, R.id.txt_chart_heart, "field 'mSwitchHeart'", TextView.class);
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.highLightFeature(p0);
            }
        });
        target.mConsumeLayout = Utils.findRequiredViewAsType(source, R.id.rlt_consume, "field 'mConsumeLayout'", RelativeLayout.class);
        target.mConsumeValue = Utils.findRequiredViewAsType(source, R.id.txt_value_consume, "field 'mConsumeValue'", TextView.class);
        target.mStepLayout = Utils.findRequiredViewAsType(source, R.id.rlt_step, "field 'mStepLayout'", RelativeLayout.class);
        target.mStepValue = Utils.findRequiredViewAsType(source, R.id.txt_value_step, "field 'mStepValue'", TextView.class);
        target.mSportLayout = Utils.findRequiredViewAsType(source, R.id.rlt_sport, "field 'mSportLayout'", RelativeLayout.class);
        target.mSportValue = Utils.findRequiredViewAsType(source, R.id.txt_value_sport, "field 'mSportValue'", TextView.class);
    }

    /**
     * Clears in two steps: first every bound field on the activity, then the listener on each
     * stored clickable view, after which the stored references are dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        FeatureChartActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second pass, which would
        // otherwise call setOnClickListener on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBar = null;
        target.mTitle = null;
        target.mHideText = null;
        target.mFeature = null;
        target.mLine = null;
        target.mCircle = null;
        target.mValue = null;
        target.mNormal = null;
        target.mDsc = null;
        target.mChartTitle = null;
        target.mLine1 = null;
        target.mExpend = null;
        target.mStep = null;
        target.mSport = null;
        target.mYAxisText = null;
        target.mAxisUnit = null;
        target.mChart = null;
        target.mSwitchOxygen = null;
        target.mSwitchHeart = null;
        target.mConsumeLayout = null;
        target.mConsumeValue = null;
        target.mStepLayout = null;
        target.mStepValue = null;
        target.mSportLayout = null;
        target.mSportValue = null;

        // Each anonymous listener holds the activity, so leaving them attached would keep taps
        // routed to it after unbinding.
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
    }
}
