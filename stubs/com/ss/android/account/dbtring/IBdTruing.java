// Stand-in for the closed account SDK: the captcha (verification) hook the app lends to the account SDK.
package com.ss.android.account.dbtring;

import android.content.Context;

public interface IBdTruing {
    interface IAccountBdTuringCallback {
        void onSuccess();

        void onFail();
    }

    boolean init(Context context);

    boolean forceDisable();

    boolean enableShowVersionCheckDialog();

    void showVerifyDialog(int delta, String host, IAccountBdTuringCallback callback);
}
