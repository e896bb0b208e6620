/*
 * Hosts a HotSwitchFeedFragment as the only fragment of a feed screen that refuses split mode and
 * reports the "FEED" system UI type. Its onStop goes through a static helper that first runs the
 * normal super.onStop and only then may force a pre-draw pass on the window's decor view.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.hot;

import android.os.Build;

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class HotFeedActivity extends AwemeFragmentActivity<HotSwitchFeedFragment> {
  public HotFeedActivity() {
  }

  /**
   * Returns false whenever inSplitMode is true, so this screen is only allowed outside split mode.
   */
  @Override public boolean allowShowInMode(boolean inSplitMode) {
    return !inSplitMode;
  }

  @Override
  public HotSwitchFeedFragment createFragment() {
    return new HotSwitchFeedFragment();
  }

  @Override public String getSystemUIType() {
    return "FEED";
  }

  @Override
  protected void onStop() {
    com_bytedance_awemeopen_biz_carplay_feed_activity_hot_HotFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
  }

  public static void com_bytedance_awemeopen_biz_carplay_feed_activity_hot_HotFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(HotFeedActivity activity) {
    activity.HotFeedActivity__onStop$___twin___();
    // The pre-draw dispatch runs only when EnterTransitionCrashOptimizer has a context and the
    // device is on API 21 or later. Any Throwable from it is swallowed, so stopping cannot fail
    // here.
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {
      }
    }
  }

  public void HotFeedActivity__onStop$___twin___() {
    super.onStop();
  }
}
