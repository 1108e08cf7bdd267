/*
 * A ViewPager whose paging can be switched off, and which searches VerticalViewPager children for
 * horizontally scrollable content under a drag. When mScrollAble is false, both the intercept and
 * touch handlers return false, so the pager neither steals nor handles gestures.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HorizontalViewPager extends ViewPager {
    private int mLastX;
    private int mLastY;
    /**
     * Starts true, so the pager pages normally until setScrollAble(false) is called.
     */
    private boolean mScrollAble = true;

    public HorizontalViewPager(Context context) {
        this(context, null);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollAble) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (!mScrollAble) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollAble(boolean scrollAble) {
        mScrollAble = scrollAble;
    }

    public boolean isScrollAble() {
        return mScrollAble;
    }

    /*
     * 该方法用于上下左右滑动判断，处理滑动冲突
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Children are tried from last to first. The point is moved into each child's frame by
        // adding the container's scroll and subtracting the child's left and top; for example,
        // x=100, scrollX=0 and child left 80 gives a child x of 20. The first child under the
        // point that can scroll wins. Views other than VerticalViewPager are not searched.
        if (v instanceof VerticalViewPager) {
            VerticalViewPager h = (VerticalViewPager) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            for (int i = h.getChildCount() - 1; i >= 0; i--) {
                View child = h.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() && y + scrollY >= child.getTop()
                    && y + scrollY < child.getBottom() &&
                    canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // A positive dx asks whether v can scroll in the negative direction. When checkV is false,
        // v itself is excluded and only the descendants searched above count.
        return checkV && v.canScrollHorizontally(-dx);
    }
}
