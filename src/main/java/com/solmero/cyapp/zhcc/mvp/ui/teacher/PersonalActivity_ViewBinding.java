/*
 * Looks up the tabs, pager, title bar and back image in the window's decor view unless another
 * root is passed. All four ids are required, and a missing one throws with its field or method
 * named.
 */
package com.solmero.cyapp.zhcc.mvp.ui.teacher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.baselib.widget.HorizontalViewPager;
import com.solmero.cyapp.zhcc.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs, the pager and the title bar of PersonalActivity and sends img_back clicks to
 * finishCurrent. unbind() clears all of it.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
    private PersonalActivity target;

    private View imgBackView;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // The pager view must be a HorizontalViewPager from baselib.widget. A plain ViewPager in
        // the layout would fail the type check.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HorizontalViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        // img_back has no field on the activity, so this binding keeps the only reference to it in
        // imgBackView, for use by unbind().
        view = Utils.findRequiredView(source, R.id.img_back, "method 'finishCurrent'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // finishCurrent takes no argument, so the clicked view p0 is not passed on. The
                // shared debounce still lets only one click through until the main thread turns
                // clicks back on.
                target.finishCurrent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.viewpager = null;
        target.toolbar = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
