/*
 * Logcat output for SimKit's monitor interface, under the SimKitMonitor tag. Failure reports go to
 * the error level with their stack trace, and everything else goes to the debug level.
 */
package com.ss.android.ugc.aweme.simkit.config.common;

import android.util.Log;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import org.json.JSONObject;

/**
 * The monitor SimKit uses when the host gives none: logcat only.
 */
public class DefaultMonitor implements IMonitor {
    private static final String TAG = "SimKitMonitor";

    /**
     * The throwable is only logged, never rethrown, so the caller carries on after this call.
     */
    @Override
    public void ensureNotReachHere(Throwable throwable) {
        Log.e(TAG, "ensureNotReachHere", throwable);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String msg) {
        Log.e(TAG, "ensureNotReachHere " + msg, throwable);
    }

    @Override
    public void monitorCommonLog(String type, JSONObject log) {
        Log.d(TAG, type + " " + log);
    }

    @Override
    public void monitorCommonLog(String type, String subType, JSONObject log) {
        // Type and subType are joined with a slash, for example "play/stall {...}".
        Log.d(TAG, type + "/" + subType + " " + log);
    }

    @Override
    public void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.d(TAG, event + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    @Override
    public void monitorStatusRate(String event, int status, JSONObject extra) {
        Log.d(TAG, event + " status=" + status + " " + extra);
    }
}
