/*
 * Fills four fields of LoginActivity and routes button clicks to it. The one-argument constructor
 * searches the window's decor view, so the layout must already be set. Any missing id throws at
 * its lookup.
 */
package com.solmero.cyapp.zhcc.mvp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds the login form of LoginActivity and sends login button clicks to login. unbind() clears
 * all of it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // The view is looked up once and used twice: castView checks that it is a Button for the
        // field, and the same view gets the click listener. The message names both uses, so a
        // missing id reports each.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        loginView = view;
        // The listener drops a click while ButterKnife's shared static flag is off. Each accepted
        // click turns the flag off and posts a runnable that turns it on again, so a double tap
        // calls login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPassword = null;
        target.name = null;
        target.password = null;
        target.login = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
