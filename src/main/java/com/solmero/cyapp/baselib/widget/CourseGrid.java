/*
 * A GridView measured with an AT_MOST height limit of Integer.MAX_VALUE >> 2, whatever height its
 * parent offers. That limit is large enough that the grid takes the full height of all its rows
 * rather than a bounded, scrolling height.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 竖向的GridView
 */
public class CourseGrid extends GridView {

    public CourseGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseGrid(Context context) {
        super(context);
    }

    public CourseGrid(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
