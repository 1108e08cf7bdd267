package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.WarningEntity;

/**
 * 首页
 */

public interface WarningFragmentContract {


    interface Presenter extends BasePresenter {
        /**
         * Takes a school id. The View receives the WarningEntity through getSuccess.
         */
        void getWarning(String schoolId);
    }

    interface View extends BaseView {
        void getSuccess(WarningEntity entity);
    }

}
