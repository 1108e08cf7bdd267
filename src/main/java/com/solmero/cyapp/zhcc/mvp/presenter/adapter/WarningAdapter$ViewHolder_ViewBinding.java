/*
 * Binds the seven views of a WarningAdapter.ViewHolder from an item view by resource id and clears
 * them again on unbind. The constructor looks up each view in source and writes it into the
 * holder's fields. unbind nulls those fields and the stored target, so each binding can be cleared
 * only once.
 */
package com.solmero.cyapp.zhcc.mvp.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

public class WarningAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private WarningAdapter.ViewHolder target;

    @UiThread
    public WarningAdapter$ViewHolder_ViewBinding(WarningAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is not of the expected class,
        // naming the field in the message.
        target.warnTag = Utils.findRequiredViewAsType(source, R.id.img_warn_tag, "field 'warnTag'", ImageView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        target.gradeClass = Utils.findRequiredViewAsType(source, R.id.grade_class, "field 'gradeClass'", TextView.class);
        target.teacherInfo = Utils.findRequiredViewAsType(source, R.id.teacher_info, "field 'teacherInfo'", TextView.class);
        target.warnNormal = Utils.findRequiredViewAsType(source, R.id.warn_normal, "field 'warnNormal'", TextView.class);
        target.warnImport = Utils.findRequiredViewAsType(source, R.id.warn_import, "field 'warnImport'", TextView.class);
        target.warnSerious = Utils.findRequiredViewAsType(source, R.id.warn_serious, "field 'warnSerious'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the seven fields the constructor assigned, so the holder no longer holds
        // the item's views.
        target.warnTag = null;
        target.courseName = null;
        target.gradeClass = null;
        target.teacherInfo = null;
        target.warnNormal = null;
        target.warnImport = null;
        target.warnSerious = null;
    }
}
