package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ReportEntity;

/**
 * 报告填写
 */

public interface ReportContract {

    interface Presenter extends BasePresenter {
        /**
         * Looks up by user id. The View receives the ReportEntity through getSuccess.
         */
        void getReport(String userId);
    }

    interface View extends BaseView {
        void getSuccess(ReportEntity entity);
    }

}
