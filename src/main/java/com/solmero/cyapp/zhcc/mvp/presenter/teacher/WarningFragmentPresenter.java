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

    public WarningFragmentPresenter(@NonNull Context context, @NonNull WarningFragmentContract.View View) {
        super(context, View);
    }

    @Override
    public void getWarning(String token) {
        getView().showDialog();
        OkGo.<String>post("https://api.example/app/school/alarm/getCourseScheduleAlarmListBySchoolId")
                .params("schoolId",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView()==null)return;
                        getView().hideDialog();
                        try {
                            String body = response.body();
                            WarningEntity ortdersEntity = new Gson().fromJson(body,WarningEntity.class);
                            if (ortdersEntity.getCode()==0){
                                getView().getSuccess(ortdersEntity);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getView()==null)return;
                        getView().hideDialog();
                    }
                });
    }
}
