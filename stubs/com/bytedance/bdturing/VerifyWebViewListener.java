// Stand-in for the closed captcha (BdTuring) SDK: how the verification page's loading went.
package com.bytedance.bdturing;

public interface VerifyWebViewListener {
    void onLoadPageFail(int errorCode, String errorMsg);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onLoadPageSuccess();
}
