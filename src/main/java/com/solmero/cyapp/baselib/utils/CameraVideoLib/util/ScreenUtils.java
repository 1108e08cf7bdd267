package com.solmero.cyapp.baselib.utils.CameraVideoLib.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Screen width in pixels in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels in the current orientation.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
