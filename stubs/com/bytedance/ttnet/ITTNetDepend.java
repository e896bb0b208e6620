// Stand-in for the closed TTNet library: what the app supplies to TTNet (context, hosts, storage, events).
package com.bytedance.ttnet;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public interface ITTNetDepend {
    int checkHttpRequestException(Throwable t, String[] remoteIp);

    String executeGet(int maxLength, String url) throws Exception;

    String getApiIHostPrefix();

    int getAppId();

    String getCdnHostSuffix();

    String[] getConfigServers();

    Context getContext();

    ArrayList<String> getCookieFlushPathList();

    Map<String, String> getHostReverseMap();

    String getHostSuffix();

    int getProviderInt(Context context, String key, int defValue);

    String getProviderString(Context context, String key, String defValue);

    String getShareCookieMainDomain();

    Map<String, String> getTTNetServiceDomainMap();

    boolean isCronetPluginInstalled();

    boolean isPrivateApiAccessEnabled();

    void mobOnEvent(Context context, String eventName, String label, JSONObject extra);

    void monitorLogSend(String logType, JSONObject json);

    void onAppConfigUpdated(Context context, JSONObject config);

    void onColdStartFinish();

    void onNetConfigUpdate(JSONObject config, boolean localData);

    void onShareCookieConfigUpdated(String config);

    void saveMapToProvider(Context context, Map<String, ?> map);
}
