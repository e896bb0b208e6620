// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): records that DvmOptimizer was asked to run.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class DvmOptimizer {
    private static volatile boolean sEnabled;

    private DvmOptimizer() {
    }

    public static void optDvmLinearAllocBuffer(Context context) { sEnabled = context != null; }

    public static boolean isEnabled() { return sEnabled; }
}
