package com.bytedance.awemeopen.bizmodels.login.onekey;

/**
 * The user's answer to the phone number login offer: use it, use another account, or cancel.
 */
public interface IOneKeyHandleCallback {
    void confirm();

    void useAnotherAccount();

    void cancel();
}
