// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private boolean mDrawCircles = true;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        // Unlike MPAndroidChart: no 0..10 clamp, no dp-to-pixel conversion.
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** Circle radius in dp. */
    public void setCircleRadius(float radius) {
        // Unlike MPAndroidChart: no dp-to-pixel conversion, and radii under 1 are kept.
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }
}
