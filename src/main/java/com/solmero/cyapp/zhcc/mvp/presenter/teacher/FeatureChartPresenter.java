/*
 * Loads one user's chart data for a course session from the server and hands it to the view.
 * getChartData reads the session and user ids from the intent, shows a loading dialog and posts
 * them. The OkGo callback then hides the dialog and, when the parsed reply's code is 0, passes the
 * entity to showChartData.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.FeatureChartEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.FeatureContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class FeatureChartPresenter extends BasePresenterImpl<FeatureContract.View> implements FeatureContract.Presenter {
    /**
     * Kept alongside the base class's copies; the request code below reads the view through
     * getView() rather than these fields.
     */
    private Context mContext;
    private FeatureContract.View mView;

    public FeatureChartPresenter(@NonNull Context context,
                                 @NonNull FeatureContract.View view) {
        super(context, view);
        mContext = context;
        mView = view;
    }

    @Override
    public void getChartData(Intent intent) {
        // The dialog goes up before the request; both callbacks below hide it unless getView()
        // returns null.
        getView().showDialog();
        // Both ids come from string extras, and getStringExtra returns null for an extra that is
        // absent.
        OkGo.<String>post("https://sports.example/sports-app/school/collect/getCollectByUserId")
                .params("courseScheduleId", intent.getStringExtra("courseScheduleId"))
                .params("userId", intent.getStringExtra("userId"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // When getView() is null the callback returns at once, leaving the
                            // dialog as it is.
                            if(getView() == null) {
                                return;
                            }
                            getView().hideDialog();
                            String result = response.body();
                            // An empty body makes Gson return null, so getCode throws and the
                            // catch prints the trace; a nonzero code shows nothing, though the
                            // dialog is already hidden.
                            FeatureChartEntity entity = new Gson().fromJson(result,FeatureChartEntity.class);
                            if(entity.getCode() == 0) {
                                getView().showChartData(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The library's default error handling runs first, then the dialog is
                        // hidden if getView() is not null.
                        super.onError(response);
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                    }
                });

    }
}
