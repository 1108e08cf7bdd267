package com.solmero.cyapp.baselib.basemvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;

/**
 * Base of the app's fragments. onCreateView inflates layoutID(), binds the ButterKnife fields and
 * handlers, creates the presenter and calls init, all before it returns the view. The presenter
 * lives as long as the view: it is detached and the bindings released in onDestroyView.
 */
public abstract class BaseFragment<P extends BasePresenterImpl<?>> extends Fragment implements BaseView {

    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        init(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // May be null: fragments without a presenter return null from createPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * A pager fragment that becomes the current page again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            onFragmentShow();
        }
    }

    /**
     * Called each time a pager fragment becomes the current page again, only while its view and
     * presenter exist; the first showing goes through init instead.
     */
    protected void onFragmentShow() {
    }

    protected abstract int layoutID();

    /**
     * Called in onCreateView, before init; may return null.
     */
    protected abstract P createPresenter();

    protected abstract void init(View view, Bundle savedInstanceState);

    protected P getPresenter() {
        return mPresenter;
    }

    protected AppCompatActivity getCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * The bundle, if any, becomes the intent's extras.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Uses the host screen's loading dialog, so a screen and its fragments share one.
     */
    @Override
    public void showDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showDialog();
        }
    }

    @Override
    public void hideDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideDialog();
        }
    }
}
