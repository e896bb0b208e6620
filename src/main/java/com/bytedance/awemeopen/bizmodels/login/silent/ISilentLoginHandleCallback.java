package com.bytedance.awemeopen.bizmodels.login.silent;

/**
 * The user's answer to the silent login agreement.
 */
public interface ISilentLoginHandleCallback {
    void confirm();

    void cancel();
}
