/*
 * Fetches a school's course schedule list, posting schoolId and remark, and parses the body into
 * ClassgementEntity. Once the view is attached, every outcome ends in exactly one view call:
 * getSuccess for code 0, and getError for any other code, a parse failure or a transport error.
 * The dialog shown before the post is hidden on each of those paths.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ClassgementEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CoursePresenter extends BasePresenterImpl<CourseContract.View> implements CourseContract.Presenter {

    public CoursePresenter(@NonNull Context context, @NonNull CourseContract.View view) {
        super(context, view);
    }

    @Override
    public void getCourseSchedule(String schoolId, String remark) {
        getView().showDialog();
        OkGo.<String>post("https://school-api.example/mobile-app/school/courseSchedule/getCourseScheduleList").params("schoolId", schoolId)
                .params("remark", remark)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) {
                            return;
                        }
                        // The dialog is hidden before parsing, so it closes on the error paths
                        // below as well.
                        getView().hideDialog();
                        try {
                            String body = response.body();
                            ClassgementEntity entity = new Gson().fromJson(body, ClassgementEntity.class);
                            // Only code 0 brings the data. Any other code, like a body that
                            // fails to parse, reaches the view as an error.
                            if (entity.getCode() == 0) {
                                getView().getSuccess(entity);
                            } else {
                                // The error text is the response's message, not anything read from
                                // the body.
                                getView().getError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A null entity from an empty body also lands here, through the
                            // exception thrown at getCode.
                            getView().getError(response.message());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getView() == null) {
                            return;
                        }

                        // The dialog is hidden first, then the error is reported.
                        getView().hideDialog();
                        getView().getError(response.message());
                    }
                });
    }
}
