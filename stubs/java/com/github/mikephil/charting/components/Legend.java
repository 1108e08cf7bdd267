// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not the real library: only the API the app uses.
package com.github.mikephil.charting.components;

/** Kept but not drawn by this stand-in. */
public class Legend extends ComponentBase {
}
