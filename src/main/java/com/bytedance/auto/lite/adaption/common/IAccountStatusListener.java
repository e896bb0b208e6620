package com.bytedance.auto.lite.adaption.common;

/**
 * 车端账号状态监听
 */
public interface IAccountStatusListener {

    /**
     * 车端账号切换，未登录一侧为空串
     */
    void onAccountChange(String oldAccountId, String newAccountId);

    /**
     * 车端账号登录状态改变
     */
    void onAccountLoginStateChange(String accountId, boolean isLogin);

    /**
     * 车端账号与本应用账号的绑定状态改变
     */
    void onBindStatusChange(boolean isBound);
}
