/*
 * Holds two independent requests for one view. getClassDetail posts caller-supplied time range,
 * class, gender and id to the schedule list endpoint, and shows the dialog until a reply arrives.
 * A ClassDetailsEntity with code 0 goes to classDetailSuccess. getRead sends a GET to
 * updateAlarmList with idList and updateBy, reads only the body's "code" field and calls
 * readSuccess when it is 0. getRead shows no dialog, and its failures produce no view call.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ClassDetailsEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.CourseingLandContract;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CourseingLandPresenter extends BasePresenterImpl<CourseingLandContract.View> implements CourseingLandContract.Presenter {

    public CourseingLandPresenter(@NonNull Context context, @NonNull CourseingLandContract.View view) {
        super(context, view);
    }

    @Override
    public void getClassDetail(String startTime, String endTime, String classId, String gender, String id) {
        // Unlike CourseDetailsPresenter, all parameters come in as arguments, so no earlier call
        // is needed to fill fields.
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
                // The dialog is closed before parsing, so a failed parse still clears it.
                getView().hideDialog();
                try {
                    String body = response.body();
                    // A body that fails to parse, or an empty one that yields null, throws and is
                    // swallowed by the catch below.
                    ClassDetailsEntity entity = new Gson().fromJson(body, ClassDetailsEntity.class);
                    // The view is updated only for code 0.
                    if (entity.getCode() == 0) {
                        getView().classDetailSuccess(entity);
                    }
                } catch (Exception e) {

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

    @Override
    public void getRead(String idList, String updateBy) {
        // Because this is a GET, idList and updateBy travel as query parameters.
        OkGo.<String>get("https://school-api.example/mobile-app/school/student/updateAlarmList").params("idList", idList).params("updateBy", updateBy).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                // Only code 0 in the body means the server marked the alarms read.
                String body = response.body();
                try {
                    // A body {"code":0} gives 0 and readSuccess runs; if the "code" key is
                    // missing, get returns null, and the exception is caught, so the view hears
                    // nothing.
                    if (new Gson().fromJson(body, JsonObject.class).get("code").getAsInt() == 0) {
                        getView().readSuccess();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the base handling runs here; the view is not told of the failure.
                super.onError(response);
            }
        });
    }
}
