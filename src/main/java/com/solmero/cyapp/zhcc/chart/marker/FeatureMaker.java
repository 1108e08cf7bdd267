/*
 * Shows the highlighted point's value, rounded to a whole number, in a marker centered above the
 * point, adding a unit when the entry's data tag names the series.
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
 * 生命体征图表 marker设置
 *
 */
public class FeatureMaker extends MarkerView {

    private TextView mMarker;
    
    public FeatureMaker(Context context, int layoutResource) {
        super(context, layoutResource);
        mMarker = (TextView) findViewById(R.id.txt_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
       // The bare rounded value is the default; a tag of "oxygen" or "heart" then overwrites it,
       // so 97.6 shows as 98% or 98bpm, and any other tag keeps 98.
       mMarker.setText(String.valueOf(Math.round(e.getY())));
        if ("oxygen".equals(e.getData())){
            String s =  Math.round(e.getY())  + "%";
            mMarker.setText(s);
        }
        if ("heart".equals(e.getData())){
            String s =  Math.round(e.getY()) + "bpm";
            mMarker.setText(s);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // center on the point.
        return new MPPointF(- (getWidth() / 2), -getHeight());
    }
}
