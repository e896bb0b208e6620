/*
 * Holds the app name and numeric app id as constants, plus a singleton instance.
 */
package com.bytedance.auto.lite.apps.framework.common;

public final class AppConst {

    public static final AppConst INSTANCE = new AppConst();

    private AppConst() {
    }

    public static final String APP_NAME = "byte_autoservice_lite";

    public static final int APP_ID = 3292;
}
