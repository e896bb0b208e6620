// Stand-in for the closed news settings SDK: the app and user settings a request returned.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class SettingsData {
    private final JSONObject appSettings;
    private final JSONObject userSettings;

    public SettingsData(JSONObject appSettings, JSONObject userSettings) {
        this.appSettings = appSettings == null ? new JSONObject() : appSettings;
        this.userSettings = userSettings == null ? new JSONObject() : userSettings;
    }

    public JSONObject getAppSettings() { return appSettings; }

    public JSONObject getUserSettings() { return userSettings; }

    /** A user value wins over an app value of the same key. */
    public Object get(String key) { return userSettings.has(key) ? userSettings.opt(key) : appSettings.opt(key); }
}
