package com.ss.android.ugc.aweme.player.sdk.api;

import org.json.JSONObject;

/**
 * Where the player SDK sends its monitor logs.
 */
public interface IMonitor {
    void monitorCommonLog(String type, JSONObject log);
}
