/*
 * Binds the seven views of a StudentWarnAdapter.ViewHolder from an item view by resource id, and
 * clears them again on unbind. The constructor finds each view in source and stores it in the
 * holder's package-visible fields. unbind nulls those same fields and the stored target, so each
 * binding can be cleared only once.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class StudentWarnAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set to null by unbind, which marks the binding
     * as cleared.
     */
    private StudentWarnAdapter.ViewHolder target;

    @UiThread
    public StudentWarnAdapter$ViewHolder_ViewBinding(StudentWarnAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required-view helper, which throws if the id is missing
        // from source or the view is not of the given class; the quoted text names the field in
        // that error.
        target.content = Utils.findRequiredViewAsType(source, R.id.lnl_content, "field 'content'", LinearLayout.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.txt_warn_state, "field 'state'", TextView.class);
        target.unread = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'unread'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
        target.teacher = Utils.findRequiredViewAsType(source, R.id.txt_warn_teacher, "field 'teacher'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentWarnAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the item's views; the fields mirror
        // the ones assigned in the constructor.
        target.content = null;
        target.state = null;
        target.unread = null;
        target.time = null;
        target.degree = null;
        target.teacher = null;
        target.arrow = null;
    }
}
