/*
 * Tracks a vertical drag that starts while the child sits at its top, and turns it into a pull
 * distance and a ratio. onInterceptTouchEvent takes over the gesture once the finger moves down
 * past the touch slop. onTouchEvent damps the movement and reports it on each move, and on release
 * either starts a refresh through startRefreshFromRelease or reports a scroll back. mRefreshing
 * blocks new pulls until setRefreshing(false) is called.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container. It draws no indicator of its own: the pull, release and refresh
 * stages go to the OnSwipeChangeListener (and to an attached SwipeRefreshCustomUI), which animate
 * the double-ball header.
 */
public class DoubleBallSwipeRefreshLayout extends FrameLayout implements ISwipeRefresh {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnSwipeChangeListener {
        /**
         * The finger moved; overScrollY is the pull distance in pixels and overScrollRatio that
         * distance over the trigger distance, capped at 1.
         */
        void onOverScroll(float overScrollY, float overScrollRatio);

        /** Released short of the trigger distance. */
        void onReleaseAndScrollBack();

        /** Released past the trigger distance; a refresh starts. */
        void onReleaseAndRefresh();

        /** setRefreshing(true) was called from code. */
        void onRefreshStartManually();

        /** The refresh ended. */
        void onRefreshFinish();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 64;

    /**
     * Package-visible so the custom UI can be attached from the same package; every use checks it
     * for null.
     */
    SwipeRefreshCustomUI mCustomUI;

    private OnRefreshListener mListener;
    private OnSwipeChangeListener mSwipeChangeListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialDownY;
    private float mOverScrollY;
    /**
     * Minimum movement in pixels before a move counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Pull distance in pixels at which a release refreshes. It is 64 dp by default, for example
     * 128 px at density 2.
     */
    private int mTriggerDistance;
    private int mProgressViewStartOffset;
    private int mProgressViewEndOffset;

    public DoubleBallSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public DoubleBallSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
        mProgressViewEndOffset = mTriggerDistance;
    }

    public void setOnSwipeChangeListener(OnSwipeChangeListener listener) {
        mSwipeChangeListener = listener;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setDistanceToTriggerSync(int distance) {
        mTriggerDistance = distance;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing, so listeners hear each start and each
        // finish once.
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (mCustomUI != null) {
            mCustomUI.setRefreshing(refreshing, false);
        }
        if (refreshing) {
            if (mCustomUI != null) {
                mCustomUI.playRefreshingAnim();
            }
            if (mSwipeChangeListener != null) {
                mSwipeChangeListener.onRefreshStartManually();
            }
        } else {
            if (mCustomUI != null) {
                mCustomUI.reset();
            }
            if (mSwipeChangeListener != null) {
                mSwipeChangeListener.onRefreshFinish();
            }
        }
    }

    @Override
    public void setProgressViewOffset(boolean scale, int start, int end) {
        mProgressViewStartOffset = start;
        mProgressViewEndOffset = end;
    }

    @Override
    public int getProgressViewStartOffset() {
        return mProgressViewStartOffset;
    }

    @Override
    public int getProgressViewEndOffset() {
        return mProgressViewEndOffset;
    }

    /**
     * True when the content can still scroll up, so a downward drag belongs to it.
     */
    public boolean canChildScrollUp() {
        // With no child there is nothing to scroll, so a pull is allowed.
        if (getChildCount() == 0) {
            return false;
        }
        View child = getChildAt(0);
        // The argument -1 asks whether the child can still scroll towards its top.
        return child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, or while the child can still scroll up, every event goes to the child
        // and no pull begins.
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                mOverScrollY = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement counts. Moving the start point by the slop measures the
                // pull from where dragging began rather than from the first touch.
                if (!mBeingDragged && ev.getY() - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                    mInitialDownY += mTouchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a refresh the event is left unhandled.
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                // Claims the gesture, so that later moves reach this view when no child took the
                // down event.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitialDownY;
                if (!mBeingDragged) {
                    // Example: with a slop of 8 px, a down at y 100 and a move to 110 gives dy 10,
                    // which passes the slop. The start becomes 108 and dy becomes 2, a pull of 1
                    // px after the 0.5 drag rate.
                    if (dy > mTouchSlop) {
                        mBeingDragged = true;
                        mInitialDownY += mTouchSlop;
                        dy -= mTouchSlop;
                    } else {
                        return true;
                    }
                }
                mOverScrollY = Math.max(0f, dy * DRAG_RATE);
                // The ratio is capped at 1 and taken as 1 when the trigger distance is zero or
                // negative, which avoids dividing by zero. For example, a 64 px pull over a 128 px
                // trigger gives 0.5.
                float ratio = mTriggerDistance <= 0 ? 1f : Math.min(1f, mOverScrollY / mTriggerDistance);
                if (mCustomUI != null) {
                    mCustomUI.moveSpinner(ratio);
                }
                if (mSwipeChangeListener != null) {
                    mSwipeChangeListener.onOverScroll(mOverScrollY, ratio);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragged = mBeingDragged;
                mBeingDragged = false;
                // A tap, or a move that never passed the slop, is not consumed.
                if (!wasDragged) {
                    return false;
                }
                // Only a lift can refresh; a cancel always scrolls back, even past the trigger.
                // With a 128 px trigger the finger must travel 256 px beyond the slop, because of
                // the 0.5 drag rate.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOverScrollY >= mTriggerDistance) {
                    startRefreshFromRelease();
                } else {
                    if (mCustomUI != null) {
                        mCustomUI.animateOffsetToStartPosition((int) mOverScrollY, null);
                        mCustomUI.reset();
                    }
                    if (mSwipeChangeListener != null) {
                        mSwipeChangeListener.onReleaseAndScrollBack();
                    }
                }
                // Reset so the next gesture starts from a pull of zero.
                mOverScrollY = 0f;
                return true;
            }
            default:
                return true;
        }
    }

    private void startRefreshFromRelease() {
        // Set before notifying, so a listener that calls isRefreshing sees true, and a
        // setRefreshing(true) made from onRefresh does nothing.
        mRefreshing = true;
        if (mCustomUI != null) {
            mCustomUI.animateOffsetToCorrectPosition((int) mOverScrollY, null);
            mCustomUI.setRefreshing(true, true);
        }
        if (mSwipeChangeListener != null) {
            mSwipeChangeListener.onReleaseAndRefresh();
        }
        if (mListener != null) {
            mListener.onRefresh();
        }
    }
}
