/*
 * Empty presenter and view contracts that add nothing to BasePresenter and BaseView.
 */
package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;

/**
 * 数据对比
 */

public interface ComparContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

    }

}
