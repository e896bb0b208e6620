/*
 * Singleton reference counter: callers raise and lower a static count, and checkFinish clears the
 * shared service manager only while it is not positive.
 */
package com.bytedance.awemeopen.biz.carplay.aweme;

import com.bytedance.awemeopen.appservice.AoServiceManager;

public final class AwemeOpenFinish {
  private static int count = 0;

  public static final AwemeOpenFinish INSTANCE = new AwemeOpenFinish();

  private AwemeOpenFinish() {
  }

  public void checkFinish() {
    if (count > 0) {
      return;
    }
    AoServiceManager.INSTANCE.clear();
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    AwemeOpenFinish.count = count;
  }

  public void countAdd() {
    count++;
  }

  public void countMinus() {
    // Stops at zero so an extra decrement cannot drive it negative.
    if (count == 0) {
      return;
    }
    count--;
  }

}
