package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.StudentChartEntity;

/**
 * 学生折线图契约
 *
 */
public interface StudentChartContract {

    /**
     * Does not extend BasePresenter. It takes a class begin time and a course id.
     */
    interface Presenter {
        void getStudentData(String classBeginTime, String courseId);

    }

    interface View extends BaseView{
        void showChartView(StudentChartEntity chartEntity);
    }
}
