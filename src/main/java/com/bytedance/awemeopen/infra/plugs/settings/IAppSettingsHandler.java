/*
 * Host callback contract, kept through code shrinking by @Keep: one method maps a query string to
 * parameters, the other takes vidInfo and settings JSON.
 */
package com.bytedance.awemeopen.infra.plugs.settings;

import androidx.annotation.Keep;

import java.util.Map;

import org.json.JSONObject;

@Keep
public interface IAppSettingsHandler {

    /**
     * 这里给宿主一个入口，允许自定义默认的接口参数
     *
     * @param queryParams 默认的参数
     * @return 返回一个入参
     */
    Map<String, String> onQueryParams(String queryParams);

    void onUpdateSettings(JSONObject vidInfo, JSONObject settings);
}
