package com.bytedance.awemeopen.user.serviceapi.onekey;

/**
 * Result of reading the host account's phone number.
 */
public interface AoPhoneNumberCallback {
    void onSuccess(String phoneNumber);

    void onFail(String errorMsg);
}
