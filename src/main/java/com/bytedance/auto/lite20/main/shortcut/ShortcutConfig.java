/*
 * Decides whether the shortcut small window shows; with the landscape flag fixed at false, the
 * check yields false for every screen layout.
 */
package com.bytedance.auto.lite20.main.shortcut;

import com.bytedance.auto.lite.adaption.framework.UiManager;

public final class ShortcutConfig {

  public static final ShortcutConfig INSTANCE = new ShortcutConfig();

  private ShortcutConfig() {
  }

  public static boolean getShouldShowSmallWindowWhileLandscape() {
    return false;
  }

  public static boolean isOnSmallWindowShowCase() {
    // screen layout 1 never shows the small window
    boolean inPatch = UiManager.INSTANCE.getScreenLayout() == 1;
    return !inPatch && getShouldShowSmallWindowWhileLandscape();
  }
}
