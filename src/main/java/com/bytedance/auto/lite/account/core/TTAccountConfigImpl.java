package com.bytedance.auto.lite.account.core;

import android.content.Context;

import com.bytedance.sdk.account.INetWork;
import com.ss.android.account.TTAccountConfig;
import com.ss.android.account.dbtring.IBdTruing;

/**
 * What the account SDK is set up with: the application context, the passport host, the network
 * client (NetWorkClient, over the app's retrofit stack) and the captcha hook (BdTruingImpl).
 */
public class TTAccountConfigImpl implements TTAccountConfig {
    /**
     * One of the token hosts configured in AccountManager.initTTokenManager, so passport calls carry
     * the x-tt-token.
     */
    private static final String PASSPORT_HOST = "https://api-vehicle.example";

    private final Context mContext;
    private final INetWork mNetWork = new NetWorkClient();
    private final IBdTruing mBdTruing = new BdTruingImpl();

    public TTAccountConfigImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public Context getApplicationContext() {
        return mContext;
    }

    @Override
    public String host() {
        return PASSPORT_HOST;
    }

    @Override
    public INetWork getNetwork() {
        return mNetWork;
    }

    @Override
    public IBdTruing getIBdTruing() {
        return mBdTruing;
    }
}
