/*
 * A thin marker view that draws a dashed white vertical line, topped either by a red-and-white dot
 * or, in no-dot mode, by a text label halfway down. The owner feeds touch events to handEvent,
 * which drags the view sideways by calling layout, clamped between an 8 dp left margin and a bound
 * derived from mLeftMax. dispatchTouchEvent stops the parent, an attached HorizontalViewPager and
 * ScrollView from intercepting, so the gesture stays here. onTouchEvent records velocity and
 * consumes every event. smoothScrollTo animates the view's content offset through the Scroller and
 * computeScroll.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.solmero.cyapp.baselib.R;

public class ScrollTimeLine extends View {
    public static int SNAP_VELOCITY = 600;
    private static final int TOUCH_STATE_STOP = 0; // 停止状态
    private static final int TOUCH_STATE_FLING = 1; // 快速滑动状态
    /**
     * True from the first move past touch slop until ACTION_UP; callers read it through isDrag().
     */
    private boolean isDrag = false;

    public boolean isDrag() {
        return isDrag;
    }

    private int touchState = TOUCH_STATE_STOP;
    /**
     * Defaults to 40 px; when attributes are present, initAttrs replaces it with the attribute
     * value or 50. The line runs down to the larger of this and the view height.
     */
    private float mLineHeight = 40;
    private boolean isDrawCircle = false;
    private int mSlop;
    /**
     * Starts as screen width minus 96 dp; setLeftMax overrides it. handEvent uses it as the
     * right-hand limit of a drag.
     */
    private float mLeftMax;
    private float mRadius = 10;
    private String mMarker = "";
    private boolean isLeft = false;
    private HorizontalViewPager mPager;
    private ScrollView mScroll;

    public ScrollTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must be set before initView, which reads it for WindowManager, Scroller and
        // ViewConfiguration.
        mContext = context;
        initView();
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScrollTimeLineView);
            mLineHeight = typedArray.getDimension(R.styleable.ScrollTimeLineView_lineHeight, 50);
            isDrawCircle = typedArray.getBoolean(R.styleable.ScrollTimeLineView_isDrawCircle, false);
            typedArray.recycle();
        }
    }

    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;
    private void initView() {

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        // For example, a 1080 px screen at 420dpi gives 96 dp = 252 px, so mLeftMax = 828.
        mLeftMax = width - dip2px(96);

        mPaint = new Paint();
        //设置画笔颜色
        mPaint.setColor(Color.YELLOW);
        //设置画笔风格
        mPaint.setStyle(Paint.Style.FILL);

        //设置画笔宽度
        mPaint.setStrokeWidth(16);

        mScroller = new Scroller(mContext);
        // In handEvent, movement smaller than this since the down point is ignored.
        mSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

    }

    private int width;
    private int height;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached so handEvent can keep the view's size when it calls layout.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float centerX = getMeasuredWidth() / 2.0F;

        if (isDrawCircle) {
            mPaint.setColor(Color.RED);

            mPaint.setStyle(Paint.Style.FILL);
            // A 3 dp radius with the red circle centered at y = radius touches the top edge; the
            // white inner circle has half that radius.
            mRadius = dip2px(3);
            mPaint.setStrokeWidth(mRadius / 2);
            canvas.drawCircle(centerX, mRadius, mRadius, mPaint);

            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1);
            canvas.drawCircle(centerX, mRadius, mRadius / 2, mPaint);
        }

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        //虚线(实长，虚长，偏移量)
        mPaint.setPathEffect(new DashPathEffect(new float[]{dip2px(1.2f), dip2px(1.0f)}, 0));
        float endY = Math.max(getHeight(), mLineHeight);
        // Starts below the dot, at twice the radius, when the dot is drawn; otherwise it starts at
        // the top.
        canvas.drawLine(centerX, isDrawCircle ? mRadius * 2 : 0, centerX, endY, mPaint);
        // Only the line is dashed: the label and the next draw's dot use the same paint.
        mPaint.setPathEffect(null);

        // The label shows only in no-dot mode after setMarker(..., true). With the paint's default
        // left alignment, the text begins at the line and sits halfway down it.
        if (!isDrawCircle && isDraw) {
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(4);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(dip2px(12));
            canvas.drawText(mMarker, centerX, endY / 2, mPaint);
        }
    }

    /**
     * For example, dip2px(96) at 420dpi is 96 × 2.625 = 252.
     */
    private float dip2px(float dpValue) {
        // Float division, so 420dpi gives 2.625 and 120dpi gives 0.75.
        final float scale = getResources().getDisplayMetrics().densityDpi / 160f;
        return (dpValue * scale);
    }

    private Context mContext;
    private Paint mPaint;

    //复写这个函数可以阻止viewPager拦截事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Requested on every event, including down, so none of these parents can take the gesture
        // once it starts here.
        if (mPager != null) {
            mPager.requestDisallowInterceptTouchEvent(true);
        }
        if (mScroll != null) {
            mScroll.requestDisallowInterceptTouchEvent(true);
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily on the first event and released in handEvent's ACTION_UP. Returning true
        // keeps the rest of the gesture coming here.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);  // 将event添加到追踪的列表中
        super.onTouchEvent(event);
        return true;
    }

    private Scroller mScroller;

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current position and posts another redraw until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Positions are compared only with the down position, so the coordinate frame the caller uses
     * matters only through differences.
     */
    public void handEvent(MotionEvent event) {
        float x;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                // A new touch stops any running smoothScrollTo animation.
                if (mScroller != null && !mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Nulled after recycling, so the next onTouchEvent obtains a fresh tracker.
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000); // 初始化速率的单位为像素/秒
                    velocityTracker.getXVelocity();//x方向的滑动速度;
                    velocityTracker.clear();
                    velocityTracker.recycle();  // 回收
                    velocityTracker = null;
                }

                touchState = TOUCH_STATE_STOP;
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY() - downY;
                x = event.getX() - downX;
                // Nothing moves until the finger passes slop on either axis. A mostly vertical
                // move past slop still applies the horizontal offset.
                if (Math.abs(x) > mSlop || Math.abs(y) > mSlop) {
                    int left = (int) (getLeft() + x);
                    int right = left + width;
                    int top = getTop();
                    int bottom = top + height;
                    isDrag = true;

                    // Pins to the 8 dp margin (21 px at 420dpi) when the view is already inside
                    // the margin or the new left would be negative.
                    if (getLeft() < dip2px(8) || left < 0) {
                        left = (int) dip2px(8);
                        right = left + width;
                        layout(left, top, right, bottom);
                    } else if (left > mLeftMax - getMeasuredWidth()/2 - dip2px(4)) {
                        left = (int) mLeftMax - getMeasuredWidth()/2 - (int) dip2px(4);
                        right = left + width;
                        layout(left, top, right, bottom);
                    } else {
                        layout(left, top, right, bottom);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchState = TOUCH_STATE_STOP;
                break;
            default:
                break;
        }
    }

    /**
     * Moves the view's content offset, not its position, over 500 ms. For example, scrollX 0 and
     * destX 100 give a delta of 100; invalidate starts the computeScroll loop.
     */
    public void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        mScroller.startScroll(scrollX, 0, delta, 0, 500); // 500ms内滑回destX
        invalidate();
    }

    private OnScrollPositionListener mListener;

    public void setListener(OnScrollPositionListener mListener) {
        this.mListener = mListener;
    }

    private boolean isDraw;
    public void setMarker(String mMarker, boolean isDraw) {
        this.mMarker = mMarker;
        this.isDraw = isDraw;
        postInvalidate();
    }

    public void setLeftMax(float mLeftMax) {
        this.mLeftMax = mLeftMax;
        postInvalidate();
    }

    /**
     * These are the parents that dispatchTouchEvent stops from intercepting; either may be null.
     */
    public void setPager(HorizontalViewPager mPager, ScrollView mScroll) {
        this.mPager = mPager;
        this.mScroll = mScroll;

        postInvalidate();
    }

    public interface OnScrollPositionListener {
        void toPosition(float px, float time);
    }
}
