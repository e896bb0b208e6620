/*
 * Static helpers that take an ISubInfoListener, a key and subtitle-related values: text with ints,
 * flags and three longs; a language code and string; content text with an extra object; and two
 * error ints. Each has an empty body, so no argument is read, the listener included.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class SubInfoListenerUtils {

  public static void notifySubInfo(ISubInfoListener listener, final String key, final int first, int second, int third, int fourth,
                               final String text, boolean firstFlag, final boolean secondFlag, long firstTime, long secondTime, final long thirdTime) {
  }

  public static void notifySubLanguage(ISubInfoListener listener, final String key, int code, String info) {
  }

  public static void notifySubContent(ISubInfoListener listener, final String key, final String text, final int first, int second, Object extra) {
  }

  public static void notifySubError(ISubInfoListener listener, final String key, int first, final int second) {
  }
}
