/*
 * Fetches the app's version update list with a POST that carries no parameters, parses the body
 * into UpdateEntity and passes it to the view's success. No dialog is shown and there is no
 * onError override, so a failed request never reaches the view. A body that fails to parse is
 * dropped by the empty catch.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.start;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.UpdateEntity;
import com.solmero.cyapp.zhcc.mvp.contract.start.HomeContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Persenter {

    public HomePresenter(@NonNull Context context, @NonNull HomeContract.View view) {
        super(context, view);
    }

    @Override
    public void getApk() {
        OkGo.<String>post("https://school-api.example/mobile-app/school/versionUpdate/list").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                try {
                    String body = response.body();
                    UpdateEntity updateEntity = new Gson().fromJson(body, UpdateEntity.class);
                    // This call is inside the try, so an exception it throws is swallowed too.
                    getView().success(updateEntity);
                } catch (Exception e) {

                }
            }
        });
    }
}
