// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): records that ArtOptimizer was asked to run.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class ArtOptimizer {
    private static volatile boolean sEnabled;

    private ArtOptimizer() {
    }

    public static void optSuspendTimeout(Context context) { sEnabled = context != null; }

    public static boolean isEnabled() { return sEnabled; }
}
