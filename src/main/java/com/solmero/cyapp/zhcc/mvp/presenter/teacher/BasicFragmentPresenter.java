/*
 * Loads one student's record by id from getStudentById and gives it to the view. The dialog is
 * shown before the post. Both callbacks stop early when the view is gone. A parsed BasicEntitty
 * with code 0 reaches getSuccess. Any other code produces no view call, and a parse failure only
 * prints its stack trace.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.teacher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.BasicEntitty;
import com.solmero.cyapp.zhcc.mvp.contract.teacher.BasicFragmentContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BasicFragmentPresenter extends BasePresenterImpl<BasicFragmentContract.View> implements BasicFragmentContract.Presenter {

    public BasicFragmentPresenter(@NonNull Context context, @NonNull BasicFragmentContract.View view) {
        super(context, view);
    }

    @Override
    public void getBasic(String id) {
        // The dialog is hidden when the request ends, whatever its answer.
        getView().showDialog();
        OkGo.<String>post("https://school-api.example/mobile-app/school/student/getStudentById").params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                // The dialog is hidden before parsing, so a body that throws below still leaves it
                // closed.
                getView().hideDialog();
                String body = null;
                try {
                    body = response.body();
                    BasicEntitty basicEntitty = new Gson().fromJson(body, BasicEntitty.class);
                    // A nonzero code ends the request silently: the view gets neither data nor an
                    // error.
                    if (basicEntitty.getCode() == 0) {
                        getView().getSuccess(basicEntitty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On failure the dialog is closed and no error is passed to the view.
                super.onError(response);
                if (getView() == null) {
                    return;
                }
                getView().hideDialog();
            }
        });
    }
}
