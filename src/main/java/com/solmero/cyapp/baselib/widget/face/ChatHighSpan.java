/*
 * Clickable span that draws the text it covers in one color, with or without an underline, both
 * chosen when the span is built.
 */
package com.solmero.cyapp.baselib.widget.face;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可以设置颜色
 */
public class ChatHighSpan extends ClickableSpan {

    private String text;
    private boolean isNeedUnderline;
    private int clickTextColor;

    public ChatHighSpan(String text, boolean isNeedUnderline, int clickTextColor) {
        this.text = text;
        this.isNeedUnderline = isNeedUnderline;
        this.clickTextColor = clickTextColor;
    }

    /**
     * Runs each time the covered text is drawn, replacing the paint's default link color and
     * underline with this span's settings.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(clickTextColor);
        ds.setUnderlineText(isNeedUnderline);
    }

    @Override
    public void onClick(View widget) {

    }
}
