package com.bytedance.awemeopen.bizmodels.login.onekey;

/**
 * The user's answer to the phone number login offer.
 */
public interface IOneKeyHandleCallback {
    void confirm();

    void useAnotherAccount();
}
