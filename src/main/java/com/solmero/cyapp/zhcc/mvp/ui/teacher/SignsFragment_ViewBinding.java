/*
 * Binds SignsFragment's vital-sign texts, feature card views and chart arrow, and routes their
 * taps to the fragment. Six value texts are both fields and click sources for the same
 * showBodyFeature handler, which receives the tapped view so it can tell them apart. img_right is
 * a click source only, with no field. Every view given a listener is also kept in a private field,
 * so unbind can null the twelve fragment fields and then detach all seven listeners.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds the vital-sign values and the feature card of SignsFragment. The six value texts call
 * showBodyFeature and img_right calls showChartView. unbind() clears all of it.
 */
public class SignsFragment_ViewBinding implements Unbinder {
    /**
     * The listeners capture the final constructor parameter rather than this field. This field is
     * nulled by unbind.
     */
    private SignsFragment target;

    /**
     * One holder per clickable view, in the order they are bound. Each is non-null after a
     * successful constructor and is used only by unbind.
     */
    private View txtHeartView;
    private View txtSportView;
    private View txtPressureView;
    private View txtOxygenView;
    private View txtStepView;
    private View txtExpendView;
    private View imgRightView;

    @UiThread
    public SignsFragment_ViewBinding(final SignsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type. The quoted text names the field in
        // that error.
        view = Utils.findRequiredView(source, R.id.txt_heart, "field 'mHeart' and method 'showBodyFeature'");
        // The same view object is cast for the TextView field and kept as a plain View for
        // unbinding, so the cast check and the listener refer to one widget.
        target.mHeart = Utils.castView(view, R.id.txt_heart, "field 'mHeart'", TextView.class);
        txtHeartView = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 is what lets one handler serve all six texts: a tap on txt_sport
                // arrives with the mSport view, a tap on txt_heart with the mHeart view.
                target.showBodyFeature(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sport, "field 'mSport' and method 'showBodyFeature'");
        target.mSport = Utils.castView(view, R.id.txt_sport, "field 'mSport'", TextView.class);
        txtSportView = view;
        // Each text gets its own listener instance, but in ButterKnife the debounce flag is shared
        // by all of them. A tap on one text therefore also drops an immediate tap on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBodyFeature(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pressure, "field 'mPressure' and method 'showBodyFeature'");
        target.mPressure = Utils.castView(view, R.id.txt_pressure, "field 'mPressure'", TextView.class);
        txtPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBodyFeature(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_oxygen, "field 'mOxygen' and method 'showBodyFeature'");
        target.mOxygen = Utils.castView(view, R.id.txt_oxygen, "field 'mOxygen'", TextView.class);
        txtOxygenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBodyFeature(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_step, "field 'mStep' and method 'showBodyFeature'");
        target.mStep = Utils.castView(view, R.id.txt_step, "field 'mStep'", TextView.class);
        txtStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBodyFeature(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_expend, "field 'mExpend' and method 'showBodyFeature'");
        target.mExpend = Utils.castView(view, R.id.txt_expend, "field 'mExpend'", TextView.class);
        txtExpendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBodyFeature(p0);
            }
        });
        // The feature card views carry no listeners and are plain fields.
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mArrow'", ImageView.class);
        target.mFeature = Utils.findRequiredViewAsType(source, R.id.txt_feature, "field 'mFeature'", TextView.class);
        target.mFeatureDsc = Utils.findRequiredViewAsType(source, R.id.txt_dsc, "field 'mFeatureDsc'", TextView.class);
        target.mCard = Utils.findRequiredViewAsType(source, R.id.rlt_card, "field 'mCard'", RelativeLayout.class);
        target.mFeatureIcon = Utils.findRequiredViewAsType(source, R.id.img_feature, "field 'mFeatureIcon'", ImageView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'mBody'", ImageView.class);
        // img_right is looked up only to attach showChartView. Its error text names just the
        // method because no field receives the view.
        view = Utils.findRequiredView(source, R.id.img_right, "method 'showChartView'");
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped arrow view is passed through to showChartView.
                target.showChartView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignsFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners are detached. Both steps run only once, after the
        // guard.
        target.mHeart = null;
        target.mSport = null;
        target.mPressure = null;
        target.mOxygen = null;
        target.mStep = null;
        target.mExpend = null;
        target.mArrow = null;
        target.mFeature = null;
        target.mFeatureDsc = null;
        target.mCard = null;
        target.mFeatureIcon = null;
        target.mBody = null;

        // Removing the listeners drops their captured references to the fragment.
        txtHeartView.setOnClickListener(null);
        txtHeartView = null;
        txtSportView.setOnClickListener(null);
        txtSportView = null;
        txtPressureView.setOnClickListener(null);
        txtPressureView = null;
        txtOxygenView.setOnClickListener(null);
        txtOxygenView = null;
        txtStepView.setOnClickListener(null);
        txtStepView = null;
        txtExpendView.setOnClickListener(null);
        txtExpendView = null;
        // imgRightView has no fragment field to clear, so detaching its listener is its only
        // cleanup.
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}
