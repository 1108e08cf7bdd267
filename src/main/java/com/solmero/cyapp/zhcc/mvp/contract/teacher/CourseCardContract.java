/*
 * Pairs a presenter that is handed an Intent through postParams with a view shown a
 * ClassDetailsEntity.
 */
package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import android.content.Intent;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;

/**
 * 课程卡片详情
 */

public interface CourseCardContract {

    interface Presenter extends BasePresenter {
        void postParams(Intent intent);

        /**
         * Takes no arguments of its own, unlike postParams.
         */
        void getCourseData();
    }

    interface View extends BaseView {
        void showCourseView(ClassDetailsEntity entity);
    }

}
