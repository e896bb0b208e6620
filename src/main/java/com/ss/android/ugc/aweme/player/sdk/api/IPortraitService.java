/*
 * Contract for a store of string portraits. It takes single updates or bulk JSON updates, keeps
 * named groups of keys registered through addGroupConfig and read back as maps, and exposes local
 * and server snapshots as JSONObject.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IPortraitService {
    String VV_PORTRAIT_EST_PLAY_TIME = "play_time_prob_dist";

    void updatePortraits(JSONObject newPortraits);

    void updatePortrait(String key, String value);

    void addGroupConfig(String group, List<String> keyList);

    String getPortrait(String key);

    Map<String, String> getGroupPortraits(String group);

    JSONObject getPortraits();

    JSONObject getServerPortraits();
}
