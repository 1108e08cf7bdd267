package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.SignsEntity;

/**
 * 生命体征
 */

public interface SignsContract {

    interface Presenter extends BasePresenter {
        /**
         * Needs both a course schedule id and a user id. The result arrives as a SignsEntity.
         */
        void getBodyFeature(String courseId,String userId);
    }

    interface View extends BaseView {
        void getSuccess(SignsEntity entity);
    }

}
