// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): the MTK PVR crash workaround's switches.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class MTK_PVR_Optimizer {
    private static volatile boolean sAlwaysCatchSIGSEGV;
    private static volatile boolean sEnabled;

    private MTK_PVR_Optimizer() {
    }

    public static void setAlwaysCatchSIGSEGV(boolean always) { sAlwaysCatchSIGSEGV = always; }

    public static boolean isAlwaysCatchSIGSEGV() { return sAlwaysCatchSIGSEGV; }

    public static void enable(Context context) { sEnabled = context != null; }

    public static boolean isEnabled() { return sEnabled; }
}
