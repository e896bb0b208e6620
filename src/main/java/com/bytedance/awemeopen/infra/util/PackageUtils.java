/*
 * Checks whether a package is installed by asking the PackageManager for its info with no flags. A
 * found package gives true. NameNotFoundException, a null context or a null or empty name gives
 * false.
 */
package com.bytedance.awemeopen.infra.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package look-ups.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isAppExist(String packageName, Context context) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
