// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): the native hook switch the xhook plugins flip.
package com.bytedance.sysoptimizer;

public final class SysOptimizer {
    private static volatile boolean sHookEnabled;

    private SysOptimizer() {
    }

    public static void hookOptimizerEnable() { sHookEnabled = true; }

    public static boolean isHookOptimizerEnabled() { return sHookEnabled; }
}
