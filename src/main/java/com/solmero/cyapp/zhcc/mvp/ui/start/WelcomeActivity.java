/*
 * Splash screen that opens LoginActivity and finishes itself two seconds after init, using a
 * one-thread scheduled executor. onDestroy shuts that executor down.
 */
package com.solmero.cyapp.zhcc.mvp.ui.start;

import android.os.Bundle;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.start.WelcomeContract;
import com.solmero.cyapp.zhcc.mvp.presenter.start.WelcomePresenter;
import com.solmero.cyapp.zhcc.mvp.ui.mine.LoginActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    /**
     * One worker thread, created with the activity and owned by it; shutdownNow in onDestroy ends
     * it.
     */
    private ScheduledExecutorService mService = Executors.newScheduledThreadPool(1);

    @Override
    protected void init(Bundle savedInstanceState) {
        mService.schedule(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor's thread, not the main thread, once the two-second delay
                // has passed.
                openActivity(LoginActivity.class);
                finish();
            }
        }, 2, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 2 s cancels the pending login screen.
        mService.shutdownNow();
        super.onDestroy();
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(this,this);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_welcome;
    }
}
