/*
 * Draws a horizontal timeline of text labels with a float progress step, and reports the step and
 * the view width to optional listeners. Every onDraw first runs initCalc, which rebuilds the point
 * x positions from the current width, labels and step. It then draws the first point, and each
 * following segment with its tick marks together with the point that ends it. Labels, step,
 * colours and sizes live in fields shared by the setters, the inner Builder and the draw helpers,
 * and the helpers reuse one Paint, so each sets the colour, style and width it needs before
 * drawing.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeLineView extends View {
    private Paint mPaint;
    private int mLineColor;
    private int mCircleColor;
    private int mStringColor;
    private List<String> mPointTxt;
    private Builder mBuilder;
    /**
     * 1-based progress position: the whole part is the last point reached, and the fraction is how
     * far along the next segment the mark sits. It is 0 after an empty or null label list.
     */
    private float mStep = 1;
    private int mRadius = 10;
    private float mTextSize = 20;
    private float mLineWidth = 5;
    /**
     * X of each point's centre, recomputed by initCalc on every draw.
     */
    private int[] mXpoints;
    /**
     * For index i, the x where progress stops inside the segment from point i-1 to point i, or 0
     * when that segment holds no partial progress.
     */
    private float[] fXpoints;
    private int point = 0;
    private List<ScrollTimeLine> mLines;

    private OnStepChangedListener mOnStepChangedListener;

    private OnTimeLineListener mListener;

    public void setListener(OnTimeLineListener listener) {
        this.mListener = listener;
    }

    public interface OnTimeLineListener {
        void didMoveToDate(float date);
    }

    private OnSizeGet mSizeGet;

    public void setSizeGet(OnSizeGet sizeGet) {
        mSizeGet = sizeGet;
    }

    public interface OnSizeGet {
        void getSize(int width);
    }


    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init sets the defaults before initAttrs reads XML values over them; in the other order
        // the XML colours and sizes would be reset to white and the built-in sizes.
        init();
        initAttrs(attrs);

    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineView);
            mLineColor = typedArray.getColor(R.styleable.TimeLineView_lineColor, Color.WHITE);
            mCircleColor = typedArray.getColor(R.styleable.TimeLineView_circleColor, Color.WHITE);
            mStringColor = typedArray.getColor(R.styleable.TimeLineView_stringColor, Color.WHITE);
            mTextSize = typedArray.getDimension(R.styleable.TimeLineView_timeTextSize, 20f);
            // getDimension returns pixels; the radius is truncated to whole pixels since mRadius
            // is an int.
            mRadius = (int) typedArray.getDimension(R.styleable.TimeLineView_tlradius, 10f);
            mLineWidth = typedArray.getDimension(R.styleable.TimeLineView_lineWidth, 5f);
            typedArray.recycle();
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mLineColor = Color.WHITE;
        mCircleColor = Color.WHITE;
        mStringColor = Color.WHITE;

        // Placeholder labels, so a view placed without data still draws a three-point timeline at
        // step 1.
        mPointTxt = new ArrayList<>();
        mPointTxt.add("step 1");
        mPointTxt.add("step 2");
        mPointTxt.add("step 3");

        // The one Builder that builder() hands out; it writes straight into this view's fields.
        mBuilder = new Builder();
    }

    public Builder builder() {
        return mBuilder;
    }

    /**
     * Copies the list, so later edits by the caller are not seen. The step is capped at the point
     * count but not raised to 1. A null or empty list clears the points and sets the step to 0, and
     * the view then draws nothing. A fractional step such as 1.5 puts the progress mark between
     * points 1 and 2.
     */
    public void setPointStrings(@NonNull List<String> list, @FloatRange(from = 1) float curentStartIndex) {
        if (list == null || list.isEmpty()) {
            mPointTxt.clear();
            mStep = 0;
        } else {
            mPointTxt = new ArrayList<>(list);
            mStep = Math.min(curentStartIndex, mPointTxt.size());
        }
        invalidate();
    }

    /**
     * The array is wrapped in a new list and passed to the list overload, which copies it again; a
     * null array clears the points and redraws, just as an empty list does.
     */
    public void setPointStrings(@NonNull String[] step, @FloatRange(from = 1) float curentStartIndex) {
        if (step == null) {
            mPointTxt.clear();
            mStep = 0;
            invalidate();
        } else {
            setPointStrings(new ArrayList<>(Arrays.asList(step)), curentStartIndex);
        }
    }

    /**
     * The range annotation is only a lint hint; this caps the step at the label count but does not
     * raise it to 1.
     */
    public void setStep(@IntRange(from = 1) int step) {
        mStep = Math.min(step, mPointTxt.size());
        invalidate();
    }

    /**
     * Advances by exactly one and keeps any fraction: with 3 labels, 2 becomes 3 and returns true,
     * while 2.5 would become 3.5, which exceeds 3, so it returns false without a redraw.
     */
    public boolean nextStep() {
        if (mStep + 1 > mPointTxt.size()) {
            return false;
        }
        mStep += 1;
        invalidate();
        return true;
    }

    public float getStep() {
        return mStep;
    }

    public void setOnStepChangedListener(OnStepChangedListener onStepChangedListener) {
        mOnStepChangedListener = onStepChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Positions are rebuilt on every draw from getWidth(), so width, label or step changes
        // need no separate layout step.
        initCalc();
        // No points (an empty or null list was set): nothing to draw.
        if (mPointTxt.isEmpty()) {
            return;
        }

        // The first point is drawn here; the loop then draws segment i and point i+1 (1-based)
        // together.
        drawCircle(canvas, 1, mPointTxt.get(0), mXpoints[0]);
        if (mOnStepChangedListener != null) {
            // Fires on every draw, not only when the step changes. The casts truncate toward zero:
            // mStep 2.5 reports step 2 and label index 1, mStep 2 reports step 1 and index 0, and
            // mStep 1 reports step 0 and index 0.
            mOnStepChangedListener.onchanged(this, (int) (mStep - 0.5), mPointTxt.get((int) (mStep - 1.5)));
        }


        // Set after a segment that holds partial progress, so the next line starts three radii
        // before that progress x and covers the rest of the previous segment.
        boolean flag = false;

        for (int i = 1; i < mPointTxt.size(); i++) {
            // A zero fXpoints[i] means no progress mark falls inside this segment; mStep 1 also
            // forces the whole-segment path.
            if (fXpoints[i] == 0 || mStep == 1) {
                if (flag) {
                    drawLine(canvas, i, (int) fXpoints[i - 1] - mRadius * 3, mXpoints[i]);
                    flag = false;
                } else {
                    drawLine(canvas, i, mXpoints[i - 1], mXpoints[i] - mRadius);
                }
            } else {
                flag = true;
                // Partial segment: the line stops at the progress x. On the last segment no later
                // pass finishes it, so a second line runs from two radii before the mark to the
                // last point.
                drawLine(canvas, i, mXpoints[i - 1], fXpoints[i]);
                if (i == mPointTxt.size() - 1) {
                    drawLine(canvas, i, (int) fXpoints[i] - mRadius * 2, mXpoints[i]);
                }
            }
            drawCircle(canvas, i + 1, mPointTxt.get(i), mXpoints[i]);
        }
        if (mSizeGet != null) {
            // Reports the measured width after every draw, again even when it has not changed.
            mSizeGet.getSize(getMeasuredWidth());
        }
    }

    private void initCalc() {
        int size = mPointTxt.size();
        mXpoints = new int[size];
        fXpoints = new float[size];
        // With one label both arrays stay all zero, so onDraw draws that single point at x 0.
        if (size <= 1) {
            return;
        }
        // Edge points are inset by their estimated label width or the radius, whichever is larger.
        // Example: width 400, text size 20, labels "step 1" to "step 4": w = 1.5 × 20 = 30, so the
        // first point is at 30 and the last at 370.
        int w = (int) (getWordCount(mPointTxt.get(0)) * mTextSize);
        mXpoints[0] = Math.max(w, mRadius);
        fXpoints[0] = Math.max(w, mRadius);

        w = (int) (getWordCount(mPointTxt.get(size - 1)) * mTextSize);
        mXpoints[size - 1] = getWidth() - Math.max(w, mRadius);

        // Integer spacing: (370 - 30) / 3 = 113 puts the inner points at 143 and 256, and the
        // pixel lost to division falls in the last gap (114).
        int jg = (mXpoints[size - 1] - mXpoints[0]) / (size - 1);

        // Splits the step into whole and fractional parts: mStep 2.5 gives zs 2 and xs 0.5.
        int zs = (int) mStep;
        float xs = mStep % 1;
        // The last segment's mark is set here because the loop below stops before the last index;
        // mStep 3.5 with four labels gives 30 + 2 × 113 + 56.5, stored as 312.
        if (zs == size - 1 && mStep != size - 1) {
            fXpoints[size - 1] = (int) (mXpoints[0] + (size - 2) * jg + jg * xs);
        }

        for (int i = 1; i < mXpoints.length - 1; i++) {
            // Only the segment ending at index mStep - xs gets a mark, and only when the step has
            // a fraction: mStep 2.5 sets fXpoints[2] = (int) (30 + 113 + 56.5) = 199, between 143
            // and 256, while a whole step such as 2 leaves every mark 0.
            if (i == (int) (mStep - xs) && mStep > i) {
                fXpoints[i] = (int) (mXpoints[0] + (i - 1) * jg + jg * xs);
            } else {
                fXpoints[i] = 0;
            }
            mXpoints[i] = mXpoints[0] + jg * i;
        }
    }

    /**
     * Text width in units of the text size; non-ASCII characters count double.
     */
    private float getWordCount(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        // Each character outside 0 to 255 becomes two, then the length is divided by 4: "step 1"
        // gives 6 / 4 = 1.5, and two CJK characters give 4 / 4 = 1.0.
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        int length = s.length();
        return length / 4f;
    }

    /**
     * i is the 1-based point number, compared with the label count to pick the first and last
     * points.
     */
    private void drawCircle(Canvas mCanvas, int i, String text, int x) {
        mPaint.setColor(mStringColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        // The label is shifted left by its estimated width so it ends near x, with its baseline 22
        // px above the bottom.
        mCanvas.drawText(text, x - getWordCount(text) * mTextSize, getHeight() - 22, mPaint);

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // ch is 1.4 times the font line height; circles, segments and ticks sit this far up so
        // they stay above the label row.
        int ch = (int) Math.round((fontMetrics.bottom - fontMetrics.top) * 1.4);

        // Only the first and last points get an outlined circle; inner points get a vertical line
        // in the line colour from below the track up to the top edge.
        if (i == 1 || i == mPointTxt.size()) {
            mPaint.setColor(mCircleColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mCanvas.drawCircle(x, getHeight() - mRadius - 1 - ch, mRadius, mPaint);
        } else {
            mPaint.setColor(mLineColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1.2f);
            mCanvas.drawLine(x, getHeight() - ch + mRadius * 1.4f, x, 0, mPaint);
        }
    }

    /**
     * i is the 1-based segment number, from point i to point i+1; end is a float so it can take a
     * progress x.
     */
    private void drawLine(Canvas mCanvas, int i, int start, float end) {
        // Setting the text size first makes getFontMetrics give the same ch as in drawCircle,
        // keeping the track level with the circle centres.
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        int ch = (int) Math.round((fontMetrics.bottom - fontMetrics.top) * 1.4);

        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mLineWidth);
        // The first segment moves both ends right by 1.2 radii, the last extends its end by 0.3
        // radii, and inner ones extend it by 1.2 radii. With two labels segment 1 is also the
        // last, and the i == 1 branch wins.
        if (i == 1) {
            mCanvas.drawLine(start + mRadius * 1.2f, getHeight() - mRadius - 1 - ch, end + mRadius * 1.2f,
                    getHeight() - mRadius - 1 - ch, mPaint);
        } else if (i == mPointTxt.size() - 1) {
            mCanvas.drawLine(start, getHeight() - mRadius - 1 - ch, end + mRadius * 0.3f, getHeight() - mRadius - 1 - ch,
                    mPaint);
        } else {
            mCanvas.drawLine(start, getHeight() - mRadius - 1 - ch, end + mRadius * 1.2f, getHeight() - mRadius - 1 - ch
                    , mPaint);
        }
        // tick marks along the segment
        mPaint.setStrokeWidth(1.2f);
        // Nine ticks, 12 px tall, split the drawn span into tenths; each branch uses the same span
        // as the line drawn above it.
        for (int j = 1; j < 10; j++) {
            if (i == 1) {
                mCanvas.drawLine(start + mRadius * 1.2f + (end - start) / 10 * j, getHeight() - mRadius - 1 - ch,
                        start + mRadius * 1.2f + (end - start) / 10 * j, getHeight() - mRadius - 1 - ch - 12, mPaint);
            } else if (i == mPointTxt.size() - 1) {
                mCanvas.drawLine(start + (end + mRadius * 0.3f - start) / 10 * j, getHeight() - mRadius - 1 - ch,
                        start + (end + mRadius * 0.3f - start) / 10 * j, getHeight() - mRadius - 1 - ch - 12, mPaint);
            } else {
                mCanvas.drawLine(start + (end + mRadius * 1.2f - start) / 10 * j, getHeight() - mRadius - 1 - ch,
                        start + (end + mRadius * 1.2f - start) / 10 * j, getHeight() - mRadius - 1 - ch - 12, mPaint);
            }
        }
    }


    public interface OnStepChangedListener {
        void onchanged(TimeLineView mTimeLineView, int currentStep, String tempTxt);
    }

    /**
     * Non-static inner class writing straight into the view's fields; its setters do not redraw,
     * so call load() after them.
     */
    public class Builder {
        private Builder() {

        }

        /**
         * Same rules as setPointStrings, but with an int start index and no redraw.
         */
        public Builder pointStrings(@NonNull List<String> list, @IntRange(from = 1) int currentStartIndex) {
            if (list == null || list.isEmpty()) {
                mPointTxt.clear();
                mStep = 0;
            } else {
                mPointTxt = new ArrayList<>(list);
                mStep = Math.min(currentStartIndex, mPointTxt.size());
            }
            return this;
        }

        public Builder pointStrings(@NonNull String[] step, @IntRange(from = 1) int currentStartIndex) {
            if (step == null) {
                mPointTxt.clear();
                mStep = 0;
                return this;
            }
            return pointStrings(new ArrayList<>(Arrays.asList(step)), currentStartIndex);
        }

        public Builder textSize(float size) {
            mTextSize = size;
            return this;
        }

        public Builder startedLineColor(@ColorInt int color) {
            mLineColor = color;
            return this;
        }

        public Builder startedCircleColor(@ColorInt int color) {
            mCircleColor = color;
            return this;
        }

        /**
         * preStringColor and startedStringColor both set mStringColor, so whichever is called last
         * wins.
         */
        public Builder preStringColor(@ColorInt int color) {
            mStringColor = color;
            return this;
        }

        public Builder startedStringColor(@ColorInt int color) {
            mStringColor = color;
            return this;
        }

        public Builder radius(int radius) {
            mRadius = radius;
            return this;
        }

        public Builder lineWidth(float lineWidth) {
            mLineWidth = lineWidth;
            return this;
        }

        public void load() {
            invalidate();
        }
    }

    public void setLines(List<ScrollTimeLine> lines) {
        this.mLines = lines;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }
}
