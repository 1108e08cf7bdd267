/*
 * Looks up the profile views of a BasicFragment inside a given root view, stores them in the
 * fragment's fields, and wires two of the texts to fragment handlers. The constructor does every
 * lookup in one pass and stops at the first missing or mistyped view. unbind reverses it by
 * nulling each field and detaching both listeners. The private target reference serves as the
 * bound flag, so unbind is only valid once, after a constructor call that returned.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds the profile fields of BasicFragment. The result and warn texts are also click sources for
 * showCourseResult and showStudentWarn. unbind() clears all of it.
 */
public class BasicFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind. Null here means the bindings are gone.
     */
    private BasicFragment target;

    /**
     * Kept only so unbind can detach the click listener. The fragment's own field holds the same
     * view, cast to TextView.
     */
    private View resultView;
    private View warnView;

    @UiThread
    public BasicFragment_ViewBinding(final BasicFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type. The quoted text names the field in
        // that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
        // The field name and the layout id differ here (studentId against id), and a lookup error
        // quotes the field name, not the id. The same holds for dateH and dateW with their date
        // ids.
        target.studentId = Utils.findRequiredViewAsType(source, R.id.id, "field 'studentId'", TextView.class);
        target.classes = Utils.findRequiredViewAsType(source, R.id.classes, "field 'classes'", TextView.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
        target.dateH = Utils.findRequiredViewAsType(source, R.id.height_date, "field 'dateH'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
        target.dateW = Utils.findRequiredViewAsType(source, R.id.weight_date, "field 'dateW'", TextView.class);
        // Found as a plain View first, so the same object can be cast for the field and also kept
        // in resultView for unbinding. The description names both the field and the handler, so a
        // failure points at either use.
        view = Utils.findRequiredView(source, R.id.result, "field 'result' and method 'showCourseResult'");
        target.result = Utils.castView(view, R.id.result, "field 'result'", TextView.class);
        resultView = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the handler on the fragment captured at bind time and passes the tapped
                // view on unchanged.
                target.showCourseResult(p0);
            }
        });
        target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", TextView.class);
        view = Utils.findRequiredView(source, R.id.warn, "field 'warn' and method 'showStudentWarn'");
        target.warn = Utils.castView(view, R.id.warn, "field 'warn'", TextView.class);
        warnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showStudentWarn(p0);
            }
        });
        target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", TextView.class);
        target.watch = Utils.findRequiredViewAsType(source, R.id.watch, "field 'watch'", TextView.class);
        target.guardian = Utils.findRequiredViewAsType(source, R.id.guardian, "field 'guardian'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.ill = Utils.findRequiredViewAsType(source, R.id.ill, "field 'ill'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first. The two listener views below are never null here, since
        // the constructor throws before it returns if either lookup fails.
        target.name = null;
        target.head = null;
        target.gender = null;
        target.studentId = null;
        target.classes = null;
        target.height = null;
        target.dateH = null;
        target.weight = null;
        target.dateW = null;
        target.result = null;
        target.disease = null;
        target.warn = null;
        target.face = null;
        target.watch = null;
        target.guardian = null;
        target.phone = null;
        target.address = null;
        target.ill = null;

        // Removing the listeners drops their captured references to the fragment.
        resultView.setOnClickListener(null);
        resultView = null;
        warnView.setOnClickListener(null);
        warnView = null;
    }
}
