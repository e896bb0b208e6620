/*
 * Pull-to-refresh indicator view for SmoothRefreshLayout that shows a centered double-color ball
 * animation. Every constructor calls init, which adds a fixed-size animation child. The layout's
 * refresh callbacks then start the animation on prepare and begin, and stop it on complete and
 * reset, logging each transition. Subclasses choose the indicator type and style through getType
 * and getStyle.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.view.load.DoubleColorBallAnimationView;
import com.bytedance.awemeopen.infra.base.log.AoLogger;

import me.dkzwm.widget.srl.extra.IRefreshView;

import me.dkzwm.widget.srl.indicator.IIndicator;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class AbsDoubleColorBallView<T extends IIndicator> extends FrameLayout implements IRefreshView<T> {

    private static final String TAG = "AbsDoubleColorBallView";
    /**
     * Created in init and started or stopped by the refresh callbacks below.
     */
    private DoubleColorBallAnimationView mAnimView;

    public AbsDoubleColorBallView(Context context) {
        super(context);
        init();
    }

    public AbsDoubleColorBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsDoubleColorBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AbsDoubleColorBallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Adds a square child whose two sides both come from dimen_standard_32, centered in this
     * frame.
     */
    public void init() {
        LayoutParams lp = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_standard_32),
            getResources().getDimensionPixelSize(R.dimen.dimen_standard_32));
        lp.gravity = Gravity.CENTER;
        mAnimView = new DoubleColorBallAnimationView(getContext());
        addView(mAnimView, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public abstract int getType();

    @Override
    public abstract int getStyle();

    /**
     * Same dimension as the animation child, so the refresh area is exactly as tall as the balls.
     */
    @Override
    public int getCustomHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dimen_standard_32);
    }

    /**
     * Finger release and position changes are ignored, since the animation follows refresh state
     * alone and not pull distance.
     */
    @Override
    public void onFingerUp(final SmoothRefreshLayout frame, final T indicator) {
    }

    /**
     * Both prepare and begin start the animation, so it runs from whichever of the two the layout
     * calls first.
     */
    @Override
    public void onRefreshPrepare(final SmoothRefreshLayout frame) {
        if (mAnimView != null) {
            mAnimView.startAnimate();
        }
        AoLogger.d(TAG, "onRefreshPrepare");
    }

    @Override
    public void onRefreshBegin(final SmoothRefreshLayout frame, final T indicator) {
        if (mAnimView != null) {
            mAnimView.startAnimate();
        }
        AoLogger.d(TAG, "onRefreshBegin");
    }

    /**
     * Stops whether or not the refresh succeeded; onReset below stops it as well.
     */
    @Override
    public void onRefreshComplete(final SmoothRefreshLayout frame, final boolean isSuccessful) {
        if (mAnimView != null) {
            mAnimView.stopAnimate();
        }
        AoLogger.d(TAG, "onRefreshComplete");
    }

    @Override
    public void onReset(final SmoothRefreshLayout frame) {
        if (mAnimView != null) {
            mAnimView.stopAnimate();
        }
        AoLogger.d(TAG, "onReset");
    }

    @Override
    public void onRefreshPositionChanged(final SmoothRefreshLayout frame, final byte status, final T indicator) {
    }

    @Override
    public void onPureScrollPositionChanged(final SmoothRefreshLayout frame, final byte status, final T indicator) {
    }
}
