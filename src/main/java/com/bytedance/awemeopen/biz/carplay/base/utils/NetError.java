/*
 * Integer codes 0 through 7 that label the outcome of network-backed actions such as follow,
 * collect, login and digg; INSTANCE carries no state and the constructor is private.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

public final class NetError {

  public static final NetError INSTANCE = new NetError();
  public static final int TYPE_ON_NETWORK_FAIL = 0;
  public static final int TYPE_ON_FOLLOW_FAIL = 1;
  public static final int TYPE_ON_COLLECT_SUCCESS = 2;
  public static final int TYPE_ON_COLLECT_FAIL = 3;
  public static final int TYPE_ON_CANCEL_COLLECT_SUCCESS = 4;
  public static final int TYPE_ON_CANCEL_COLLECT_FAIL = 5;
  public static final int TYPE_ON_LOGIN_FAIL = 6;
  public static final int TYPE_ON_DIGG_FAIL = 7;

  private NetError() {
  }
}
