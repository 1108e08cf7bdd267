package com.solmero.cyapp.baselib.utils.time;

/**
 * One entry of a ColumnWheelDialog column: the text the wheel shows.
 */
public class WheelItem {
    private final String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
