/*
 * Holds a view together with the integer view type assigned to it.
 */
package com.solmero.cyapp.baselib.widget;

import android.view.View;

public class FixedViewInfo {
    public View view;
    public int viewType;
}
