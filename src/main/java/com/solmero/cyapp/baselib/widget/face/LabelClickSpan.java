/*
 * Clickable span that draws its text in clickTextColor with no underline and, if an Intent was
 * given, starts it from the stored context on click. The constructors differ in which of intent,
 * which, userId and onResult they set. Only the constructor that takes a color changes the default
 * color.
 */
package com.solmero.cyapp.baselib.widget.face;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LabelClickSpan extends ClickableSpan {

    private String text;
    private Context context;

    public static final int LABEL = 0x00000010;
    public static final int CONTENT = 0x00000020;
    public static final int NULL = 0x00000030;
    public static final int LABEL_LIVE = 5;

    private String userId;
    /**
     * Defaults to LABEL, so constructors that take no which value behave as a label.
     */
    private int which = LABEL;
    private Intent intent;
    private OnResult onResult;
    private int clickTextColor = 0xFF0081CC;


    public LabelClickSpan(Context contexts, String text, String userIds,
                          int which) {
        this.text = text;
        this.context = contexts;
        this.which = which;
        this.userId = userIds;
    }

    public LabelClickSpan(Context context, String text, int textColor, Intent intent) {
        this.text = text;
        this.context = context;
        this.intent = intent;
        this.clickTextColor = textColor;
    }

    public LabelClickSpan(Context contexts, String text, int which,
                          OnResult result) {
        this.which = which;
        this.text = text;
        this.context = contexts;
        this.onResult = result;
    }

    public LabelClickSpan(Context contexts, String text, Intent intent) {
        this.text = text;
        this.context = contexts;
        this.intent = intent;
    }

    public LabelClickSpan(Context contexts, String text, OnResult result) {
        this.text = text;
        this.context = contexts;
        this.onResult = result;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(clickTextColor);
        ds.setUnderlineText(false);
        // A color of 0 also clears any shadow layer on the paint.
        if (clickTextColor == 0) {
            ds.setShadowLayer(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View widget) {
        // A stored intent takes priority over the which mode.
        if (intent != null) {
            context.startActivity(intent);
        } else if (which == LABEL) {

        }
    }

    /**
     * Callback that takes a result string, stored by the constructors that accept one.
     */
    public interface OnResult {
        void result(String result);

    }
}
