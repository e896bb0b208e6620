package com.bytedance.awemeopen.user.serviceapi.onekey;

/**
 * Result of checking whether a phone number has a Douyin account.
 */
public interface AoPhoneNumberRegisterDouyinCallback {
    void onSuccess(boolean register);

    void onFail(String errorMsg);
}
