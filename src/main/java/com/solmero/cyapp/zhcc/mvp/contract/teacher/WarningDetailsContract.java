package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import android.content.Intent;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.StudentEntity;
import com.solmero.cyapp.baselib.entity.WarningeDetailsEntity;

public interface WarningDetailsContract {

    interface Presenter extends BasePresenter {

        /**
         * The Intent goes in first. getWarning takes a level name and getStudent a watch IMEI; they
         * answer through getSuccess and getStudentSuccess.
         */
        void initServerParameter(Intent intent);

        void getWarning(String levelName);

        void getStudent(String imei);

    }

    interface View extends BaseView {

        void getSuccess(WarningeDetailsEntity entity);

       void getStudentSuccess(StudentEntity entity);
    }

}
