/*
 * Shows a fixed drawable in an ImageView sized to fill the screen width with its aspect ratio
 * kept, then attaches PhotoView so the image can be pinch-zoomed and panned. onCreate must bind
 * views before displayImage runs, because the sizing writes to the bound ImageView.
 */
package com.solmero.cyapp.zhcc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDetailActivity extends Activity{



    private float scale;

    @BindView(R.id.image_photo_detail)
    ImageView imagePhotoDetail;

    @OnClick(R.id.btn_return_detail_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_return_detail_image:

                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_photo_detail);
        ButterKnife.bind(this);
        displayImage();
        // The attacher takes over touch handling on the bound ImageView and is created only after
        // the view's size has been set.
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imagePhotoDetail);

    }
    private void displayImage(){
        Bitmap mPhotoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_goods_chose_image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int phoneHeight = mPhotoBitmap.getHeight();
        int phoneWidth = mPhotoBitmap.getWidth();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        // Scale is screen width over bitmap width, and the height is scaled by the same factor: a
        // 400x300 bitmap on a 1080-pixel-wide screen gives scale 2.7 and height 810.
        scale = (float) width / phoneWidth;
        int h = (int) (phoneHeight * scale);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, h);
        imagePhotoDetail.setLayoutParams(linearParams);
    }

}
