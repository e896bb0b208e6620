/*
 * Holds a private dark-theme check.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch;

import android.content.ContextWrapper;

import com.bytedance.auto.lite.adaption.framework.UiManager;
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr;
import com.bytedance.auto.lite.infra.core.context.CubeContext;

public final class SodaFeedModeDataKt {
  private static boolean isDark() {
    ContextWrapper resumedActivity = LifecycleMgr.getResumedActivity();
    // Night mode is read from the resumed activity when one exists, falling back to the
    // application context when no activity is resumed.
    return UiManager.INSTANCE.isAppNightMode(resumedActivity == null ? CubeContext.getApplication() : resumedActivity);
  }
}
