// Stand-in for the closed passport account SDK: a sign-in with mobile number and SMS code.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class QuickLoginQueryObj extends MobileQueryObj {
    public String mCode;
    /** The signed-in user; null unless the sign-in succeeded. */
    public IBDAccountUserEntity mUserInfo;
    /** Set when the account is being deleted (error 1075): the token that cancels it, and when it goes. */
    public String mCancelToken;
    public long mCancelTime;

    public QuickLoginQueryObj(String mobile, String code) {
        mMobile = mobile;
        mCode = code;
    }
}
