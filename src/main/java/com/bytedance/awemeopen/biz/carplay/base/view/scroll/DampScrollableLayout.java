/*
 * Lets a vertical layout scroll itself between 0 and getMaxY before its content scrolls. During a
 * vertical drag it takes the moves while it can still scroll up, or scrolls back down once
 * ScrollableHelper reports the page at its top; otherwise it passes the moves to its children.
 * Children lose the gesture while the layout scrolls and regain it when it stops. All scrolling
 * goes through the clamped scrollTo, which notifies the registered OnScrollListeners, and
 * onMeasure stretches the last child so the extra range can actually be scrolled.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.bytedance.awemeopen.biz.carplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout whose header scrolls away before the page content scrolls. Its scroll range
 * runs from 0 to -minY: dragging up first scrolls this layout until the header is gone, dragging
 * down scrolls it back once the current page's content is at its top (see ScrollableHelper).
 * The last child is made taller by the scroll range, so it fills the screen once scrolled.
 */
public class DampScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        /**
         * curY is the layout's scroll from 0 to maxY.
         */
        void onScroll(int curY, int maxY);

        void onScrolled(float dx, float dy);

        /**
         * Called when a drag that scrolled this layout ends. Returning true means the listener
         * settled the position itself.
         */
        boolean onScrollEnd();
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final List<OnScrollListener> mListeners = new ArrayList<>();
    private IMotionEventConsumer motionEventConsumer;
    private final int mTouchSlop;
    private int mMinY = 0;
    private int mTabsMarginTop;
    /**
     * When false, dispatchTouchEvent skips its own drag handling and acts as a plain LinearLayout.
     */
    private boolean mDealEventMySelf = true;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mScrolling;
    private boolean mChildCancelled;

    public DampScrollableLayout(Context context) {
        this(context, null);
    }

    public DampScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DampScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AocScrollableLayout);
        mTabsMarginTop = array.getDimensionPixelSize(R.styleable.AocScrollableLayout_tabs_marginTop, 0);
        array.recycle();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public IMotionEventConsumer getMotionEventConsumer() {
        return motionEventConsumer;
    }

    public void setMotionEventConsumer(IMotionEventConsumer consumer) {
        motionEventConsumer = consumer;
    }

    /**
     * The lowest scroll position, as a negative offset; -minY is the scroll range.
     */
    public void setMinY(int minY) {
        mMinY = minY;
        requestLayout();
    }

    /**
     * The range is -minY less the tabs top margin, never below 0: minY -300 with margin 40 gives
     * 260, and minY 0 gives 0.
     */
    public int getMaxY() {
        return Math.max(0, -mMinY - mTabsMarginTop);
    }

    public void setDealEventMySelf(boolean dealEventMySelf) {
        mDealEventMySelf = dealEventMySelf;
    }

    public void registerOnScrollChangeListener(OnScrollListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterOnScrollChangeListener(OnScrollListener listener) {
        mListeners.remove(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        View last = getChildAt(count - 1);
        int others = 0;
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                others += child.getMeasuredHeight();
            }
        }
        // The last child gets what the other visible children leave, plus the scroll range. With
        // 1000px, a 300px header and a range of 260, it is measured 960px, overflowing by exactly
        // what the layout can scroll; a result of 0 or less keeps the first measurement.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - others + getMaxY();
        if (height > 0) {
            last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamping here also bounds scrollBy, which goes through scrollTo, so a drag can overshoot
        // without leaving 0 to getMaxY.
        int target = Math.max(0, Math.min(getMaxY(), y));
        int old = getScrollY();
        super.scrollTo(x, target);
        if (old != target) {
            // Listeners hear only real changes, with the applied step as dy; iterating a copy lets
            // a listener unregister during its call.
            for (OnScrollListener listener : new ArrayList<>(mListeners)) {
                listener.onScrolled(0f, target - old);
                listener.onScroll(target, getMaxY());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A consumer that returns true takes the event from this layout and all its children.
        if (motionEventConsumer != null && motionEventConsumer.onDispatchTouchEvent(ev)) {
            return true;
        }
        if (!mDealEventMySelf) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                mScrolling = false;
                mChildCancelled = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // Positive dy means the finger moved up; mLastY is updated before the slop check,
                // so the first scroll step is only the latest move.
                float dy = mLastY - y;
                mLastY = y;
                if (!mScrolling) {
                    float totalY = Math.abs(y - mDownY);
                    float totalX = Math.abs(ev.getX() - mDownX);
                    // Only a mostly vertical drag past the slop is taken; until then, moves go to
                    // the children untouched.
                    if (totalY > mTouchSlop && totalY > totalX) {
                        mScrolling = true;
                    } else {
                        break;
                    }
                }
                int curY = getScrollY();
                // Up-drags scroll the layout until the range is used up. Down-drags scroll it back
                // only while the page content is at its top, so the content returns to its own top
                // first.
                boolean scrollUp = dy > 0 && curY < getMaxY();
                boolean scrollDown = dy < 0 && curY > 0 && mHelper.isTop();
                if (scrollUp || scrollDown) {
                    scrollBy(0, Math.round(dy));
                    // Children are sent a single cancel per takeover, and the moves the layout
                    // scrolls with never reach them.
                    if (!mChildCancelled) {
                        mChildCancelled = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                if (mChildCancelled) {
                    // The children lost this gesture when the layout took it; start them again.
                    mChildCancelled = false;
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    for (OnScrollListener listener : new ArrayList<>(mListeners)) {
                        // Called for every drag that passed the slop, whether or not it moved this
                        // layout.
                        listener.onScrollEnd();
                    }
                }
                mScrolling = false;
                // Children already got a cancel, so they are not sent this up or cancel.
                if (mChildCancelled) {
                    mChildCancelled = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
