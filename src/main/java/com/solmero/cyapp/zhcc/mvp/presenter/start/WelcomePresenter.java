/*
 * Binds a WelcomeContract view and its context to the shared presenter base and adds no requests
 * or behavior of its own.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.start;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.zhcc.mvp.contract.start.WelcomeContract;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.View> implements WelcomeContract.Presenter {

    public WelcomePresenter(@NonNull Context context, @NonNull WelcomeContract.View view) {
        super(context, view);
    }
}
