/*
 * Login screen: checks that both fields are filled, passes them to LoginPresenter and handles its
 * replies through getSuccess and getError. On a reply with code 0 it saves the school id and user
 * name, opens MainHomeActivity and finishes itself. A touch that reaches the activity itself hides
 * the soft keyboard, using the InputMethodManager fetched in init.
 */
package com.solmero.cyapp.zhcc.mvp.ui.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.TeacherEntity;
import com.solmero.cyapp.baselib.utils.cache.SPreference;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.mine.LoginContract;
import com.solmero.cyapp.zhcc.mvp.presenter.mine.LoginPresenter;
import com.solmero.cyapp.zhcc.mvp.ui.start.MainHomeActivity;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.text_password)
    TextView textPassword;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    Button login;
    /**
     * Set once in init; onTouchEvent depends on it being non-null.
     */
    private InputMethodManager manager;

    @Override
    protected void init(Bundle savedInstanceState) {
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on the first touch-down. Focus can be null when no view holds it, and the
        // window token is null for a detached view, so both are checked before hiding.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void getSuccess(TeacherEntity teacherEntity) {
        int schoolId = teacherEntity.getResult().getSchoolId();
        String userName = teacherEntity.getResult().getUserName();
        // These writes run before the code check below, so every reply that reaches getSuccess
        // updates the "zhcc" preferences; schoolId 12, for example, is stored as the string "12".
        SharedPreferences.Editor edit = getSharedPreferences("zhcc", MODE_PRIVATE).edit();
        edit.putString("schoolid", schoolId + "");
        edit.putString("username", userName + "");
        edit.apply();
        // Only code 0 also saves through SPreference and leaves; finish removes this screen, so
        // Back from the home screen does not return here.
        if (teacherEntity.getCode() == 0) {
            SPreference.setSchoolId(teacherEntity.getResult().getSchoolId() + "", this);
            SPreference.setUserName(teacherEntity.getResult().getUserName() + "", this);
            openActivity(MainHomeActivity.class);
            finish();
        }
    }

    @Override
    public void getError(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.login)
    public void login(View view) {
        // TextUtils.isEmpty rejects only null or zero-length text, so a name of spaces passes; the
        // texts are read again for the presenter call.
        if (TextUtils.isEmpty(name.getText().toString())) {
            showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(password.getText().toString())) {
            showToast("密码不能为空");
        } else {
            getPresenter().getlogin(name.getText().toString(), password.getText().toString());
        }
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_login;
    }
}
