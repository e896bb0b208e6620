/*
 * Logging sink the host implements for the player SDK: d, e, i, v and w each take a tag and JSON
 * record, while d also takes a bare message and e a tagged string.
 */
package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

/**
 * The host's log for the player SDK.
 */
public interface IALog {
    boolean isEnabled();

    void d(String msg);

    void d(String tag, JSONObject log);

    void e(String tag, String msg);

    void e(String tag, JSONObject log);

    void i(String tag, JSONObject log);

    void v(String tag, JSONObject log);

    void w(String tag, JSONObject log);
}
