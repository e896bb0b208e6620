package com.bytedance.awemeopen.user.serviceapi;

/**
 * Result of binding a Douyin account by phone number.
 */
public interface AoBindDouyinPhoneCallback {
    void onSuccess(boolean success);

    void onFail(int errorCode, String errorMsg);
}
