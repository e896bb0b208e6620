package com.bytedance.awemeopen.user.serviceapi;

/**
 * Result of the host's own login; onSuccess tells whether the host is now logged in.
 */
public interface AoHostLoginCallback {
    void onSuccess(boolean isLogin);

    void onFail(String errorMessage);
}
