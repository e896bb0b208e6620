// Stand-in for the closed captcha (BdTuring) SDK: where the SDK reports its events.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface EventClient {
    void onEvent(String event, JSONObject params);
}
