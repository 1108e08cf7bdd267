/*
 * Emoji panel that stacks a divider line, a ViewPager of face grids and a row of page dots. Face
 * image names are read from the face cache directory when the view is built and split into pages
 * of pageItemCount. Each page gets a seven-column grid whose last cell is a delete button. Pages
 * are only created when setOnFaceGridViewItemClickListener is called, which must happen before the
 * pager shows anything. A click turns the grid item id back into a face name and hands the bare
 * name, or "back" for the delete button, to that listener.
 */
package com.solmero.cyapp.baselib.widget.face;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;
import com.solmero.cyapp.baselib.utils.tools.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaceGridView extends LinearLayout {
    private Context _context;
    private ViewPager _viewPager;
    private LinearLayout _llDot;
    private ImageView dots[];
    private String facePath = "smiley";
    /**
     * Bare file names from the cache directory, in the order File.list returns them, minus the
     * delete icon and any entry containing nomedia.
     */
    public String faceNames[];// 表情名称
    private List<View> list_Views;
    private int pageItemCount = 27, viewPager_size;
    private String backBtnName = "icon_del_express_btn_normal.png";
    private OnFaceGridViewItemClickListener mOnFaceGridViewItemClickListener;
    private int viewPageHeight = 300;// viewPage高度
    private int backColor = Color.WHITE;// 背景颜色
    /**
     * Index of the page whose dot is currently shown as disabled.
     */
    private int currentIndex;

    public FaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        // initViewPage must run first because initFootDots adds its dots to the _llDot row created
        // there.
        initViewPage();
        initFootDots();
    }

    public FaceGridView(Context context) {
        super(context);
        _context = context;
        initViewPage();
        initFootDots();
    }

    private void initViewPage() {

        // Face names are appended to this path directly, so grid items and click ids are built
        // from the same concatenation.
        facePath = CacheManager.getCachePath(_context, CacheManager.TYPE_FACE);
        int height = Utils.convertDipOrPx(_context, 20);

        setOrientation(LinearLayout.VERTICAL);// 垂直
        setBackgroundColor(backColor);

        View v_line = new View(_context);
        _viewPager = new ViewPager(_context);
        _llDot = new LinearLayout(_context);

        v_line.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2));
        v_line.setBackgroundResource(R.color.color_divider);
        // The pager height is a fixed 300 raw pixels, not converted from dp.
        _viewPager.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, viewPageHeight));
        _llDot.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        _llDot.setGravity(Gravity.CENTER);// LINEAR LAYOUT的GRAVITY设置
        _llDot.setOrientation(LinearLayout.HORIZONTAL);// 水平

        addView(v_line);
        addView(_viewPager);
        addView(_llDot);

    }

    private void initFootDots() {
        File file = new File(CacheManager.getCachePath(_context, CacheManager.TYPE_FACE));
        // File.list returns null when the path is not a readable directory, which leaves faceNames
        // empty and gives no pages.
        String[] array = file.list();
        List<String> list = new ArrayList<>();

        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                if (!array[i].contains("icon_del_express_btn_normal")
                        && !array[i].contains("nomedia")) {
                    list.add(array[i]);
                }
            }
        }
        faceNames = new String[list.size()];
        list.toArray(faceNames);
        list.clear();

        // With the default 27 per page, 40 faces give ceil(40 / 27) = 2 pages, and 0 faces give 0.
        viewPager_size = (int) Math.ceil((double) faceNames.length / pageItemCount);

        if (viewPager_size > 0) {// dots
            // A single page hides the dot row and skips the dot setup below.
            if (viewPager_size == 1) {
                _llDot.setVisibility(View.GONE);
            } else {
                _llDot.setVisibility(View.VISIBLE);
                int width = Utils.convertDipOrPx(_context, 5);
                int height = Utils.convertDipOrPx(_context, 5);
                if (Utils.getScreenWidth(_context) > 480) {
                    width = width + 20;
                    height = height + 5;
                } else {
                    width = width + 10;
                }

                for (int i = 0; i < viewPager_size; i++) {
                    ImageView imageView = new ImageView(_context);
                    imageView.setTag(i);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                            width, height);
                    imageView.setImageResource(R.drawable.select_dots);
                    imageView.setEnabled(false);
                    imageView.setLayoutParams(param);
                    _llDot.addView(imageView);

                }
            }

        }

        // This also runs for zero pages, giving an empty dots array, and the length check below
        // guards that case.
        if (1 != viewPager_size) {
            dots = new ImageView[viewPager_size];
            for (int i = 0; i < viewPager_size; i++) {
                dots[i] = (ImageView) _llDot.getChildAt(i);
                dots[i].setEnabled(true);
                dots[i].setTag(i);

            }

            // Every dot is enabled, then the dot for the current page is disabled, so the disabled
            // state marks the visible page.
            currentIndex = 0;
            if (dots.length > 0 && dots[currentIndex] != null) {
                dots[currentIndex].setEnabled(false);
            }
            _viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public void onPageSelected(int position) {
                    setCurDot(position);

                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    /**
     * 设置当前的小点的位置
     */
    private void setCurDot(int positon) {
        // Ignores positions outside the page range and repeat selections; otherwise it swaps which
        // dot is disabled.
        if (positon < 0 || positon > viewPager_size - 1
                || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = positon;
    }

    /**
     * 根据每个GridView的位置，将相应的表情名称取给取出来
     */
    private String[] getGridViewData(int position) {
        // Page 1 of 40 faces takes startPos 27 and endPos 54, clamped to 40, so the array holds 13
        // faces plus one slot for the delete button, 14 in all.
        int startPos = (position + 1 - 1) * pageItemCount;
        int endPos = (position + 1) * pageItemCount;
        if (endPos > faceNames.length) {
            endPos = faceNames.length;
        }
        // 多留一个位置给删除按钮
        String[] array = new String[endPos - startPos + 1];
        for (int i = startPos, j = 0; i < endPos; i++, j++) {
            array[j] = facePath + faceNames[i];
        }
        array[array.length - 1] = facePath + backBtnName;
        return array;

    }

    /**
     * 根据每个GridView的位置，相应得到每个ViewPage
     */
    private View getViewPagerItem(int position) {
        View layout = LayoutInflater.from(_context).inflate(
                R.layout.item_face_viewpage, null);// 表情布局
        GridView gridView = (GridView) layout.findViewById(R.id.gl);
        // Seven columns fit the 27 faces plus the delete button as four full rows.
        gridView.setNumColumns(7);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);
        gridView.setBackgroundColor(Color.TRANSPARENT);// 设置GridView的背景颜色为透明
        gridView.setAdapter(new FaceAdapter(_context, getGridViewData(position)));

        // id is the hash of the clicked cell's full path from FaceAdapter; every face whose path
        // hashes to it is reported.
        gridView.setOnItemClickListener((parent, view, itemPosition, id) -> {
            for (int i = 0; i < faceNames.length; i++) {
                if ((facePath + faceNames[i]).hashCode() == id) {
                    String fileName = faceNames[i];
                    // Keeps the part of the last path segment before its first dot, so "smile.png"
                    // is reported as "smile".
                    String[] splitString = fileName.split(File.separator);
                    String name = splitString[splitString.length - 1];
                    String result[] = name.split("\\.");
                    mOnFaceGridViewItemClickListener.onFaceItemClick(result[0]);
                }
            }
            // The delete cell is reported as the fixed word "back" rather than as a face name.
            if ((facePath + backBtnName).hashCode() == id) {
                mOnFaceGridViewItemClickListener.onFaceItemClick("back");
            }

        });

        return layout;
    }

    /**
     * 设置表情的点击事件
     */
    public void setOnFaceGridViewItemClickListener(
            OnFaceGridViewItemClickListener listener) {
        mOnFaceGridViewItemClickListener = listener;
        // Each call rebuilds every page and sets a fresh adapter; the click lambdas read the
        // listener field at click time, so the latest listener gets the events.
        list_Views = new ArrayList<>();
        for (int i = 0; i < viewPager_size; i++) {
            list_Views.add(getViewPagerItem(i));
        }

        _viewPager.setAdapter(new ViewPageAdapter(list_Views));
    }

    /**
     * OnFaceGridViewItemClickListener  表情的点击事件接口,这里回调的是表情的名称
     */
    public interface OnFaceGridViewItemClickListener {
        void onFaceItemClick(String faceName);
    }

}
