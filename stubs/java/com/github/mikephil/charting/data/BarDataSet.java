// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars are drawn with getColor(entryIndex), so subclasses may colour each bar. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
