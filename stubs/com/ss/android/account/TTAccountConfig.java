// Stand-in for the closed account SDK: what the app configures the account SDK with.
package com.ss.android.account;

import android.content.Context;

import com.bytedance.sdk.account.INetWork;
import com.ss.android.account.dbtring.IBdTruing;

public interface TTAccountConfig {
    Context getApplicationContext();

    /** The passport host, e.g. "https://passport.example". */
    String host();

    INetWork getNetwork();

    IBdTruing getIBdTruing();
}
