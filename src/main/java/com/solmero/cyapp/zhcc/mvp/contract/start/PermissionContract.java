/*
 * Empty presenter and view contracts that add nothing to BasePresenter and BaseView.
 */
package com.solmero.cyapp.zhcc.mvp.contract.start;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;

/**
 * 权限申请
 */

public interface PermissionContract {

    interface Persenter extends BasePresenter {

    }

    interface View extends BaseView {

    }
}
