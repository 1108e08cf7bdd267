package com.solmero.cyapp.baselib.utils.time;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Common frame of the wheel dialogs, built in code: a title, a row of NumberPicker wheels and
 * the cancel and OK buttons. A button closes the dialog unless its callback returns true.
 */
abstract class WheelDialog extends Dialog {
    private final TextView mTitle;
    private final LinearLayout mWheels;
    final Button mCancel;
    final Button mOk;

    WheelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        root.addView(mTitle);
        mWheels = new LinearLayout(context);
        root.addView(mWheels);
        LinearLayout buttons = new LinearLayout(context);
        mCancel = addButton(buttons, android.R.string.cancel, false);
        mOk = addButton(buttons, android.R.string.ok, true);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Dialog.setTitle(int) comes here too.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        // No soft keyboard: values are only scrolled.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Hands the current selection to the cancel (ok false) or OK callback; returns its result,
     * false when there is none.
     */
    abstract boolean callBack(View v, boolean ok);

    private Button addButton(LinearLayout row, int text, boolean ok) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (!callBack(v, ok)) {
                dismiss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
