/*
 * Plain holder for a parsed settings reply: status and payload fields are public with no checks,
 * while only the raw reply JSON sits behind a getter and setter.
 */
package com.bytedance.awemeopen.infra.plugs.settings;

import org.json.JSONObject;

/**
 * 接口回包的解析类
 */
public class SettingsResponse {
    private static final String TAG = "SettingsResponse";
    public int code;
    public boolean success;
    public String message;
    public JSONObject settings;
    public long settingsTime;
    public JSONObject vidInfo;
    public String ctxInfo;
    private JSONObject rawData;

    public JSONObject getRawData() {
        return rawData;
    }

    public void setRawData(JSONObject rawData) {
        this.rawData = rawData;
    }
}
