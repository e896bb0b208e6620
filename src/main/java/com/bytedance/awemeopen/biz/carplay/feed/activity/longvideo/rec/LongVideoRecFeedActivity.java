/*
 * Hosts a LongVideoRecSwitchFeedFragment as the single fragment of a feed screen that is shown
 * only outside split mode, with system UI type "FEED". Stopping runs super.onStop through a helper
 * method and then, when EnterTransitionCrashOptimizer.getContext() is non-null on API 21 or newer,
 * dispatches a pre-draw pass on the decor view.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.rec;

import android.os.Build;

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class LongVideoRecFeedActivity extends AwemeFragmentActivity<LongVideoRecSwitchFeedFragment> {
  public LongVideoRecFeedActivity() {
  }

  /**
   * Negates the flag: false in split mode, true otherwise.
   */
  @Override public boolean allowShowInMode(boolean inSplitMode) {
    return !inSplitMode;
  }

  @Override
  public LongVideoRecSwitchFeedFragment createFragment() {
    return new LongVideoRecSwitchFeedFragment();
  }

  @Override public String getSystemUIType() {
    return "FEED";
  }

  @Override
  protected void onStop() {
    com_bytedance_awemeopen_biz_carplay_feed_activity_longvideo_rec_LongVideoRecFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
  }

  public static void com_bytedance_awemeopen_biz_carplay_feed_activity_longvideo_rec_LongVideoRecFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(LongVideoRecFeedActivity activity) {
    activity.LongVideoRecFeedActivity__onStop$___twin___();
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Any Throwable from reaching the window, decor view or observer is ignored, so onStop still
      // completes normally.
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {
      }
    }
  }

  public void LongVideoRecFeedActivity__onStop$___twin___() {
    super.onStop();
  }
}
