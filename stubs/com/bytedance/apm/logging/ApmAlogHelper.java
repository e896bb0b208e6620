// Stand-in for the closed APM (Slardar) SDK: whether APM writes its own lines into ALog.
package com.bytedance.apm.logging;

public final class ApmAlogHelper {
    private static volatile boolean sEnable;

    private ApmAlogHelper() {
    }

    public static void setEnable(boolean enable) { sEnable = enable; }

    public static boolean isEnable() { return sEnable; }
}
