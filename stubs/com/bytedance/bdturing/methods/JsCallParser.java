// Stand-in for the closed captcha (BdTuring) SDK: one call from the verification page, and the JS that
// answers it (or that the native side calls on its own).
package com.bytedance.bdturing.methods;

import org.json.JSONObject;

public class JsCallParser {
    private final JsBridgeModule bridge;
    private final String func;
    private final String callbackId;

    public JsCallParser(JsBridgeModule bridge, String func, String callbackId) {
        this.bridge = bridge;
        this.func = func;
        this.callbackId = callbackId;
    }

    public String getFunc() {
        return func;
    }

    /** Sends code (1 = success) and data back to the caller. */
    public void response(int code, JSONObject data) {
        if (bridge == null || callbackId == null) return;
        bridge.callJsCode(parseNativeCallJs(code, func, "callback", data, callbackId));
    }

    public static String parseNativeCallJs(int code, String func, String msgType, JSONObject data, String callbackId) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("__msg_type", msgType);
            msg.put("__callback_id", callbackId);
            msg.put("func", func);
            JSONObject params = new JSONObject();
            params.put("code", code);
            params.put("data", data == null ? new JSONObject() : data);
            msg.put("__params", params);
        } catch (Exception ignored) {
        }
        return "javascript:window.bytedcert && window.bytedcert.callback && window.bytedcert.callback(" + msg + ")";
    }
}
