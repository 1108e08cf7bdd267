package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import android.content.Intent;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;

/**
 * 进入课程页面
 *
 */

public interface CourseDetailsContract {

    interface Presenter extends BasePresenter {
        /**
         * postParam takes the whole Intent, and getClassDetails takes a gender filter directly.
         * Both views end in classDetailSuccess.
         */
        void postParam(Intent intent);
        void getClassDetails(String gender);
    }

    interface View extends BaseView {
        void classDetailSuccess(ClassDetailsEntity entity);
    }

}
