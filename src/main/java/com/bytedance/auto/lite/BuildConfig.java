package com.bytedance.auto.lite;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.bytedance.byteautoservice3";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "leapmotorA12";

  public static final int VERSION_CODE = 320001;

  public static final String VERSION_NAME = "3.20.1";

  public static final boolean hasWaterMarking = Boolean.parseBoolean("false");

  public static final String FLAVOR_model = "a12";

  public static final String FLAVOR_platform = "evrarix";

  public static final String APP_NAME = "byte_autoservice_lite";

  public static final int APP_ID = 3292;

  public static final boolean lynxEnable = Boolean.parseBoolean("false");

  public static final String productTypeName = "lite";

  public static final String customVehicleType = "";

  public static final boolean bytecastEnable = Boolean.parseBoolean("false");

  public static final String releaseTime = "20250228";

  public static final boolean sIsDayModeEnabled = Boolean.parseBoolean("true");

  public static final String buildBranchName = "fix/leap_build";

  public static final String lastCommitId = "2298c2ae16";
}
