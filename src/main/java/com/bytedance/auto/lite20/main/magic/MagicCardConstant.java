/*
 * Holds the card display time cap; 10000 ms equals ten seconds.
 */
package com.bytedance.auto.lite20.main.magic;

public final class MagicCardConstant {

  public static final MagicCardConstant INSTANCE = new MagicCardConstant();

  /**
   * 卡片最大显示时间 ms
   */
  public static final long MAX_SHOW_TIME = 10000L;

  private MagicCardConstant() {
  }
}
