package com.bytedance.awemeopen.bizmodels.user;

/**
 * Result of refreshing the signed-in user's info.
 */
public interface UserInfoCallback {
    void onSuccess(UserInfo data);

    void onFail(Exception e);
}
