// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean mDrawZeroLine;
    private int mZeroLineColor = Color.GRAY;
    private float mZeroLineWidth = 1f;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    /** Does nothing: the labels are drawn outside the content area, the only position the app sets. */
    public void setPosition(YAxisLabelPosition pos) {
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    /** Width in dp. */
    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    /** Space below the lowest value, in percent of the range (when the minimum is not fixed). */
    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    /** As the base, then the spaces top and bottom (percent of the range) on the unfixed ends. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        float range = mAxisMaximum - mAxisMinimum;
        if (!mCustomAxisMin) {
            mAxisMinimum -= range / 100f * mSpaceBottom;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum += range / 100f * mSpaceTop;
        }
    }
}
