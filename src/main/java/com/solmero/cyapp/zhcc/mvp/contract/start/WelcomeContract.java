/*
 * Empty presenter and view contracts that add nothing to BasePresenter and BaseView.
 */
package com.solmero.cyapp.zhcc.mvp.contract.start;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;

/**
 * 欢迎页
 *
 */
public interface WelcomeContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

    }

}
