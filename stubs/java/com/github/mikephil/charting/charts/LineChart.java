// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set as a polyline, with optional fill below, circles and entry icons. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            YAxis axis = getAxis(set.getAxisDependency());
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xToPx(e.getX()), yToPx(e.getY(), axis));
                } else {
                    path.lineTo(xToPx(e.getX()), yToPx(e.getY(), axis));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes at the bottom of the content area, unlike the library's
                // default fill formatter, which fills to zero when the data crosses zero and
                // otherwise to the axis minimum or maximum.
                fill.lineTo(xToPx(set.getEntryForIndex(n - 1).getX()), mContent.bottom);
                fill.lineTo(xToPx(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                c.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            c.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                int x = (int) xToPx(e.getX());
                int y = (int) yToPx(e.getY(), axis);
                // Circles take the line colour here and have no hole, while the library uses the
                // circle colours and draws a hole by default.
                if (set.isDrawCirclesEnabled()) {
                    c.drawCircle(x, y, set.getCircleRadius() * mDensity, mPaint);
                }
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int w = icon.getIntrinsicWidth() / 2;
                    int h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds(x - w, y - h, x + w, y + h);
                    icon.draw(c);
                }
            }
        }
    }
}
