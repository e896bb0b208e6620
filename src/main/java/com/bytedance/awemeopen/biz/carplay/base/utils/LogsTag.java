/*
 * Log tag constants. Each area tag appends its suffix directly to the SDK tag with no separator,
 * and the private constructor limits the class to INSTANCE.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

public final class LogsTag {

  public static final LogsTag INSTANCE = new LogsTag();

  public static final String AWEME_OPEN_SDK = "awemecarsdk_3.20.0.0-rc.17";
  public static final String NAVI = AWEME_OPEN_SDK + "navi";
  public static final String CARD = AWEME_OPEN_SDK + "card";
  public static final String FEED = AWEME_OPEN_SDK + "feed";
  public static final String SERIES = AWEME_OPEN_SDK + "series";

  private LogsTag() {
  }
}
