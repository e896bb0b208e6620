package com.bytedance.awemeopen.user.serviceapi;

/**
 * Result of binding, or checking the binding of, the host account to a Douyin account.
 */
public interface AoBindDouyinCallback {
    void onSuccess(boolean isBindDouyin);

    void onFail(int errorCode, String errorMessage);
}
