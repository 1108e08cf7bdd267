/*
 * Both constructors end in the same lookup. The one-argument form searches the activity's decor
 * view, so it works only after the activity's layout has been set. A missing id makes the lookup
 * throw, and the message names the field or method involved.
 */
package com.solmero.cyapp.zhcc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the photo view of PhotoDetailActivity and sends btn_return_detail_image clicks to
 * onViewClicked. unbind() clears both.
 */
public class PhotoDetailActivity_ViewBinding implements Unbinder {
    private PhotoDetailActivity target;

    /**
     * The button is bound only to a method, so the activity keeps no field for it. This reference
     * is what lets unbind() remove the click listener.
     */
    private View btnReturnDetailImageView;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.imagePhotoDetail = Utils.findRequiredViewAsType(source, R.id.image_photo_detail, "field 'imagePhotoDetail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_return_detail_image, "method 'onViewClicked'");
        btnReturnDetailImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDetailActivity target = this.target;
        // Because target is cleared first, a second unbind() throws here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagePhotoDetail = null;

        btnReturnDetailImageView.setOnClickListener(null);
        btnReturnDetailImageView = null;
    }
}
