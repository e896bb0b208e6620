/*
 * Treats a click on a view as a repeat when it comes within an interval of the last accepted
 * click, tracking per-view times in a weak map.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.view.View;

import java.util.WeakHashMap;

public final class NoDoubleClickUtils {

  public static final NoDoubleClickUtils INSTANCE = new NoDoubleClickUtils();
  /**
   * Weak keys let an entry drop once its view is otherwise unreachable.
   */
  private static final WeakHashMap<View, Long> LAST_CLICK_TIME_MAP = new WeakHashMap<>();

  private NoDoubleClickUtils() {
  }

  public final static void clear() {
    LAST_CLICK_TIME_MAP.clear();
  }

  public final static boolean isDoubleClick(View view) {
    return isDoubleClick(view, 1200L);
  }

  public final static boolean isDoubleClick(View view, long intervalTime) {
    boolean flag = false;
    if (view == null) {
      return false;
    }
    // Times come from System.nanoTime converted to milliseconds, which wall-clock changes do not
    // affect.
    Long lastClickTime = LAST_CLICK_TIME_MAP.get(view);
    // 获取此次点击的时间
    long currentTime = System.nanoTime() / 1000000L;
    // 首次点击，记录时间
    if (lastClickTime == null) {
      LAST_CLICK_TIME_MAP.put(view, currentTime);
      return false;
    }
    // 两次点击时间间隔
    long timeInterval = currentTime - lastClickTime;
    // 间隔不超过 intervalTime 视为重复点击
    if (timeInterval <= intervalTime) {
      // A repeat keeps the old timestamp, so with 1200 ms, clicks at 0, 1000 and 1500 ms return
      // false, true, false.
      flag = true;
    }
    if (!flag) {
      LAST_CLICK_TIME_MAP.put(view, currentTime);
    }
    return flag;
  }
}
