/*
 * Wraps an AlertDialog that shows a progress bar and a tip line from one inflated layout; callers
 * build it, set the message and maximum, call show, push progress updates, then call dismiss.
 */
package com.solmero.cyapp.zhcc.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.solmero.cyapp.zhcc.R;

public class ProgressDialogUtil {

    private final AlertDialog mAlertDialog;
    private TextView mMessage;
    private ProgressBar mBar;

    public ProgressDialogUtil(Context c) {
        mAlertDialog = new AlertDialog.Builder(c, R.style.CustomProgressDialog).create();
        View view = LayoutInflater.from(c).inflate(R.layout.custom_dialog_view, null);
        mBar = view.findViewById(R.id.progressBar);
        mMessage = view.findViewById(R.id.tvTip);
        // Zero spacing on all four sides lets the inflated layout fill the dialog edge to edge.
        mAlertDialog.setView(view, 0, 0, 0, 0);
        // A touch outside the dialog does not close it.
        mAlertDialog.setCanceledOnTouchOutside(false);

    }

    public void setMessage(@StringRes int resId) {
        if (mMessage != null) {
            mMessage.setText(resId);
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    public void setMax(int max) {
        if (mBar != null)
            mBar.setMax(max);
    }

    public void setProgress(final int progress) {
        if (mBar != null) {
            // Posting runs the update on the UI thread through the bar's queue, so progress may be
            // reported from a worker thread; setMax, by contrast, is applied directly.
            mBar.post(new Runnable() {
                @Override
                public void run() {
                    mBar.setProgress(progress);
                }
            });
        }
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
