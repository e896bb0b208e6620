package com.bytedance.apmsdk.monitor_perf;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.apmsdk.monitor_perf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cnOnline";
  public static final String FLAVOR_region = "cn";
  public static final String FLAVOR_runenv = "online";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean OVERSEAS = false;
  public static final boolean ONLINE = true;
}
