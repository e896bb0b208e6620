/*
 * Holds category keys for home entries; the values equal the matching SceneFrom constants.
 */
package com.bytedance.auto.lite.base.navigation;

public final class FromCategory {

    public static final String HOME_MOTOR = "motor_guide";
    public static final String HOME_XIGUA = "xigua_video";

    private FromCategory() {

    }

    public static final FromCategory INSTANCE = new FromCategory();
}
