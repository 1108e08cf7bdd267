/*
 * Stores two radio buttons and the content frame on MainHomeActivity, searching the decor view
 * unless another root is passed. Both buttons funnel into the same onClick, so the activity can
 * only tell them apart by the view it receives.
 */
package com.solmero.cyapp.zhcc.mvp.ui.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmero.cyapp.zhcc.R;

/**
 * Binds the two bottom tabs and the fragment container of MainHomeActivity. Both tabs call onClick,
 * which shows the matching fragment. unbind() clears all of it.
 */
public class MainHomeActivity_ViewBinding implements Unbinder {
    private MainHomeActivity target;

    /**
     * Each tab keeps its own reference so unbind() can take its listener off. The tabs share the
     * onClick method, but each has its own listener object.
     */
    private View courseView;
    private View earlyView;

    @UiThread
    public MainHomeActivity_ViewBinding(MainHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.course, "field 'course' and method 'onClick'");
        target.course = Utils.castView(view, R.id.course, "field 'course'", RadioButton.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view. It is the only thing that tells the shared onClick which
                // tab fired.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.early, "field 'early' and method 'onClick'");
        target.early = Utils.castView(view, R.id.early, "field 'early'", RadioButton.class);
        earlyView = view;
        // The debounce flag is static, so it covers both tabs. A tap on early right after a tap on
        // course, before the main thread turns clicks back on, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The content frame is bound last and has no listener, so unbind() only nulls it.
        target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.course = null;
        target.early = null;
        target.idContent = null;

        courseView.setOnClickListener(null);
        courseView = null;
        earlyView.setOnClickListener(null);
        earlyView = null;
    }
}
