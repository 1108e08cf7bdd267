/*
 * Pairs a presenter that requests a course schedule by school id and remark with a view told
 * either a ClassgementEntity or an error message.
 */
package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ClassgementEntity;

/**
 * 课程
 */

public interface CourseContract {

    interface Presenter extends BasePresenter {
        void getCourseSchedule(String schoolId, String remark);
    }

    interface View extends BaseView {
        void getSuccess(ClassgementEntity entity);
        void getError(String msg);
    }

}
