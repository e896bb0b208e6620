package com.bytedance.awemeopen.bizmodels.user;

import com.bytedance.awemeopen.bizmodels.profile.User;

/**
 * Result of fetching the signed-in user's profile; tokenInvalid when the server refused the token.
 */
public interface UserCallback {
    void success(User user);

    void fail(Exception e);

    void tokenInvalid();
}
