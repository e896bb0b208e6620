// Stand-in for the closed passport account SDK: the outcome of a mobile (SMS) call, with its query object.
package com.bytedance.sdk.account.api.call;

public class MobileApiResponse<T> extends BaseApiResponse {
    public final T mobileObj;

    public MobileApiResponse(boolean success, int error, T mobileObj) {
        super(success, error);
        this.mobileObj = mobileObj;
    }
}
