// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Axes, the content area and the value-to-pixel mapping; draws the axes, the data and the marker. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final RectF mContent = new RectF();
    private boolean mDrawGridBackground;
    /**
     * The drag, scale and pinch-zoom flags are only stored here, and this stub handles no touch
     * gestures. MPAndroidChart uses them to allow dragging, per-axis zoom and pinch zoom.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        // This stub reads mData with no null check. MPAndroidChart returns early from
        // notifyDataSetChanged when no data is set, whereas here setData must be called first.
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected float xToPx(float x) {
        return mContent.left + (x - mXAxis.mAxisMinimum) / range(mXAxis) * mContent.width();
    }

    protected float yToPx(float y, YAxis axis) {
        return mContent.bottom - (y - axis.mAxisMinimum) / range(axis) * mContent.height();
    }

    /** The axis' range, 1 for an empty one. */
    private static float range(AxisBase axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return range == 0 ? 1f : range;
    }

    /** Per data set the entry nearest in x, then of those the nearest to the point. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        computeContent();
        float xValue = mXAxis.mAxisMinimum + (x - mContent.left) / mContent.width() * range(mXAxis);
        Highlight result = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Entry nearest = null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue)) {
                    nearest = e;
                }
            }
            if (nearest != null) {
                double d = Math.hypot(xToPx(nearest.getX()) - x,
                        yToPx(nearest.getY(), getAxis(set.getAxisDependency())) - y);
                if (d < best) {
                    best = d;
                    result = new Highlight(nearest.getX(), nearest.getY(), i);
                }
            }
        }
        return result;
    }

    /** Leaves room for the labels of the enabled axes. */
    private void computeContent() {
        float pad = 8 * mDensity;
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * mDensity * 1.5f : 0;
        mContent.set(pad + labelWidth(mAxisLeft), pad, getWidth() - pad - labelWidth(mAxisRight), getHeight() - pad - xLabels);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        return mPaint.measureText(label(axis, axis.mAxisMaximum)) + 4 * mDensity;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        computeContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, -4 * mDensity);
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, 4 * mDensity);
        drawXAxis(canvas);
        int saveId = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restoreToCount(saveId);
        drawMarker(canvas);
    }

    /** Draws the data sets inside {@link #mContent}. */
    protected abstract void drawData(Canvas canvas);

    private void drawYAxis(Canvas c, YAxis axis, float x, Paint.Align align, float dx) {
        if (!axis.isEnabled()) {
            return;
        }
        axis.computeEntries();
        for (float v : axis.mEntries) {
            float y = yToPx(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                line(c, mContent.left, y, mContent.right, y, axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
            }
            if (axis.isDrawLabelsEnabled()) {
                text(c, label(axis, v), x + dx, y + axis.getTextSize() * mDensity / 3, axis, align);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            line(c, x, mContent.top, x, mContent.bottom, axis.getAxisLineColor(), axis.getAxisLineWidth(), axis.getAxisLineDashPathEffect());
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) {
            float y = yToPx(0, axis);
            line(c, mContent.left, y, mContent.right, y, axis.getZeroLineColor(), axis.getZeroLineWidth(), null);
        }
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float axisY = mContent.bottom;
        float textY = axisY + mXAxis.getTextSize() * mDensity * 1.2f;
        mXAxis.computeEntries();
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            float x = xToPx(entries[i]);
            if (mXAxis.isDrawGridLinesEnabled()) {
                line(c, x, mContent.top, x, mContent.bottom, mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                Paint.Align align = Paint.Align.CENTER;
                if (mXAxis.isAvoidFirstLastClippingEnabled() && entries.length > 1) {
                    align = i == 0 ? Paint.Align.LEFT : i == entries.length - 1 ? Paint.Align.RIGHT : align;
                }
                text(c, label(mXAxis, entries[i]), x, textY, mXAxis, align);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            line(c, mContent.left, axisY, mContent.right, axisY, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), mXAxis.getAxisLineDashPathEffect());
        }
    }

    private void drawMarker(Canvas c) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) {
            return;
        }
        float x = xToPx(e.getX());
        float y = yToPx(e.getY(), getAxis(mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getAxisDependency()));
        if (x < mContent.left - 1 || x > mContent.right + 1 || y < mContent.top - 1 || y > mContent.bottom + 1) {
            return;
        }
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(c, x, y);
    }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color, float widthDp, DashPathEffect dash) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthDp * mDensity);
        mPaint.setPathEffect(dash);
        c.drawLine(x0, y0, x1, y1, mPaint);
        mPaint.setPathEffect(null);
    }

    private void text(Canvas c, String s, float x, float y, AxisBase axis, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        mPaint.setTextAlign(align);
        c.drawText(s, x, y, mPaint);
    }
}
