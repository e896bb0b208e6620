package com.bytedance.applog;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.applog";
  public static final String GIT_HASH = "2099e0c";
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.applog";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "china";
  public static final int SDK_VERSION_CODE = 507030390;
  public static final String SDK_VERSION_NAME = "5.7.3-bugfix.3";
  public static final int VERSION_CODE = 507030390;
  public static final String VERSION_NAME = "5.7.3-bugfix.3";
  public static final boolean IS_I18N = false;
}
