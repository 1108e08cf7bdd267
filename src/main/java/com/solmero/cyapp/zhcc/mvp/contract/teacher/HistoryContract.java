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
         * Schedule lookup by date, model and end time. getClass takes a teacher id and is answered
         * through getClassSuccess.
         */
        void getCourseScheduleListBefore(String date, String model,
                                         String endTime);
        void getClass(String teacherId);
    }

    interface View extends BaseView {
        void getSuccess(HistoryBeen entity);
        void getClassSuccess(ClassSelectEntity entity);
    }

}
