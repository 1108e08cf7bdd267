/*
 * Pairs a presenter that requests data for one student id with a view that receives it as a
 * BasicEntitty through getSuccess; no error callback is declared.
 */
package com.solmero.cyapp.zhcc.mvp.contract.teacher;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;
import com.solmero.cyapp.baselib.entity.BasicEntitty;

/**
 * 课本
 */

public interface BasicFragmentContract {

    interface Presenter extends BasePresenter {
        void getBasic(String studentId);
    }

    interface View extends BaseView {
        void getSuccess(BasicEntitty entitty);
    }

}
