/*
 * Base class for a pluggable loading indicator bound to a DoubleBallSwipeRefreshLayout. It keeps
 * an enabled flag and holds back enable changes while the indicator is busy. attach adds the
 * indicator to a container, then links it to the layout. The drag and animation entry points mark
 * it busy. reset, or the end of a wrapped animation, marks it idle again, and only then is a
 * queued enable value passed to the subclass through onSetEnabled.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.load;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

/**
 * 自定义 load 样式接口.
 */
public abstract class SwipeRefreshCustomUI {
    private static final String TAG = "SwipeRefreshCustomUI";

    /**
     * Set by attach and null before it, so getSwipeRefreshLayout returns null until attach has
     * run.
     */
    private DoubleBallSwipeRefreshLayout mSwipeRefreshLayout;
    private boolean mEnabled;
    /**
     * Enable request made while busy; null means nothing is queued. It is applied and cleared once
     * the indicator turns idle.
     */
    private Boolean mPendingEnabled;

    //当前是否闲置 (闲置的时候才能修改 enabled 状态，否则先挂起，等闲置后再生效)
    private boolean mIdle = true;

    protected abstract void attachToContainer(ViewGroup container);

    protected abstract void onSetEnabled(boolean enabled);

    // 绑定到 mSwipeRefreshLayout，并把自身设置为它的 mCustomUI
    private void attachToSwipeRefreshLayout(DoubleBallSwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        // This back-reference lets the layout reach this indicator.
        mSwipeRefreshLayout.mCustomUI = this;
    }

    public void reset() {
        LogLancet.printLog(Level.D, TAG, "reset() called");

        // Turning idle here also applies any queued enable request.
        setIdle(true);
    }


    protected DoubleBallSwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    //设置是否闲置，恢复闲置时应用挂起的 enabled 状态.
    protected void setIdle(boolean idle) {
        // Only a change from busy to idle flushes the queue; repeating the current value does
        // nothing.
        if (mIdle == idle) {
            return;
        }
        mIdle = idle;
        if (idle) {
            flushPendingEnabled();
        }
    }

    private void flushPendingEnabled() {
        if (mPendingEnabled != null) {
            // mIdle is already true here, so setEnabled applies the value instead of queuing it
            // again. For example, a setEnabled(false) call made during a drag is stored, then
            // applied when the animation ends.
            setEnabled(mPendingEnabled);
            mPendingEnabled = null;
        }
    }

    //启动出来的动画
    public void playRefreshingAnim() {
        LogLancet.printLog(Level.D, TAG, "playRefreshingAnim() called");

        setIdle(false);
    }

    public void animateOffsetToStartPosition(int from, Animation.AnimationListener listener) {
        LogLancet.printLog(Level.D, TAG, "animateOffsetToStartPosition() called with: from = [" + from + "], listener = [" + listener + "]");

        setIdle(false);
    }

    public void animateOffsetToCorrectPosition(int from, Animation.AnimationListener listener) {
        LogLancet.printLog(Level.D, TAG, "animateOffsetToCorrectPosition() called with: from = [" + from + "], listener = [" + listener + "]");

        setIdle(false);
    }

    public void setRefreshing(boolean refreshing, final boolean notify) {

        LogLancet.printLog(Level.D, TAG, "setRefreshing() called with: refreshing = [" + refreshing + "], notify = [" + notify + "]");
    }

    public void moveSpinner(float dragPercent) {
        LogLancet.printLog(Level.D, TAG, "moveSpinner() called with: dragPercent = [" + dragPercent + "]");

        setIdle(false);
    }

    //包装 listener，动画结束时恢复闲置.
    public Animation.AnimationListener getAnimateOffsetToStartListener(final Animation.AnimationListener listener) {
        // The wrapper forwards each callback to listener when it is non-null. On end it runs the
        // caller's handler first and then turns idle, so a queued enable change comes after that
        // handler.
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }

                setIdle(true);
            }
        };
    }


    public final void attach(Activity activity, DoubleBallSwipeRefreshLayout swipeRefreshLayout) {
        attach((ViewGroup) activity.findViewById(android.R.id.content), swipeRefreshLayout);
        mEnabled = true;
    }

    public final void attach(ViewGroup container, DoubleBallSwipeRefreshLayout swipeRefreshLayout) {
        // The container attach runs before the layout binding, and enabled starts true without any
        // onSetEnabled call.
        attachToContainer(container);
        attachToSwipeRefreshLayout(swipeRefreshLayout);
        mEnabled = true;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        // This compares with the applied state, not the pending one, so requesting the current
        // value while busy drops an earlier opposite request that is still queued.
        if (mEnabled == enabled) {
            mPendingEnabled = null;
            return;
        }
        // While busy, a later request overwrites any earlier queued one, so only the latest is
        // applied.
        if (!mIdle) {
            mPendingEnabled = enabled;
            return;
        }

        // The state is stored before the subclass hook runs, so isEnabled already reports the new
        // value inside onSetEnabled.
        mEnabled = enabled;
        onSetEnabled(enabled);
    }
}
