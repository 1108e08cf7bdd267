package com.solmero.cyapp.baselib.utils.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast for the whole app: a new message replaces the one on screen instead of queueing
 * behind it.
 */
public class EToast {

    private Toast mToast;

    private EToast() {
    }

    public static EToast get() {
        return Holder.instance;
    }

    public void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private static class Holder {
        private static final EToast instance = new EToast();
    }
}
