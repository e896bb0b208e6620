// Stand-in for the closed godzilla SDK: the UBSan abort workaround (native); it only records that it was started.
package com.bytedance.platform.godzilla.sysopt;

public final class UbsanOpt {
    private static volatile boolean sStarted;

    private UbsanOpt() {
    }

    public static void start() { sStarted = true; }

    public static boolean isStarted() { return sStarted; }
}
