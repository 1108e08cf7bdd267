/*
 * A text view that, before normal text drawing, paints a red rounded count badge and a right-edge
 * divider, then shifts the canvas so a left compound drawable and the text sit centered together.
 * setRedCount stores the count as a string and invalidates. onDraw runs drawableCenter before
 * super.onDraw, so the translation made there moves what the superclass draws. An unset count or
 * "0" draws no badge.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.tools.Utils;

public class RedDotTextView extends AppCompatTextView {
    private Paint mPaint;
    /**
     * Never written here, so its height() is 0 and adds nothing to the badge position.
     */
    private Rect mTextBound;

    public RedDotTextView(Context context) {
        this(context, null);
    }

    public RedDotTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // oval is created here and then reused on every draw, avoiding allocation in onDraw.
        oval = new RectF();
        mPaint = new Paint();
        mTextBound = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawableCenter(canvas);
        super.onDraw(canvas);
    }

    private String redCount;
    RectF oval = null;

    private void drawableCenter(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        // Negative counts are not filtered and still draw a badge.
        if (!TextUtils.isEmpty(redCount) && !redCount.equals("0")) {
            int count = 1;
            // Three or more characters become "99+" with width factor 2. For example, "5" gives 1,
            // "42" gives 2, and "150" gives "99+" and 2. redCount is overwritten, so it stays
            // "99+" until the next setRedCount.
            if (redCount.length() >= 3) {
                redCount = "99+";
                count = 2;
            } else {
                count = redCount.length();
            }

            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.RED);
            //圆形的外切矩形
            oval.left = getWidth() - getDp(70);  // 左边
            // The top and bottom sit 65/3 dp and 25/3 dp above the vertical center, so the badge
            // is 40/3 dp tall and above the text.
            oval.top = getMeasuredHeight() / 2 - mTextBound.height() / 2 - getDp(65); // 上边
            // Each character moves the right edge 13 px further right, widening the pill. One
            // character gives width - (getDp(40) - 13); two give width - (getDp(40) - 26).
            oval.right = getWidth() - (getDp(40) - count * 13);  // 右边
            oval.bottom = getMeasuredHeight() / 2 - mTextBound.height() / 2 - getDp(25); // 下边
            canvas.drawRoundRect(oval, 25, 25, mPaint);//可实现圆角的矩形
            // The same paint is reused for badge, count text and divider, so it is reset between
            // uses.
            mPaint.reset();

            mPaint.setStrokeWidth(2);
            mPaint.setTextSize(getDp(30));
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.CENTER);
            final Rect bounds = new Rect();
            mPaint.getTextBounds(redCount, 0, redCount.length(), bounds);
            //计算文字的baseline
            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
            // Centers the text vertically: the box midpoint minus the midpoint of the font's top
            // and bottom metrics gives the baseline.
            int baseline = (int) ((oval.bottom + oval.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
            canvas.drawText(redCount, oval.centerX(), baseline, mPaint);
            mPaint.reset();
        }
        //右边的竖线
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.color_divider));
        // Drawn at x = getWidth(), the view's right edge, over the full height.
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), mPaint);
        mPaint.reset();

        if (drawables != null) {
            Drawable drawableLeft = drawables[0];

            if (drawableLeft != null) {
                // Measured with the view's own paint. For example, text 100 px, drawable 48 and
                // padding 8 give a body of 156; in a 300 px view that shifts the canvas 72 px.
                float textWidth = getPaint().measureText(getText().toString());

                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                //当前内容的宽
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                //移动画布，使用文本和drawableLeft居中显示
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
    }

    /**
     * Passes a third of the design value to Utils.convertDipOrPx; for example, getDp(30) passes
     * 10.
     */
    private int getDp(float px) { //将设计图的像素px转换为安卓像素
        return Utils.convertDipOrPx(getContext(), px / 3);
    }

    public void setRedCount(int count) {
        // Any int is accepted; invalidate triggers the redraw that rebuilds the badge.
        this.redCount = String.valueOf(count);
        invalidate();
    }
}
