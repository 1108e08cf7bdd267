// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean mAvoidFirstLastClipping;

    /** Does nothing: the axis is drawn at the bottom, the only position the app sets. */
    public void setPosition(XAxisPosition pos) {
    }

    /** Keeps the first and last labels inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
