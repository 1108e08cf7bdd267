/*
 * Pairs a presenter whose getApk takes no arguments with a view that receives an UpdateEntity
 * through success; no error callback is declared.
 */
package com.solmero.cyapp.zhcc.mvp.contract.start;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.UpdateEntity;

/**
 * 主页
 */

public interface HomeContract {

    interface Persenter extends BasePresenter {
     void  getApk();

    }

    interface View extends BaseView {
        void success(UpdateEntity msg);
    }
}
