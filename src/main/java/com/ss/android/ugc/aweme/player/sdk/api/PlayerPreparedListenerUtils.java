/*
 * Its one helper returns without using the listener or key, so nothing is notified.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class PlayerPreparedListenerUtils {

  public static void notifyPlayerPrepared(OnPlayerPreparedListener listener, final String key) {
  }
}
