/*
 * Shows the highlighted line-chart value in a marker drawn above the point and just to its right.
 */
package com.solmero.cyapp.zhcc.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.solmero.cyapp.zhcc.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 炼身房折线图marker设置
 *
 */
public class StudentMarker extends MarkerView {

    private TextView mMarker;

    public StudentMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        mMarker = (TextView) findViewById(R.id.txt_marker);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The float is shown unrounded, so a value of 72 appears as 72.0.
        mMarker.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A fixed 2-pixel x offset and an upward shift of the full height put the marker's
        // bottom-left corner just right of the point.
        return new MPPointF(2, -getHeight());
    }
}
