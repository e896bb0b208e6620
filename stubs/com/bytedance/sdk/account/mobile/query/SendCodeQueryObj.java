// Stand-in for the closed passport account SDK: an SMS code request.
package com.bytedance.sdk.account.mobile.query;

public class SendCodeQueryObj extends MobileQueryObj {
    public int mType;
    /** Seconds before another code may be asked for. */
    public int mRetryTime;

    public SendCodeQueryObj(String mobile, int type) {
        mMobile = mobile;
        mType = type;
    }
}
