/*
 * Builds the GET URL for the settings endpoint from host, device and version fields. A Builder
 * fills defaults from AoEnv and android.os.Build when it is created, lets callers override any
 * field, and copies everything into a request with no setters in build(). buildUrl then appends a
 * fixed sequence of known keys after the base URL; an entry in queryParams with the same key
 * replaces the field's value in that slot, and the remaining queryParams entries are appended
 * last. Empty values are dropped, and only values are percent-encoded.
 */
package com.bytedance.awemeopen.infra.plugs.settings;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.awemeopen.infra.base.env.AoEnv;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 接口请求对象，用户构建settings的接口信息，以及处理请求前的一些处理事情。
 */
@Keep
public class SettingsRequest {

    /**
     * Copied from the Builder in build(); the request has no setters, so these stay as built,
     * except that queryParams is the builder's own map reference.
     */
    private String settingsUrl;
    private String callerName;
    private String pluginVersion;
    private String appId;
    private String appName;
    private String versionCode;
    private String devicePlatform;
    private String deviceType;
    private String deviceBrand;
    private String deviceId;
    private String osVersion;
    /**
     * Held as an int, so it is never empty in the URL: an unset value is 0 and is sent as
     * os_api=0.
     */
    private int osApi;
    private String channel;
    /**
     * Shared by reference with the Builder and its caller; buildUrl reads it through a copy and
     * never modifies it.
     */
    private Map<String, String> queryParams;
    private String updateVersionCode;
    private String versionName;
    private String installId;
    //ao的版本相关
    private String aoVersionString;
    private String aoVersionCode;

    /**
     * 对象通过内部Builder构建
     */
    private SettingsRequest() {

    }

    /**
     * 在url中拼接参数
     */
    private void appendParamsIfNotEmpty(StringBuilder stringBuilder, String key, String value, Map<String, String> extendParams,
                                        boolean isNeedFirst) {
        // A value is skipped only when it is empty and extendParams has no entry for the key; an
        // entry for the key always wins, even over a non-empty field. E.g. channel is null and
        // extendParams holds channel="": the check passes, value becomes "", and "&channel=" is
        // appended.
        if (TextUtils.isEmpty(value)) {
            if (extendParams == null || !extendParams.containsKey(key)) {
                return;
            }
        }
        if (extendParams != null && extendParams.containsKey(key)) {
            value = extendParams.get(key);
            // Removing the key from the working map keeps the trailing loop in buildUrl from
            // appending it a second time.
            extendParams.remove(key);
        }
        // The caller decides the separator; this method does not track whether anything was
        // appended before.
        if (isNeedFirst) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        // Only the value goes through Uri.encode; the key is appended raw, so keys must already be
        // URL-safe. E.g. the value "a b" is written as a%20b.
        stringBuilder.append(key).append("=").append(Uri.encode(value));
    }

    /**
     * 构建最终的url
     */
    public String buildUrl() {
        // The base is the builder's settingsUrl, the default constant unless setSettingsUrl
        // replaced it; parameters are appended directly after it.
        StringBuilder urlBuilder = new StringBuilder(settingsUrl);
        boolean isNeedFirst = true;
        // 先填充自定义的参数
        Map<String, String> combinedParams = new HashMap<>();
        // The working map is a fresh copy, so the removals made by appendParamsIfNotEmpty consume
        // overrides without touching the caller's map; a null queryParams just leaves it empty.
        if (queryParams != null) {
            combinedParams.putAll(queryParams);
        }

        // Only caller_name is passed isNeedFirst = true, so it alone may open the query with '?';
        // the fixed keys follow in this order, each override taking its field's slot. E.g.
        // queryParams {caller_name=x} yields ?caller_name=x instead of the builder default.
        appendParamsIfNotEmpty(urlBuilder, "caller_name", callerName, combinedParams, isNeedFirst);
        isNeedFirst = false;

        appendParamsIfNotEmpty(urlBuilder, "app_id", appId, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "app_name", appName, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "version_code", versionCode, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "device_platform", devicePlatform, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "device_type", deviceType, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "device_brand", deviceBrand, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "device_id", deviceId, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "plugin_version", pluginVersion, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "os_version", osVersion, combinedParams, isNeedFirst);
        // String concatenation turns the int into text such as "0" or "30", so this key is always
        // written.
        appendParamsIfNotEmpty(urlBuilder, "os_api", "" + osApi, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "channel", channel, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "update_version_code", updateVersionCode, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "version_name", versionName, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "iid", installId, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "ao_version_code", aoVersionCode, combinedParams, isNeedFirst);
        appendParamsIfNotEmpty(urlBuilder, "ao_version_code_string", aoVersionString, combinedParams, isNeedFirst);

        // 追加自定义的参数
        Set<Map.Entry<String, String>> entrySet = combinedParams.entrySet();
        // What is left in combinedParams are keys that matched no fixed name; they are appended
        // after the fixed keys in HashMap order, which is unspecified, and with null extendParams
        // an empty value is skipped. E.g. {foo=1} adds &foo=1 at the end.
        for (Map.Entry<String, String> entry : entrySet) {
            appendParamsIfNotEmpty(urlBuilder, entry.getKey(), entry.getValue(), null, isNeedFirst);
        }
        return urlBuilder.toString();
    }

    @Override
    public String toString() {
        // Returns the full URL, rebuilt on each call from the current fields.
        return buildUrl();
    }

    /**
     * Field initializers run when a Builder is created, so AoEnv and Build values are read then,
     * not at build(); versionCode is the host version code turned into text. pluginVersion,
     * osVersion, osApi, channel, queryParams and the update, name, install and ao version fields
     * start unset.
     */
    @Keep
    public static class Builder {

