package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down. Touches reach the ViewPager code with x and y swapped, and
 * a page transformer moves each page from its horizontal slot to the matching vertical one.
 * <p>
 * setInNest(true) is for a page that holds a ChartScrollView: the pager then takes a gesture
 * from its children only once a child hands it back with requestDisallowInterceptTouchEvent(false)
 * (ChartScrollView does so when pulled past its top or bottom).
 */
public class VerticalViewPager extends ViewPager {
    private boolean mInNest;
    private boolean mHandedBack;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
    }

    public void setInNest(boolean inNest) {
        mInNest = inNest;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        mHandedBack = !disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHandedBack = false;
        } else if (mInNest && !mHandedBack) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The children get the event in their own coordinates again.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * ViewPager would test the children for horizontal scrolling at the swapped point, which means
     * nothing here; nested scrolling views stop this pager with requestDisallowInterceptTouchEvent.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return false;
    }

    /**
     * Pages are reported as vertical scrolling, so an outer HorizontalViewPager can still page
     * sideways over this one.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }
}
