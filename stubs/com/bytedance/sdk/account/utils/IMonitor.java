// Stand-in for the closed passport account SDK: where the SDK reports its events.
package com.bytedance.sdk.account.utils;

import org.json.JSONObject;

public interface IMonitor {
    void onEvent(String event, JSONObject params);

    void setAppLogInfo(long userId, String sessionKey);
}
