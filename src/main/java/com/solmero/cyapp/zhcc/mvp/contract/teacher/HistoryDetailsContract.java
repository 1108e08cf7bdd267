/*
 * Pairs a presenter that loads class details for start and end time strings, a class id, a gender
 * value and a course id with a view receiving a ClassDetailsEntity.
 */
package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;

public interface HistoryDetailsContract {
    interface Presenter extends BasePresenter {
        void getClassDetail(String startTime,String endTime,
                      String classId,String gender,String courseId);
    }

    interface View extends BaseView {
        void classDetailSuccess(ClassDetailsEntity entity);
    }

}
