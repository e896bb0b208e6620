package com.bytedance.awemeopen.user.serviceapi;

/**
 * Result of a request for the Douyin access token; a failure carries the error code and a message.
 */
public interface AoAccessTokenCallback {
    void onSuccess(AoAccessTokenResult result);

    void onFail(int code, String message);
}
