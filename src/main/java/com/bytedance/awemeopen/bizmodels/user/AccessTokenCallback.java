package com.bytedance.awemeopen.bizmodels.user;

/**
 * Result of a login or token refresh.
 */
public interface AccessTokenCallback {
    void onSuccess(AccessTokenResult result);

    void onFail(Exception e);
}
