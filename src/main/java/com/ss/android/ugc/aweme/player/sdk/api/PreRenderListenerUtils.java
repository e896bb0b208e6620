/*
 * The one helper ignores its listener and key and returns at once.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class PreRenderListenerUtils {

  public static void notifyPreRender(OnPreRenderListener listener, final String key) {
  }
}
