/*
 * Hosts a SelectedSwitchFeedFragment as the only fragment of a feed screen that refuses split mode
 * and reports "FEED" as its system UI type. onStop delegates to a static helper that first
 * performs the base stop and then, on API 21+ with an EnterTransitionCrashOptimizer context
 * present, forces a pre-draw notification on the decor view.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.selected;

import android.os.Build;

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class SelectedFeedActivity extends AwemeFragmentActivity<SelectedSwitchFeedFragment> {
  public SelectedFeedActivity() {
  }

  /**
   * Returns true only when inSplitMode is false.
   */
  @Override public boolean allowShowInMode(boolean inSplitMode) {
    return !inSplitMode;
  }

  @Override
  public SelectedSwitchFeedFragment createFragment() {
    return new SelectedSwitchFeedFragment();
  }

  @Override public String getSystemUIType() {
    return "FEED";
  }

  @Override
  protected void onStop() {
    com_bytedance_awemeopen_biz_carplay_feed_activity_selected_SelectedFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
  }

  public static void com_bytedance_awemeopen_biz_carplay_feed_activity_selected_SelectedFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(SelectedFeedActivity activity) {
    activity.SelectedFeedActivity__onStop$___twin___();
    // If either check fails, nothing happens after the base stop. Inside the try block, every
    // Throwable is swallowed.
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {
      }
    }
  }

  public void SelectedFeedActivity__onStop$___twin___() {
    super.onStop();
  }
}
