/*
 * Constant ids, one per data binding variable name, numbered 0 to 21 with the names in
 * alphabetical order after _all.
 */
package com.bytedance.auto.lite.player;

public class BR {
  /**
   * Data binding reserves id 0 to mean all properties at once, so a change notified with it
   * refreshes every bound expression.
   */
  public static final int _all = 0;

  public static final int albumName = 1;

  public static final int authInfo = 2;

  public static final int cardFavor = 3;

  public static final int cardRecent = 4;

  public static final int click = 5;

  public static final int isMobileLogin = 6;

  public static final int isSelected = 7;

  public static final int isVip = 8;

  public static final int item = 9;

  public static final int itemClick = 10;

  public static final int itemId = 11;

  public static final int layout83 = 12;

  public static final int player = 13;

  public static final int position = 14;

  public static final int title = 15;

  public static final int type = 16;

  public static final int uiState = 17;

  public static final int viewHolder = 18;

  public static final int viewModel = 19;

  public static final int vm = 20;

  public static final int vmMusic = 21;
}
