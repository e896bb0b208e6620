// Stand-in for the closed npth crash SDK: soft assertions; a failed check is logged and counted, never thrown.
package com.bytedance.crash;

import android.util.Log;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Ensure {
    private static final String TAG = "Ensure";
    private static final AtomicInteger REPORTED = new AtomicInteger();

    private Ensure() {
    }

    /** How many failed checks were reported in this process. */
    public static int reportedCount() { return REPORTED.get(); }

    private static void report(Throwable t, String type, Object extra) {
        REPORTED.incrementAndGet();
        Log.w(TAG, "ensure failed" + (type == null ? "" : " [" + type + "]") + (extra == null ? "" : " " + extra), t);
    }

    public static boolean ensureTrue(boolean condition) { return ensureTrue(condition, null, null); }

    public static boolean ensureTrue(boolean condition, String extraValue) {
        if (!condition) report(new Throwable("ensureTrue"), null, extraValue);
        return condition;
    }

    public static boolean ensureTrue(boolean condition, String extraType, Map<String, String> extra) {
        if (!condition) report(new Throwable("ensureTrue"), extraType, extra);
        return condition;
    }

    public static boolean ensureFalse(boolean condition) { return ensureFalse(condition, null, null); }

    public static boolean ensureFalse(boolean condition, String extraValue) {
        if (condition) report(new Throwable("ensureFalse"), null, extraValue);
        return condition;
    }

    public static boolean ensureFalse(boolean condition, String extraType, Map<String, String> extra) {
        if (condition) report(new Throwable("ensureFalse"), extraType, extra);
        return condition;
    }

    public static boolean ensureNotNull(Object o) { return ensureNotNull(o, null); }

    public static boolean ensureNotNull(Object o, String extraValue) {
        if (o == null) report(new Throwable("ensureNotNull"), null, extraValue);
        return o != null;
    }

    public static boolean ensureNotEmpty(Collection<?> c) {
        boolean ok = c != null && !c.isEmpty();
        if (!ok) report(new Throwable("ensureNotEmpty"), null, null);
        return ok;
    }

    public static void ensureNotReachHere() { report(new Throwable("ensureNotReachHere"), null, null); }

    public static void ensureNotReachHere(String extraValue) { report(new Throwable("ensureNotReachHere"), null, extraValue); }

    public static void ensureNotReachHere(String extraValue, Map<String, String> extra) {
        report(new Throwable("ensureNotReachHere"), extraValue, extra);
    }

    public static void ensureNotReachHere(Throwable t) { report(t, null, null); }

    public static void ensureNotReachHere(Throwable t, String extraType) { report(t, extraType, null); }

    public static void ensureNotReachHere(Throwable t, String extraType, Map<String, String> extra) { report(t, extraType, extra); }
}
