/*
 * Logcat output for SimKit's log interface. It is always enabled, so every call is printed. The
 * one-argument d uses the fixed SimKit tag, and the other methods use the caller's tag.
 */
package com.ss.android.ugc.aweme.simkit.config.common;

import android.util.Log;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;

import org.json.JSONObject;

/**
 * The log SimKit writes to when the host gives no reporter: logcat.
 */
public class DefaultALog implements IALog {
    private static final String TAG = "SimKit";

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void d(String msg) {
        // String.valueOf turns a null message or JSON log into the text "null", so a null never
        // reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    @Override
    public void d(String tag, JSONObject log) {
        Log.d(tag, String.valueOf(log));
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void e(String tag, JSONObject log) {
        Log.e(tag, String.valueOf(log));
    }

    @Override
    public void i(String tag, JSONObject log) {
        Log.i(tag, String.valueOf(log));
    }

    @Override
    public void v(String tag, JSONObject log) {
        Log.v(tag, String.valueOf(log));
    }

    @Override
    public void w(String tag, JSONObject log) {
        Log.w(tag, String.valueOf(log));
    }
}
