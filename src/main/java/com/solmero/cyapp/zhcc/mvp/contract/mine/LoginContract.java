/*
 * Pairs a login presenter, given a name and password, with a view told either the resulting
 * TeacherEntity or an error message.
 */
package com.solmero.cyapp.zhcc.mvp.contract.mine;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.TeacherEntity;

/**
 * 登录
 */

public interface LoginContract {
 
    interface View extends BaseView{
        void getSuccess(TeacherEntity teacherEntity);
        void getError(String msg);
    }

    interface  Presenter extends BasePresenter{
        void getlogin(String name,String pwd);
    }
}
