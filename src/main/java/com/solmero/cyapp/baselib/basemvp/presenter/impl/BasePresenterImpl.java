package com.solmero.cyapp.baselib.basemvp.presenter.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.BasePresenter;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;

/**
 * Holds the view a presenter reports to. BaseActivity / BaseFragment call detachView when their
 * view goes away, after which getView() returns null and late request callbacks skip the view.
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    private final Context mContext;
    private V mView;

    public BasePresenterImpl(@NonNull Context context, @NonNull V view) {
        mContext = context;
        mView = view;
    }

    /**
     * The attached view, or null once detached.
     */
    protected V getView() {
        return mView;
    }

    protected Context getContext() {
        return mContext;
    }

    public void detachView() {
        mView = null;
    }
}
