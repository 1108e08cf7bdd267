/*
 * Loads the student schedule list for one class in a time range, with a gender chosen by the
 * caller. postParam must run before getClassDetails. It copies the starttime, endtime, classId and
 * id extras from the Intent into fields, and getClassDetails posts them. The dialog is shown
 * before the post and hidden on both success and error while the view is attached. A non-empty
 * body with code 0 reaches classDetailSuccess.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseDetailsContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CourseDetailsPresenter extends BasePresenterImpl<CourseDetailsContract.View> implements CourseDetailsContract.Presenter {

    /**
     * The four request parameters are filled from the Intent by postParam and are null before
     * that.
     */
    private String startTime;
    private String endTime;
    private String classId;
    private String id;

    public CourseDetailsPresenter(@NonNull Context context, @NonNull CourseDetailsContract.View view) {
        super(context, view);
    }

    @Override
    public void postParam(Intent intent) {
        // Each field changes only when its extra is present. The keys "starttime" and "endtime"
        // are lower case, while the request parameters they feed are "startTime" and "endTime".
        if (intent.hasExtra("starttime")) {
            startTime = intent.getStringExtra("starttime");
        }
        if (intent.hasExtra("endtime")) {
            endTime = intent.getStringExtra("endtime");
        }
        if (intent.hasExtra("classId")) {
            classId = intent.getStringExtra("classId");
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
    }

    /**
     * True only when all four fields are non-null and non-empty; for example, classId "" makes it
     * false even when the other three are set.
     */
    private boolean checkParams() {
        return TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(classId) || TextUtils.isEmpty(id) ? false : true;
    }

    @Override
    public void getClassDetails(String gender) {
        getView().showDialog();
        OkGo.<String>post("https://school-api.example/mobile-app/school/student/getCourseScheduleStudentList")
                .params("startTime", startTime)
                .params("classId", classId)
                .params("endTime", endTime)
                .params("gender", gender)
                .params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                // The dialog is hidden before the body is examined, so every successful response
                // closes it.
                getView().hideDialog();
                String body = response.body();
                if (!TextUtils.isEmpty(body)) {
                    ClassDetailsEntity entity = new Gson().fromJson(body, ClassDetailsEntity.class);
                    // A nonzero code gives no view call at all.
                    if (entity.getCode() == 0) {
                        getView().classDetailSuccess(entity);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getView() == null) {
                    return;
                }
                getView().hideDialog();
            }
        });
    }
}
