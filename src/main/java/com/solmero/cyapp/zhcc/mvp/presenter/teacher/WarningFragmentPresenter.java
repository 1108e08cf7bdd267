/*
 * Fetches the course-schedule alarm list for one school and passes it to the warning view.
 * getWarning shows the view's dialog and posts schoolId as a form parameter through OkGo. Either
 * callback then hides the dialog, unless the view is gone by then. A parsed reply with code 0 goes
 * to getSuccess; any other reply or error reaches the view only as the hidden dialog.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.WarningEntity;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.WarningFragmentContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WarningFragmentPresenter extends BasePresenterImpl<WarningFragmentContract.View> implements WarningFragmentContract.Presenter {

    public WarningFragmentPresenter(@NonNull Context context, @NonNull WarningFragmentContract.View view) {
        super(context, view);
    }

    @Override
    public void getWarning(String schoolId) {
        getView().showDialog();
        OkGo.<String>post("https://api.example/app/school/alarm/getCourseScheduleAlarmListBySchoolId")
                .params("schoolId",schoolId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null view means the screen has gone, so this check must come before
                        // any view call, including hideDialog.
                        if (getView()==null)return;
                        getView().hideDialog();
                        // A malformed body, or one Gson maps to null, throws inside this block and
                        // is swallowed, so the view gets no success call.
                        try {
                            String body = response.body();
                            WarningEntity entity = new Gson().fromJson(body,WarningEntity.class);
                            // Only code 0 counts as success; a non-zero code is dropped without
                            // notice.
                            if (entity.getCode()==0){
                                getView().getSuccess(entity);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same null check as onSuccess; this path hides the dialog only and passes
                        // no message on.
                        if (getView()==null)return;
                        getView().hideDialog();
                    }
                });
    }
}
