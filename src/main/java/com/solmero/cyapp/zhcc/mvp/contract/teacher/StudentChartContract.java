package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.StudentChartEntity;

/**
 * 学生折线图契约
 *
 */
public interface StudentChartContract {

    /**
     * Does not extend BasePresenter. It takes a course schedule id and a user id.
     */
    interface Presenter {
        void getStudentData(String courseId, String userId);

    }

    interface View extends BaseView{
        void showChartView(StudentChartEntity chartEntity);
    }
}
