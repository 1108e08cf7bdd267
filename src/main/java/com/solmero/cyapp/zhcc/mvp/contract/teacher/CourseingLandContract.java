package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;

/**
 * 进入课程页面
 *
 */

public interface CourseingLandContract {

    interface Presenter extends BasePresenter {

        /**
         * The time window is passed as start and end strings, alongside three ids.
         */
        void getClassDetail(String studentId,String classId,
                            String courseId,String startTime,String endTime);
        void getRead(String studentId,String courseId);

    }

    interface View extends BaseView {
        void classDetailSuccess(ClassDetailsEntity entity);
        /**
         * Carries no data. It only signals the getRead result.
         */
        void readSuccess();
    }

}
