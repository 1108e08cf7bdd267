/*
 * Requests the list of collected data for one user in a course session and passes it to the view
 * for charting. getStudentData shows the loading dialog and posts the two ids. On success the
 * dialog is hidden and a reply with code 0 goes to showChartView; on error only the dialog is
 * hidden.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.StudentChartEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.StudentChartContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class StudentChartPresenter extends BasePresenterImpl<StudentChartContract.View> implements StudentChartContract.Presenter {

    public StudentChartPresenter(@NonNull Context context,
                                 @NonNull StudentChartContract.View view) {
        super(context, view);
    }

    @Override
    public void getStudentData(String courseId, String userId) {
        getView().showDialog();
        OkGo.<String>post("https://sports.example/sports-app/school/collect/getUserCollectList")
                .params("courseScheduleId", courseId)
                .params("userId", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Returning here from inside the try leaves the dialog untouched when
                            // getView() is null.
                            if(getView() == null) {
                                return;
                            }
                            getView().hideDialog();
                            String result = response.body();
                            // Malformed JSON, or an empty body giving a null entity, throws into
                            // the catch; a nonzero code reaches nothing, though the dialog is
                            // already hidden.
                            StudentChartEntity entity = new Gson().fromJson(result,StudentChartEntity.class);
                            if(entity.getCode() == 0) {
                                getView().showChartView(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is hidden after the default error handling, when getView() is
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
