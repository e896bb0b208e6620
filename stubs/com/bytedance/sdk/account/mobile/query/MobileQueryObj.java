// Stand-in for the closed passport account SDK: what a mobile (SMS) call sent and got back.
package com.bytedance.sdk.account.mobile.query;

import org.json.JSONObject;

public class MobileQueryObj {
    public int mPlatform;
    public String mMobile;
    public int mError;
    public String mErrorMsg;
    /** The whole answer as the server sent it. */
    public JSONObject mJsonObject;

    public MobileQueryObj() {
    }

    public MobileQueryObj(int platform) {
        mPlatform = platform;
    }
}
