package com.solmero.cyapp.baselib.basemvp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.basemvp.view.BaseView;

/**
 * Base of the app's screens. onCreate sets the layoutID() layout, binds the ButterKnife fields
 * and handlers, creates the presenter and then calls init, so init can use all three. The
 * presenter is detached and the bindings released in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenterImpl<?>> extends AppCompatActivity implements BaseView {

    /**
     * Two back presses within this time leave the screen.
     */
    private static final long EXIT_INTERVAL = 2000;

    private P mPresenter;
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    private long mLastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutID());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        // May be null: screens without a presenter return null from createPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract int layoutID();

    /**
     * Called once in onCreate, before init; may return null.
     */
    protected abstract P createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected P getPresenter() {
        return mPresenter;
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog (a spinner) unless it is already up. Back cancels it, so a request
     * that fails without calling hideDialog does not lock the screen.
     */
    @Override
    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The first back press only shows a hint; a second one within 2 s finishes the screen.
     */
    protected void exitBy2Click() {
        long now = System.currentTimeMillis();
        if (now - mLastBackTime < EXIT_INTERVAL) {
            finish();
        } else {
            mLastBackTime = now;
            showToast("再按一次退出程序");
        }
    }
}
