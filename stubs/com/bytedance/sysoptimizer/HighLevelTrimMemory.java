// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): records that HighLevelTrimMemory was asked to run.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class HighLevelTrimMemory {
    private static volatile boolean sEnabled;

    private HighLevelTrimMemory() {
    }

    public static void optimize(Context context) { sEnabled = context != null; }

    public static boolean isEnabled() { return sEnabled; }
}
