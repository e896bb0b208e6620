// Stand-in for the closed APM (Slardar) SDK: receives each network SLA record.
package com.bytedance.apm.data.pipeline;

import org.json.JSONObject;

public interface INetSlaInnerListener {
    void deliver(String url, JSONObject data);
}
