// Stand-in for the closed passport account SDK: why a third-party platform's authorization failed.
package com.bytedance.sdk.account.platform.base;

public class AuthorizeErrorResponse {
    public String platformErrorCode;
    public String platformErrorMsg;
    public boolean isCancel;

    public AuthorizeErrorResponse(String platformErrorCode, String platformErrorMsg, boolean isCancel) {
        this.platformErrorCode = platformErrorCode;
        this.platformErrorMsg = platformErrorMsg;
        this.isCancel = isCancel;
    }
}
