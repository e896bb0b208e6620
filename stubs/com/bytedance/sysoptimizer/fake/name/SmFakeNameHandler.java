// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): the fake-name handler's switch.
package com.bytedance.sysoptimizer.fake.name;

import android.content.Context;

public final class SmFakeNameHandler {
    private static volatile boolean sStarted;

    private SmFakeNameHandler() {
    }

    public static void start(Context context) { sStarted = context != null; }

    public static boolean isStarted() { return sStarted; }
}
