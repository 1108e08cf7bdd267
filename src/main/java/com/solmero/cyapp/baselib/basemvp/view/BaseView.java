/*
 * View contract: implementers must show and hide a dialog when asked.
 */
package com.solmero.cyapp.baselib.basemvp.view;

public interface BaseView {

    void showDialog();

    void hideDialog();

}
