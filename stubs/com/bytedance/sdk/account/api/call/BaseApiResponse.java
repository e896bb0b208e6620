// Stand-in for the closed passport account SDK: the outcome every account call reports.
package com.bytedance.sdk.account.api.call;

public class BaseApiResponse {
    public boolean success;
    /** The server's error_code, or a negative local code (-1005 when the network fails). */
    public int error;
    public String errorMsg;

    public BaseApiResponse(boolean success, int error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{success=" + success + ", error=" + error + ", errorMsg=" + errorMsg + "}";
    }
}
