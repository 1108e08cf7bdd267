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
         * The time window is passed as start and end strings, alongside the class id, a
         * gender filter and the course id.
         */
        void getClassDetail(String startTime,String endTime,
                            String classId,String gender,String id);
        void getRead(String idList,String updateBy);

    }

    interface View extends BaseView {
        void classDetailSuccess(ClassDetailsEntity entity);
        /**
         * Carries no data. It only signals the getRead result.
         */
        void readSuccess();
    }

}
