package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ClassSelectEntity;
import com.solmero.cyapp.baselib.entity.HistoryBeen;

/**
 * 历史视图
 */

public interface HistoryContract {

    interface Presenter extends BasePresenter {
        /**
         * Schedule lookup by school, course date and class. getClass takes a school id and is
         * answered through getClassSuccess.
         */
        void getCourseScheduleListBefore(String schoolId, String courseDate,
                                         String classId);
        void getClass(String schoolId);
    }

    interface View extends BaseView {
        void getSuccess(HistoryBeen entity);
        void getClassSuccess(ClassSelectEntity entity);
    }

}
