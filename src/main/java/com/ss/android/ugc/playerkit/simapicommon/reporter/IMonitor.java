package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

/**
 * The host's monitoring for the player SDK: common logs, status rates and must-not-happen errors.
 */
public interface IMonitor {
    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(Throwable throwable, String msg);

    void monitorCommonLog(String type, JSONObject log);

    void monitorCommonLog(String type, String subType, JSONObject log);

    void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra);

    void monitorStatusRate(String event, int status, JSONObject extra);
}
