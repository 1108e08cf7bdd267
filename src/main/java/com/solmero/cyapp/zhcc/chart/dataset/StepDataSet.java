/*
 * Colors each bar of a step-count bar chart with one of two colors, so its color list needs at
 * least two entries.
 */
package com.solmero.cyapp.zhcc.chart.dataset;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 计步统计图 dataSet设置
 *
 */
public class StepDataSet extends BarDataSet {

    public StepDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        float y = getEntryForIndex(index).getY();
        // Values above 150 take the second color; exactly 150 or less takes the first.
        if (y > 150) {
            return mColors.get(1);
        }
        return mColors.get(0);
    }
}
