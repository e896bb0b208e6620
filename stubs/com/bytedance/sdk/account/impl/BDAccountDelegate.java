// Stand-in for the closed passport account SDK: its entry points — the session, the sign-in calls and the
// free-form request proxy.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.IBDAccount;
import com.bytedance.sdk.account.api.IBDAccountAPI;

public final class BDAccountDelegate {
    private static final CommonRequestProxy PROXY = new CommonRequestProxy();

    private BDAccountDelegate() {
    }

    public static IBDAccount instance(Context context) {
        return BDAccountDelegateInner.instance(context);
    }

    public static IBDAccountAPI createBDAccountApi(Context context) {
        return new BDAccountAPIImpl(context);
    }

    public static CommonRequestProxy getCommonRequestProxy() {
        return PROXY;
    }
}