        /**
         * Base endpoint used unless setSettingsUrl supplies another.
         */
        public static final String DEFAULT_SETTINGS_URL = "https://content-open.douyin.com/aweme/open/export_sdk/setting/";
        /**
         * settings接口 Url
         */
        private String settingsUrl = DEFAULT_SETTINGS_URL;
        /**
         * 接口的caller_name
         */
        private String callerName = "aweme_open";
        /**
         * 插件版本号
         */
        private String pluginVersion;
        /**
         * 宿主的app_id
         */
        private String appId = AoEnv.getHostAid();
        /**
         * 宿主的app_name
         */
        private String appName = AoEnv.getAppName();
        /**
         * 宿主的版本号
         */
        private String versionCode = String.valueOf(AoEnv.getHostVersionCode());
        /**
         * 设备平台
         */
        private String devicePlatform = AoEnv.getDevicePlatfom();
        /**
         * 设备类型，如装的机型
         */
        private String deviceType = Build.MODEL;
        /**
         * 设备品牌
         */
        private String deviceBrand = Build.BRAND;
        /**
         * 设备did
         */
        private String deviceId = AoEnv.getDeviceId();
        /**
         * 设备的系统版本号
         */
        private String osVersion;
        /**
         * 设备的系统的API level
         */
        private int osApi;
        /**
         * 宿主的打包渠道信息
         */
        private String channel;
        /**
         * 其他的查询参数
         */
        private Map<String, String> queryParams;
        /**
         * No default and no getter: these stay null until set, and buildUrl then omits their keys
         * unless queryParams supplies them.
         */
        private String updateVersionCode;
        private String versionName;
        private String installId;
        //ao的版本相关
        private String aoVersionString;
        private String aoVersionCode;


        /**
         * 对象通过内部Builder构建
         */
        @Keep
        public Builder() {

        }

        /**
         * 将属性构建为结果
         *
         * @return 返回一个构建的Settings对象
         */
        public SettingsRequest build() {
            // Each call creates a new request, so one Builder can produce several; every field is
            // copied as a value except queryParams, which stays the same map object.
            SettingsRequest settingsRequest = new SettingsRequest();
            settingsRequest.settingsUrl = settingsUrl;
            settingsRequest.callerName = callerName;
            settingsRequest.pluginVersion = pluginVersion;

            settingsRequest.appId = appId;
            settingsRequest.appName = appName;
            settingsRequest.versionCode = versionCode;
            settingsRequest.devicePlatform = devicePlatform;
            settingsRequest.deviceType = deviceType;
            settingsRequest.deviceBrand = deviceBrand;
            settingsRequest.deviceId = deviceId;
            settingsRequest.osVersion = osVersion;
            settingsRequest.osApi = osApi;
            settingsRequest.channel = channel;
            settingsRequest.queryParams = queryParams;
            settingsRequest.updateVersionCode = updateVersionCode;
            settingsRequest.versionName = versionName;
            settingsRequest.installId = installId;
            settingsRequest.aoVersionCode = aoVersionCode;
            settingsRequest.aoVersionString = aoVersionString;
            return settingsRequest;
        }

        /**
         * Getters exist for only some fields and return the builder's current values, defaults
         * included.
         */
        public String getAoVersionCode() {
            return aoVersionCode;
        }

        public String getAoVersionString() {
            return aoVersionString;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getCallerName() {
            return callerName;
        }

        public String getDeviceBrand() {
            return deviceBrand;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDevicePlatform() {
            return devicePlatform;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getPluginVersion() {
            return pluginVersion;
        }

        public Map<String, String> getQueryParams() {
            return queryParams;
        }

        public String getSettingsUrl() {
            return settingsUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        /**
         * 设置aoVersionCode
         */
        public Builder setAoVersionCode(String aoVersionCode) {
            // Setters store the value as given and return this for chaining; null or "" makes
            // buildUrl leave that key out unless queryParams overrides it.
            this.aoVersionCode = aoVersionCode;
            return this;
        }

        /**
         * 设置aoVersionCodeString
         */
        public Builder setAoVersionString(String aoVersionString) {
            this.aoVersionString = aoVersionString;
            return this;
        }

        /**
         * 设置 app_id
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 设置 app_name
         */
        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * 设置 caller_name
         */
        public Builder setCallerName(String callerName) {
            this.callerName = callerName;
            return this;
        }

        /**
         * 设置渠道
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 设置 device_brand
         */
        public Builder setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
            return this;
        }

        /**
         * 设置 device_id
         */
        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 设置 device_platform
         */
        public Builder setDevicePlatform(String devicePlatform) {
            this.devicePlatform = devicePlatform;
            return this;
        }

        /**
         * 设置 device_type
         */
        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * 设置当前安装ID
         */
        public Builder setInstallId(String installId) {
            this.installId = installId;
            return this;
        }

        /**
         * 设置 os_api
         */
        public Builder setOsApi(int osApi) {
            // Any int is accepted; 0, the unset value, is still sent.
            this.osApi = osApi;
            return this;
        }

        /**
         * 设置 os_version
         */
        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        /**
         * 设置请求查询的参数
         */
        public Builder setQueryParams(Map<String, String> queryParams) {
            // Stored by reference: entries whose keys match built-in names replace those values,
            // and other entries are appended at the end of the query.
            this.queryParams = queryParams;
            return this;
        }

        /**
         * 设置SettingsUrl的地址
         */
        public Builder setSettingsUrl(String settingsUrl) {
            // buildUrl appends '?' and the parameters directly to this value.
            this.settingsUrl = settingsUrl;
            return this;
        }

        /**
         * 设置 update_version_code
         */
        public Builder setUpdateVersionCode(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        /**
         * 设置 version_code
         */
        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        /**
         * 设置当前版本名称
         */
        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }
    }
}
