/*
 * Holds shared constants: two delays, two popup position codes, two play-mode strings and a source
 * string.
 */
package com.bytedance.auto.lite20.immerse;

public final class ConstKt {

  public static final long LOADING_SHOW_DELAY = 800;

  public static final long POPUP_DISMISS_DELAY = 5000;

  /**
   * Popup positions are compared by value, so 0 and 1 must stay distinct.
   */
  public static final int POPUP_TOP = 0;

  public static final int POPUP_DOWN = 1;

  public static final String PLAY_MODE_AUTO_PLAY = "auto_play";

  public static final String PLAY_MODE_BROWSER = "browser";

  public static final String SOURCE_INDIVIDUAL_RADIO = "vehicle_radio";
}
