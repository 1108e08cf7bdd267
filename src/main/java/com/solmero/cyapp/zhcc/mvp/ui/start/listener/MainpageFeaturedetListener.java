/*
 * Listener type for main-page feature clicks: on top of the base listener methods, it receives the
 * FeatureDetail entry that was clicked.
 */
package com.solmero.cyapp.zhcc.mvp.ui.start.listener;

import com.solmero.cyapp.baselib.widget.recycler.OnBaseListener;
import com.solmero.cyapp.zhcc.mvp.ui.start.model.MainpageFeatureModel;

public interface MainpageFeaturedetListener extends OnBaseListener {

    void onFeatureDetailClick(MainpageFeatureModel.FeatureDetail detail);


}
