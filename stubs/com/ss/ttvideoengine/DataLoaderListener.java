// Stand-in for the closed TTVideoEngine SDK's data loader listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface DataLoaderListener {
    boolean loadLibrary(String name);

    String apiStringForFetchVideoModel(Map<String, String> param, String key, Resolution resolution);

    String authStringForFetchVideoModel(String key, Resolution resolution);

    void onNotifyCDNLog(JSONObject log);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    String getCheckSumInfo(String key);

    void dataLoaderError(String key, int code, Error error);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info);

    void onNotify(int what, long code, long param, String info);

    HashMap<String, String> getCustomHttpHeaders(String url);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress);

    void onLogInfo(int what, String tag, JSONObject log);

    void onLogInfoToMonitor(int what, String tag, JSONObject log);

    default void onMultiNetworkSwitch(String from, String to) {
    }

    default void onStartComplete() {
    }
}
