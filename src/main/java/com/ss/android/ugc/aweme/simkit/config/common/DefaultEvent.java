/*
 * Logcat output for SimKit's event interface. Each event is joined with spaces into one debug line
 * under the SimKitEvent tag.
 */
package com.ss.android.ugc.aweme.simkit.config.common;

import android.content.Context;
import android.util.Log;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import org.json.JSONObject;

/**
 * The event reporter SimKit uses when the host gives none: events go to logcat only.
 */
public class DefaultEvent implements IEvent {
    private static final String TAG = "SimKitEvent";

    @Override
    public void onEvent(String event, JSONObject params) {
        // String concatenation prints a null event or params as "null" and does not throw.
        Log.d(TAG, event + " " + params);
    }

    @Override
    public void onEvent(String category, String tag, String label) {
        Log.d(TAG, category + " " + tag + " " + label);
    }

    @Override
    public void onEvent(String category, String tag, long value) {
        Log.d(TAG, category + " " + tag + " " + value);
    }

    /**
     * The context is not used; only the type and the log are printed.
     */
    @Override
    public void recordMiscLog(Context context, String type, JSONObject log) {
        Log.d(TAG, "misc " + type + " " + log);
    }
}
