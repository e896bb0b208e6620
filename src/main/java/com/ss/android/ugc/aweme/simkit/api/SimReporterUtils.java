/*
 * Binds nothing: the empty body leaves both the player and the listener untouched.
 */
package com.ss.android.ugc.aweme.simkit.api;

public final class SimReporterUtils {

  public static void bindSimReporterListener(
      IPlayer player,
      ISimReporterListener listener
  ) {
  }
}
