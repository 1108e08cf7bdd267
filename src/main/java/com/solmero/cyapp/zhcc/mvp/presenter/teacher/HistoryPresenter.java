/*
 * Loads two sets of data for a teacher's history screen: past course sessions for a school, date
 * and class, and the class selection data for a school. Each method shows a loading dialog, posts
 * its parameters, parses the reply with Gson and passes it to the view when its code is 0. The two
 * methods differ in when the dialog is hidden: the first hides it before parsing, the second after
 * dispatching the result or on a parse failure.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.ClassSelectEntity;
import com.solmero.cyapp.baselib.entity.HistoryBeen;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.HistoryContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HistoryPresenter extends BasePresenterImpl<HistoryContract.View> implements HistoryContract.Presenter {

    public HistoryPresenter(@NonNull Context context,
                            @NonNull HistoryContract.View view) {
        super(context, view);
    }

    @Override
    public void getCourseScheduleListBefore(String schoolId, String courseDate, String classId) {
        getView().showDialog();
        OkGo.<String>post("https://sports.example/sports-app/school/courseSchedule/getCourseScheduleListBefore")
                .params("schoolId", schoolId)
                .params("courseDate", courseDate)
                .params("classId",classId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                        try {
                            String result = response.body();
                            HistoryBeen been = new Gson().fromJson(result,HistoryBeen.class);
                            // Only a code of 0 reaches getSuccess; other codes are not passed to
                            // the view.
                            if(been.getCode() == 0) {
                                getView().getSuccess(been);
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(getView() == null) {
                            return;
                        }
                        getView().hideDialog();
                    }
                });
    }

    @Override
    public void getClass(String schoolId) {
        getView().showDialog();
        OkGo.<String>post("https://sports.example/sports-app/school/courseSchedule/getGrade")
                .params("schoolId", schoolId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Here the dialog is hidden only after the result is dispatched, and the
                        // catch hides it as well, so a parse failure still closes it.
                        try {
                            if(getView() == null) {
                                return;
                            }
                            String result = response.body();
                            ClassSelectEntity entity = new Gson().fromJson(result,ClassSelectEntity.class);
                            if(entity.getCode() == 0) {
                                getView().getClassSuccess(entity);
                            }
                            // Runs for a nonzero code too, so the dialog closes whether or not
                            // getClassSuccess was called.
                            getView().hideDialog();
                        } catch (Exception e) {
                            getView().hideDialog();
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
