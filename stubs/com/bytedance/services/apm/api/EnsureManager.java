// Stand-in for the closed APM service API: soft assertions, reported through the npth Ensure stand-in.
package com.bytedance.services.apm.api;

import com.bytedance.crash.Ensure;

public class EnsureManager {
    public static void ensureNotReachHere(Throwable t, String message) { Ensure.ensureNotReachHere(t, message); }

    public static void ensureNotReachHere(String message) { Ensure.ensureNotReachHere(message); }
}
