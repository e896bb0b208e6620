/*
 * Plays a swipe-up hint on a ViewPager2 by fake-dragging it part way, then letting it settle, once
 * or several times. The helper is itself the Runnable it posts to a main-looper Handler, so each
 * run() is one step of a small timeline. A zero start time begins a pass. The next 800 ms drag the
 * pager and the following 500 ms only repost. After that the drag ends, and either a new pass is
 * scheduled 2000 ms later or stop() clears everything. setLoopCount must be called before
 * showGuide to get more than one pass.
 */
package com.bytedance.auto.lite20.uishell.drag;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite.base.provider.Preference;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;

/**
 * 上滑切换视频引导
 */
public final class SwipeUpGuide2Helper implements Runnable {
  final static long START_DELAY = 0;
  final static long SWIPE_UP_DURATION = 800;
  final static long HOLD_ON_DURATION = 500;
  final static long LOOP_INTERVAL = 2000;

  static final String TAG = SwipeUpGuide2Helper.class.getSimpleName();

  final AccelerateDecelerateInterpolator mInterpolator = new AccelerateDecelerateInterpolator();

  final ViewPager2 mLayout;

  final Handler mHandler;

  View mImageView;

  /**
   * Uptime at which the current pass began; zero means no pass is running, which is how run()
   * knows to start one.
   */
  long mStartTimeMillis;

  int mTotalDistance;

  /**
   * Passes finished so far; endFakeDrag compares it with maxLoopCount - 1, so a maxLoopCount of 2
   * gives two passes, and 0 or 1 gives one.
   */
  int mLoopCount;
  int maxLoopCount;

  ViewStubProxy mGuideStub;

  public static final long SWIPE_GUIDE_DELAY_SECOND = 2;

  public static final int SWIPE_GUIDE_COUNT = 2;

  /**
   * Pixels already dragged in the current pass, kept so each step drags only the increment since
   * the last step.
   */
  float y;
  int windowHeight;

  public SwipeUpGuide2Helper(ViewPager2 layout, ViewStubProxy guideStub, int windowHeight) {
    mLayout = layout;
    mHandler = new Handler(Looper.getMainLooper());
    mGuideStub = guideStub;
    this.windowHeight = windowHeight;
  }

  /**
   * A fifth of the window height, truncated: a windowHeight of 1920 gives 384 px.
   */
  private int getTotalDistance() {
    return (int) (windowHeight * 0.2f);
  }

  /**
   * 准备开开始滑动视图
   */
  void beginFakeDrag() {
    mStartTimeMillis = SystemClock.uptimeMillis();
    mTotalDistance = getTotalDistance();
    mLayout.beginFakeDrag();
    mHandler.post(this);
  }

  /**
   * 驱动视图滑动
   *
   * @param startTimeMillis 滑动开始时间
   * @param totalDistance   滑动距离
   */
  private void fakeDragBy(long startTimeMillis, int totalDistance) {
    if (mLayout.isFakeDragging()) {
      long currentTimeMillis = SystemClock.uptimeMillis();
      long deltaTime = currentTimeMillis - startTimeMillis;
      float safeDrag = y;
      // With totalDistance 200 at 400 ms, the fraction 0.5 maps to 0.5 on the
      // accelerate-decelerate curve. y then becomes 100, and the pager is dragged by the previous
      // y minus 100, a negative step.
      float actualDistance = mInterpolator.getInterpolation(deltaTime * 1f / SWIPE_UP_DURATION);
      y = actualDistance * totalDistance;
      mLayout.fakeDragBy(safeDrag - y);
    }
    // Reposts even when no fake drag is active, so the timeline still reaches the hold and end
    // steps.
    mHandler.post(this);
  }

  /**
   * 停留一段时间
   */
  private void holdOn() {
    mHandler.post(this);
  }

  private void endFakeDrag() {
    if (mLayout.isFakeDragging()) {
      mLayout.endFakeDrag();
    }
    if (mLoopCount < maxLoopCount - 1) {
      reset();
      mLoopCount++;
      mHandler.postDelayed(this, LOOP_INTERVAL);
    } else {
      stop();
    }
  }

  @Override
  public void run() {
    // With no pages the step returns without reposting, which ends the sequence.
    if (mLayout.getChildCount() <= 0) return;
    if (mStartTimeMillis == 0) {
      // 初始化参数
      beginFakeDrag();
    } else {
      // 驱动视图上滑
      long now = SystemClock.uptimeMillis();
      // 距离动作开始的时间
      long deltaTime = now - mStartTimeMillis;
      if (deltaTime < SWIPE_UP_DURATION) {
        // 移动视图
        fakeDragBy(mStartTimeMillis, mTotalDistance);
      } else if (deltaTime < SWIPE_UP_DURATION + HOLD_ON_DURATION) {
        // 移动结束后，停留一段时间
        holdOn();
      } else {
        // 停止引导
        endFakeDrag();
      }
    }
  }

  /**
   * 显示引导
   */
  public void showGuide() {
    CubeLogger.d(TAG, "showGuide");
    // Removing pending posts first keeps two sequences from interleaving on the same Runnable.
    mHandler.removeCallbacks(this);
    mHandler.postDelayed(this, START_DELAY);
    Preference.INSTANCE.updateSwipeUpGuide();
  }

  public void stop() {
    // A null token clears every pending callback and message on this helper's own handler.
    mHandler.removeCallbacksAndMessages(null);
    reset();
    if (mLayout.isFakeDragging()) {
      mLayout.endFakeDrag();
    }
    mLoopCount = 0;
  }

  public void setLoopCount(int loopCount) {
    maxLoopCount = loopCount;
  }

  private void reset() {
    y = 0;
    mTotalDistance = 0;
    mStartTimeMillis = 0;
  }
}
