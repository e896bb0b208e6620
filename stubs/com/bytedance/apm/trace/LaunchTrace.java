// Stand-in for the closed APM (Slardar) SDK: measures the app launch from startTrace to endTrace.
package com.bytedance.apm.trace;

import android.os.SystemClock;
import android.util.Log;

public final class LaunchTrace {
    private static volatile long sStart;
    private static volatile long sLastDuration = -1;

    private LaunchTrace() {
    }

    public static void startTrace() { sStart = SystemClock.uptimeMillis(); }

    /** Ends a started trace; code and launchType classify it, the activity names the end point. */
    public static void endTrace(int code, String activity, long launchType) {
        if (sStart == 0) return;
        sLastDuration = SystemClock.uptimeMillis() - sStart;
        sStart = 0;
        Log.i("LaunchTrace", "launch " + code + "/" + launchType + " to " + activity + ": " + sLastDuration + " ms");
    }

    public static long getLastDuration() { return sLastDuration; }
}
