// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): the enter-transition crash fix. Activities force a pre-draw pass only when it holds a context, which
// happens once fix(context) was called; the app does not call it, so the workaround stays off.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private static volatile Context sContext;

    private EnterTransitionCrashOptimizer() {
    }

    public static void fix(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() { return sContext; }
}
