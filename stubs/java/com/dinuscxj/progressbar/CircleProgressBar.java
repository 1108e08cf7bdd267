// Stand-in for CircleProgressBar of com.dinuscxj:circleprogressbar (com.dinuscxj.progressbar), not the
// real library: a ProgressBar drawn as a ring, the done part as an arc in the progress colour.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgressStartColor = 0xfff2a670;
    private int mProgressBackgroundColor = 0xffe3e3e5;

    /** No default style, so the bar is determinate (max 100) and setProgress works. */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgressStartColor(int color) {
        mProgressStartColor = color;
        invalidate();
    }

    /** Does nothing: the arc is drawn in the start colour alone (no gradient). */
    public void setProgressEndColor(int color) {
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mPaint.setColor(mProgressBackgroundColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        if (getMax() > 0) {
            mPaint.setColor(mProgressStartColor);
            canvas.drawArc(mRect, -90, 360f * getProgress() / getMax(), false, mPaint);
        }
    }
}
