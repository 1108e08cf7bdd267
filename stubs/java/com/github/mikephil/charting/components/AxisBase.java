// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    /**
     * Shows at most two decimals, whereas the library's default axis formatter takes its decimal
     * count from the computed label interval.
     */
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.##");

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }
    };

    /** Label values, filled by {@link #computeEntries()}. */
    public float[] mEntries = new float[0];
    public float mAxisMaximum;
    public float mAxisMinimum;
    protected boolean mCustomAxisMax;
    protected boolean mCustomAxisMin;
    private ValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private boolean mGranularityEnabled;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private DashPathEffect mGridDashPathEffect;
    private DashPathEffect mAxisLineDashPathEffect;

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Sets the range from the data, except the ends fixed by setAxisMaximum/Minimum. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (min == max) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max;
    }

    /**
     * Fills {@link #mEntries} (the library's axis renderer does this): with forced labels exactly
     * labelCount values from min to max, otherwise the multiples of a round interval near
     * range / labelCount, e.g. 0, 50, 100 for 0..100 and 2 labels.
     */
    public void computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (!(range > 0)) {
            mEntries = new float[0];
            return;
        }
        if (mForceLabels) {
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = mAxisMinimum + i * range / (mLabelCount - 1);
            }
            return;
        }
        double interval = roundToNextSignificant(range / mLabelCount);
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int n = (int) Math.floor((mAxisMaximum - first) / interval + 1e-4) + 1;
        mEntries = new float[Math.max(n, 0)];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = (float) (first + i * interval);
        }
    }

    private static double roundToNextSignificant(double d) {
        float pw = (float) Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(d))));
        return Math.round(d * pw) / pw;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter;
    }

    /**
     * The count is stored as given, while the library clamps it to the range 2 to 25.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /**
     * The flag is only stored and computeEntries never reads it; in the library an enabled
     * granularity, 1 by default, keeps the label interval from going below it.
     */
    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) {
        mAxisLineDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getAxisLineDashPathEffect() {
        return mAxisLineDashPathEffect;
    }
}
