/*
 * Requests the alarm list for a user's course sessions and shows it. getReport shows a loading
 * dialog and posts the user id. The success callback hides the dialog and passes a parsed
 * ReportEntity whose code is 0 to getSuccess, while the error callback only hides the dialog.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ReportEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.ReportContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ReportPresenter extends BasePresenterImpl<ReportContract.View> implements ReportContract.Presenter {

    public ReportPresenter(@NonNull Context context,
                           @NonNull ReportContract.View view) {
        super(context, view);
    }

    @Override
    public void getReport(String userId) {
        // The dialog is shown before posting; each callback hides it when getView() is not null.
        getView().showDialog();
        OkGo.<String>post("https://sports.example/sports-app/school/alarm/getCourseScheduleAlarmList")
                .params("userId", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // With no view, the callback returns before touching the dialog.
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                        try {
                            String result = response.body();
                            // An empty body gives a null entity from Gson, so getCode throws and
                            // the catch prints the trace; a nonzero code is simply not passed on.
                            ReportEntity entity = new Gson().fromJson(result,ReportEntity.class);
                            if(entity.getCode() == 0) {
                                getView().getSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The library's default error handling runs before the dialog is hidden.
                        super.onError(response);
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                    }
                });
    }
}
