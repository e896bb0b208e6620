/*
 * Hosts a LongVideoCategorySwitchFragment as the only fragment of a feed screen. The screen
 * declines split mode and reports the "FEED" system UI type. onStop is routed through a static
 * helper: the regular super.onStop runs first, and afterwards a guarded pre-draw dispatch may run
 * on the decor view's ViewTreeObserver.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.category;

import android.os.Build;

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class LongVideoCategoryActivity extends AwemeFragmentActivity<LongVideoCategorySwitchFragment> {
  public LongVideoCategoryActivity() {
  }

  /**
   * Yields true only outside split mode; passing true gives false.
   */
  @Override public boolean allowShowInMode(boolean inSplitMode) {
    return !inSplitMode;
  }

  @Override
  public LongVideoCategorySwitchFragment createFragment() {
    return new LongVideoCategorySwitchFragment();
  }

  @Override public String getSystemUIType() {
    return "FEED";
  }

  @Override
  protected void onStop() {
    com_bytedance_awemeopen_biz_carplay_feed_activity_longvideo_category_LongVideoCategoryActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
  }

  public static void com_bytedance_awemeopen_biz_carplay_feed_activity_longvideo_category_LongVideoCategoryActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(LongVideoCategoryActivity activity) {
    // super.onStop must run before the extra work, so the base activity's stop handling is never
    // skipped even if later steps throw.
    activity.LongVideoCategoryActivity__onStop$___twin___();
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        // Notifies the decor view's pre-draw listeners outside a normal draw. Errors are caught
        // and dropped.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {
      }
    }
  }

  public void LongVideoCategoryActivity__onStop$___twin___() {
    super.onStop();
  }
}
