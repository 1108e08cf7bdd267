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
                        // Skip the view if it was detached while the request ran.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String body = response.body();
                            ClassgementEntity entity = new Gson().fromJson(body, ClassgementEntity.class);
                            // The dialog is closed only when the server reports code 0; other
                            // codes produce no view call.
                            if (entity.getCode() == 0) {
                                getView().hideDialog();
                                getView().getSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The same detach check applies on the failure path.
                        if (getView() == null) {
                            return;
                        }

                        // The OkGo response message goes to the view as the error text.
                        getView().getError(response.message());
                    }
                });
    }
}
