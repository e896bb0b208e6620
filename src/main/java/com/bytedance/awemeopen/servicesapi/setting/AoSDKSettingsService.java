/*
 * Declares SDK settings access as JSON: the whole object, one key as an object or array, a refresh
 * with a sync flag and a source label, and per-key mock values that a clear call drops.
 */
package com.bytedance.awemeopen.servicesapi.setting;

import com.bytedance.bdp.bdpbase.annotation.AnyProcess;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONArray;
import org.json.JSONObject;

public interface AoSDKSettingsService extends IBdpService {

    @AnyProcess
    JSONObject getSettings();

    @AnyProcess
    JSONObject getSettings(String key);

    @AnyProcess
    JSONArray getSettingsArray(String key);

    @AnyProcess
    void updateSettings(boolean sync, String from);

    @AnyProcess
    void setMockSettings(String key, JSONObject value);

    @AnyProcess
    void clearMockSettings();
}
