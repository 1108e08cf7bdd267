/*
 * A ScrollView that, when a VerticalViewPager is given through setPager, shares vertical drags
 * with it. It tells the pager not to intercept while the scroll view can still scroll, and lets
 * the pager intercept once a drag pushes past the top or bottom. Without a pager, onTouchEvent
 * instead drops move events that push past either edge. Both paths record the down Y and compare
 * each move against it.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Describe：带ViewPager的ScrollView
 */
public class ChartScrollView extends ScrollView {

    private VerticalViewPager mPager;
    private int downY = 0;
    private int downX = 0;

    public ChartScrollView(Context context) {
        super(context);
    }

    public ChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChartScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPager != null) {
            showDispatch(event);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * A down event always blocks pager interception. On a move, interception is allowed again when
     * dragging downward with scrollY at 0 or less, or dragging upward with scrollY plus measured
     * height at or past the child's height. For example, height 800, child 1200 and scrollY 400
     * give 1200 ≥ 1200, so an upward drag goes to the pager.
     */
    private void showDispatch(MotionEvent event) {
        View child = getChildAt(0);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                downX = (int) event.getX();
                mPager.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (downY < event.getY() && getScrollY() <= 0) { // 下拉
                    mPager.requestDisallowInterceptTouchEvent(false);
                } else if (downY > event.getY() && child != null && getScrollY() + getMeasuredHeight() >= child.getMeasuredHeight()) {
                    mPager.requestDisallowInterceptTouchEvent(false);
                } else {
                    mPager.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPager == null) {
            return showTouch(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returning false for a move past an edge skips ScrollView's handling of that event; for
     * example, at scrollY 0 a finger moving from y 100 to 140 returns false.
     */
    private boolean showTouch(MotionEvent event) {
        View child = getChildAt(0);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY > event.getY() && child != null && getScrollY() + getMeasuredHeight() >= child.getMeasuredHeight()) {
                    // 上拉
                    return false;
                } else if (downY < event.getY() && getScrollY() <= 0) {
                    // 下拉
                    return false;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setPager(VerticalViewPager vp) {
        this.mPager = vp;
    }
}
