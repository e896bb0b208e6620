// Stand-in for the closed APM (Slardar) SDK: receives common monitor data as it is reported.
package com.bytedance.apm.data.pipeline;

import org.json.JSONObject;

public interface ICommonDataInnerListener {
    void deliver(String appId, String eventType, JSONObject data);
}
