/*
 * Loads a class's course schedule list for a time range. postParams must run first: it copies the
 * starttime, endtime, classId and id extras from the Intent into fields. getCourseData then posts
 * those fields together with an empty gender. The dialog shown before the post is hidden on
 * success and on error. A non-empty body is parsed into ClassDetailsEntity and passed to
 * showCourseView. getStartTime and getEndTime return the stored range.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseCardContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CourseCardPresenter extends BasePresenterImpl<CourseCardContract.View> implements CourseCardContract.Presenter {

    /**
     * These four fields are the request parameters; each stays null until an Intent carrying its
     * extra reaches postParams.
     */
    private String startTime;
    private String endTime;
    private String classId;
    private String id;

    public CourseCardPresenter(@NonNull Context context, @NonNull CourseCardContract.View view) {
        super(context, view);
    }

    @Override
    public void postParams(Intent intent) {
        // A key that is absent leaves the field at its earlier value, so a later Intent can update
        // just some of the fields. The extra keys "starttime" and "endtime" are lower case, unlike
        // the "startTime" and "endTime" request parameters.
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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public void getCourseData() {
        getView().showDialog();
        OkGo.<String>post("https://school-api.example/mobile-app/school/student/getCourseScheduleStudentList")
                .params("startTime", startTime)
                .params("classId", classId)
                .params("endTime", endTime)
                .params("gender", "")
                .params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                // The dialog is closed before the body is checked, so an empty body still clears
                // it.
                getView().hideDialog();
                String body = response.body();
                // An empty or null body skips parsing and leaves the view unchanged.
                if (!TextUtils.isEmpty(body)) {
                    ClassDetailsEntity entity = new Gson().fromJson(body, ClassDetailsEntity.class);
                    // The view is updated only when code is 0.
                    if (entity.getCode() == 0) {
                        getView().showCourseView(entity);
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
