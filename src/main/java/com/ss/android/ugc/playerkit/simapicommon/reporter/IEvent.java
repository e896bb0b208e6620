/*
 * Event sink the host implements: an event with JSON params, a category and tag with a text label
 * or numeric value, or a typed misc log that needs a Context.
 */
package com.ss.android.ugc.playerkit.simapicommon.reporter;

import android.content.Context;

import org.json.JSONObject;

/**
 * The host's event reporting for the player SDK.
 */
public interface IEvent {
    void onEvent(String event, JSONObject params);

    void onEvent(String category, String tag, String label);

    void onEvent(String category, String tag, long value);

    void recordMiscLog(Context context, String type, JSONObject log);
}
