/*
 * Holds one selection flag, readable and writable directly or through accessors.
 */
package com.solmero.cyapp.zhcc;

public class SelectedBean {
    public boolean isSelected;
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
