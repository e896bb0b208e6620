/*
 * An activity that finishes itself as soon as it is created. Its stop handling first runs the
 * normal Activity stop, then, when two conditions hold, forces a pre-draw pass on its decor view.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay;

import android.os.Build;
import android.os.Bundle;

import com.bytedance.awemeopen.biz.carplay.compat.app.AocCompatActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class SwitchDisplayProxyActivity extends AocCompatActivity {

  /**
   * Lets the static helper reach Activity.onStop, which Android requires every onStop override to
   * call.
   */
  public void superOnStop() {
    super.onStop();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish(); // 立即结束自身，不可见
  }

  @Override
  protected void onStop() {
    dispatchPreDrawOnStop(this);
  }

  public static void dispatchPreDrawOnStop(
      SwitchDisplayProxyActivity proxyActivity
  ) {
    proxyActivity.superOnStop();
    // Runs only when EnterTransitionCrashOptimizer has a context and on API 21 or higher; any
    // Throwable from the pre-draw dispatch is swallowed.
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        proxyActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {
        // ignored
      }
    }
  }
}
