/*
 * Declares a listener type that adds no methods to OnBaseListener.
 */
package com.solmero.cyapp.zhcc.mvp.ui.start.listener;

import com.solmero.cyapp.baselib.widget.recycler.OnBaseListener;

public interface MainpageFeatureListener extends OnBaseListener {
}
