/*
 * Colors each bar of a heart-rate bar chart by the band its value falls in, so the color list must
 * hold at least seven colors, ordered from the highest band down.
 */
package com.solmero.cyapp.zhcc.chart.dataset;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 心率统计图 dataSet设置
 *
 */
public class HeartDataSet extends BarDataSet {

    public HeartDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        float y = getEntryForIndex(index).getY();
        // Bands are tested top down with exclusive lower and inclusive upper bounds; 150 lands in
        // 146 to 159, index 2, while 108 or less falls through to index 6.
        if (y > 171) {
            return mColors.get(0);
        }
        if (y > 159 && y <= 171) {
            return mColors.get(1);
        }
        if (y > 146 && y <= 159) {
            return mColors.get(2);
        }
        if (y > 133 && y <= 146) {
            return mColors.get(3);
        }
        if (y > 121 && y <= 133) {
            return mColors.get(4);
        }
        if (y > 108 && y <= 121) {
            return mColors.get(5);
        }
        return mColors.get(6);
    }
}
