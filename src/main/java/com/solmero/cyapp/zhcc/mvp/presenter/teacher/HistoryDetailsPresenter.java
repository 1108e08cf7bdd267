/*
 * Fetches the student list for a course session within a time window and class, and passes it to
 * the view. getClassDetail shows a loading dialog and posts the five filter values. On success the
 * dialog is hidden and a reply whose code is 0 goes to classDetailSuccess, while on error only the
 * dialog is hidden.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.HistoryDetailsContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HistoryDetailsPresenter extends BasePresenterImpl<HistoryDetailsContract.View> implements HistoryDetailsContract.Presenter {

    public HistoryDetailsPresenter(@NonNull Context context,
                                   @NonNull HistoryDetailsContract.View view) {
        super(context, view);
    }

    @Override
    public void getClassDetail(String starttime, String endtime, String classid, String gender, String courseId) {
        getView().showDialog();
        OkGo.<String>post("https://sports.example/sports-app/school/student/getCourseScheduleStudentList")
                .params("startTime",starttime)
                .params("classId",classid)
                .params("endTime",endtime)
                .params("gender",gender)
                .params("id",courseId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The null check sits outside the try, so only reading and parsing the
                        // body are covered by the catch; with no view the dialog call is skipped
                        // too.
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                        try {
                            String result = response.body();
                            // Gson maps the JSON body onto ClassDetailsEntity; malformed JSON, or
                            // an empty body that yields a null entity, ends in the catch, which
                            // only prints the stack trace.
                            ClassDetailsEntity entity = new Gson().fromJson(result,ClassDetailsEntity.class);
                            if(entity.getCode() == 0) {
                                getView().classDetailSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the default error handling, the dialog is hidden if getView() is
                        // not null.
                        super.onError(response);
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                    }
                });
    }
}
