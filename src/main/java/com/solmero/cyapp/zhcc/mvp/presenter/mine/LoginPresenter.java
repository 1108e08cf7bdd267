/*
 * Logs a user in by posting username and password to the login endpoint while the view shows its
 * dialog. On success it first stores the session id taken from the response's first Set-Cookie
 * header through SPreference. Then it parses the body into TeacherEntity and hands it to
 * getSuccess when code is 0. Any other code, or a body that fails to parse, sends a fixed message
 * to getError. A transport failure sends the response's message instead. Both callbacks stop early
 * once getView() is null, so a view that has gone away is never touched.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.mine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.basemvp.presenter.impl.BasePresenterImpl;
import com.solmero.cyapp.baselib.entity.TeacherEntity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.mvp.contract.mine.LoginContract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(@NonNull Context context, @NonNull LoginContract.View view) {
        super(context, view);
    }

    @Override
    public void getlogin(String username, String password) {
        getView().showDialog();
        PostRequest<String> post = OkGo.<String>post("https://school-api.example/mobile-app/appLogin")
                .params("username", username)
                .params("password", password);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The callback runs after the request ends, when the view may already have been
                // released.
                if (getView() == null) {
                    return;
                }
                // Keep the session id from the first Set-Cookie header ("name=value; ...")
                List<String> cookies = response.headers().values("Set-Cookie");
                if (cookies.size() > 0) {
                    String cookie = cookies.get(0);
                    // For a header "JSESSIONID=abc123; Path=/", the substring is
                    // "JSESSIONID=abc123" and index 1 of the split on "=" gives "abc123".
                    String nameValue = cookie.substring(0, cookie.indexOf(";"));
                    SPreference.setjsessionid(nameValue.split("=")[1], getContext());
                }
                try {
                    String body = response.body();
                    TeacherEntity entity = new Gson().fromJson(body, TeacherEntity.class);
                    getView().hideDialog();
                    // Code 0 is the only success; every other code gets the same fixed text as a
                    // parse failure.
                    if (entity.getCode() == 0) {
                        getView().getSuccess(entity);
                    } else {
                        getView().getError("您输入的用户名和密码错误，请重新输入");
                    }
                } catch (Exception e) {
                    getView().getError("您输入的用户名和密码错误，请重新输入");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base handling runs first; the view is only told when it is still attached.
                super.onError(response);
                if (getView() == null) {
                    return;
                }
                getView().getError(response.message());

            }
        });
    }
}
