// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.formatter;

/** Turns axis values into the labels drawn. */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
