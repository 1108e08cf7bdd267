/*
 * Binds a ComparContract view and its context to the shared presenter base and adds no requests or
 * behavior of its own.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.ComparContract;

public class ComaprPresenter extends BasePresenterImpl<ComparContract.View> implements ComparContract.Presenter {

    public ComaprPresenter(@NonNull Context context, @NonNull ComparContract.View view) {
        super(context, view);
    }
}
