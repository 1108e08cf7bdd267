package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that writes its text top to bottom, one character under the other, centred in the
 * view (the course state label on the side of a course row). getText() keeps the plain text.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super builds the TextView's own layout, which other TextView code expects to exist.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        float charWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            charWidth = Math.max(charWidth, getPaint().measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(charWidth) + getPaddingLeft() + getPaddingRight();
        int height = getLineHeight() * text.length() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        int lineHeight = getLineHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float top = (getPaddingTop() + getHeight() - getPaddingBottom() - lineHeight * text.length()) / 2f;
        float baseline = top - paint.getFontMetrics().ascent;
        for (int i = 0; i < text.length(); i++) {
            float x = centerX - paint.measureText(text, i, i + 1) / 2f;
            canvas.drawText(text, i, i + 1, x, baseline + i * lineHeight, paint);
        }
    }
}
