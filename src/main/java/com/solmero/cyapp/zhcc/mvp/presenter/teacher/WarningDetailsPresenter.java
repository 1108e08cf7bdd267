/*
 * Loads the alarm list for a course session at a chosen level, and looks up a student by imei
 * within a class. initServerParameter copies start time, end time, session id and class id from
 * the intent into fields, and both requests read those fields, so it must run before either
 * request. getWarning shows a dialog and passes a code-0 reply to getSuccess; getStudent posts
 * without a dialog and passes a code-0 reply to getStudentSuccess.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.StudentEntity;
import com.solmero.cyapp.baselib.entity.WarningeDetailsEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.WarningDetailsContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WarningDetailsPresenter extends BasePresenterImpl<WarningDetailsContract.View> implements WarningDetailsContract.Presenter {

    /**
     * These four fields are set only by initServerParameter and stay null until it runs.
     */
    private String mStartTime;

    private String mEndTime;

    private String mId;

    /**
     * Read only by getStudent; getWarning does not send the class id.
     */
    private String mClassId;

    public WarningDetailsPresenter(@NonNull Context context,
                                   @NonNull WarningDetailsContract.View view) {
        super(context, view);
    }

    @Override
    public void initServerParameter(Intent intent) {
        // getStringExtra returns null for a missing key, and that null is stored as it is.
        mStartTime = intent.getStringExtra("starttime");
        mEndTime = intent.getStringExtra("endtime");
        mId = intent.getStringExtra("id");
        mClassId = intent.getStringExtra("classid");
    }

    @Override
    public void getWarning(String levelName) {
        getView().showDialog();
        OkGo.<String>post("https://sports.example/sports-app/school/alarm/getAlarmListByCourseSchedule")
                .params("startTime",mStartTime)
                .params("endTime",mEndTime)
                .params("id",mId)
                .params("levelName",levelName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(getView() == null) {
                            return;
                        }
                        // The dialog is hidden before parsing, so it closes even if the code is
                        // nonzero or the body cannot be parsed.
                        getView().hideDialog();
                        try {
                            String result = response.body();
                            WarningeDetailsEntity entity = new Gson().fromJson(result,WarningeDetailsEntity.class);
                            if(entity.getCode() == 0) {
                                getView().getSuccess(entity);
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

    @Override
    public void getStudent(String imei) {
        OkGo.<String>post("https://sports.example/sports-app/school/student/getStudentByClassIdImei")
                .params("imei", imei)
                .params("classId",mClassId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if(getView() == null) {
                                return;
                            }
                            String result = response.body();
                            StudentEntity entity = new Gson().fromJson(result,StudentEntity.class);
                            // Only a code of 0 reaches getStudentSuccess; a parse failure or null
                            // entity is printed by the catch.
                            if(entity.getCode() == 0) {
                                getView().getStudentSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
