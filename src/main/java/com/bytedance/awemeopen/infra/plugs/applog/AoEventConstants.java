/*
 * Exposes, through one shared instance, the fixed app id and app name used for event reporting.
 */
package com.bytedance.awemeopen.infra.plugs.applog;

public final class AoEventConstants {

    public static final AoEventConstants INSTANCE = new AoEventConstants();

    private AoEventConstants() {

    }

    private static final String appid = "<APP_ID>";

    private static final String appName = "aweme_open_sdk_for_event";

    public final String getAppName() {
        return appName;
    }

    public final String getAppid() {
        return appid;
    }

}
