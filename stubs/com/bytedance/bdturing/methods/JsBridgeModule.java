// Stand-in for the closed captcha (BdTuring) SDK: joins the verification page to its handler. The page calls
// window.androidJsBridge.callMethodParams(json) with {"func", "params", "__callback_id"}; the answer is run
// as JS in the page.
package com.bytedance.bdturing.methods;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsBridgeModule {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IVerifyInnerHandler handler;
    private WebView webView;

    public JsBridgeModule(IVerifyInnerHandler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
        if (webView != null) webView.addJavascriptInterface(this, "androidJsBridge");
    }

    @JavascriptInterface
    public void callMethodParams(String message) {
        main.post(() -> dispatch(message));
    }

    private void dispatch(String message) {
        IVerifyInnerHandler h = handler;
        if (h == null) return;
        JSONObject msg;
        try {
            msg = new JSONObject(message);
        } catch (Exception e) {
            return;
        }
        String func = msg.optString("func");
        JSONObject params = msg.optJSONObject("params");
        if (params == null) params = new JSONObject();
        JsCallParser parser = new JsCallParser(this, func, msg.optString("__callback_id", null));
        switch (func) {
            case "bytedcert.getSdkInfo":
                h.getSdkInfo(parser);
                break;
            case "bytedcert.getSettings":
                h.getSettings(parser);
                break;
            case "bytedcert.dialogSize":
                h.onSetDialogSize(params.optInt("width"), params.optInt("height"));
                break;
            case "bytedcert.dialogSizeV2":
                h.onSetDialogSizeV2(params.optInt("width"), params.optInt("height"));
                break;
            case "bytedcert.verifyData":
                h.uploadSmarterData();
                break;
            case "bytedcert.closeDialog":
                h.clearDialogResource();
                break;
            case "bytedcert.verifyResult":
                h.onVerifyResult(params.optInt("result", -1), params.optString("message"), params.optString("extra"),
                        params.optString("token"), params.optString("mobile"), params.optString("decision"),
                        params.optJSONObject("query"));
                break;
            default:
                parser.response(0, null);
        }
    }

    public void callJsCode(String code) {
        WebView w = webView;
        if (w == null || code == null) return;
        main.post(() -> w.evaluateJavascript(code, null));
    }

    public void clearJsBridgeResources() {
        if (webView != null) webView.removeJavascriptInterface("androidJsBridge");
        webView = null;
        handler = null;
    }
}
