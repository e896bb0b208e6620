package com.bytedance.auto.lite.account;

import android.content.Context;

import com.bytedance.auto.lite.account.data.UserInfo;

/**
 * The account operations the app shell relies on; AccountManager is the one implementation.
 */
public interface IAccount {
    void init(Context ctx);

    boolean isLogin();

    UserInfo getUserInfo();

    /**
     * Opens the bind flow for the given platform, e.g. AccountType.DouYin.getPlatform().
     */
    void bind(String platform);

    void logout();
}
