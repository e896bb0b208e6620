/*
 * On start, runs UbsanOpt only on API 29 and only when Build.MANUFACTURER contains a name stored
 * as a hex-encoded number and decoded by hexStringToString.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;
import android.os.Build;

import com.bytedance.platform.godzilla.common.Logger;
import com.bytedance.platform.godzilla.plugin.BasePlugin;

public class UbsanOptPlugin extends BasePlugin {

    /**
     * Null or empty input returns null. Spaces are removed, a trailing odd digit is dropped, and a
     * pair that fails to parse is printed and left as 0. The bytes are then read as UTF-8, so "41
     * 42" returns "AB".
     */
    public static String hexStringToString(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }

        hexString = hexString.replace(" ", "");
        byte[] baKeyword = new byte[hexString.length() / 2];

        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            hexString = new String(baKeyword, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hexString;

    }

    @Override
    public String getName() {
        return "UbsanOptPlugin";
    }

    @Override
    public void init(Application app) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {
        Logger.e(this.getName(), "start");
        String manufacture = hexStringToString(Long.toHexString(79531005658441L));
        // The name is matched against the uppercased manufacturer; other API levels are skipped.
        if (manufacture!=null && Build.MANUFACTURER.toUpperCase().contains(manufacture) &&
        Build.VERSION.SDK_INT==Build.VERSION_CODES.Q) {
            UbsanOpt.start();
        }
    }

    @Override
    public void stop() {

    }
}
