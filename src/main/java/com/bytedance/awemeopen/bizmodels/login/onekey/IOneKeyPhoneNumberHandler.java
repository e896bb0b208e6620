package com.bytedance.awemeopen.bizmodels.login.onekey;

import android.app.Activity;

/**
 * Shows the host account's phone number and asks the user whether to log in with it.
 */
public interface IOneKeyPhoneNumberHandler {
    void handleUsePhoneNumberLogin(Activity activity, String loginSource, String phoneNumber, IOneKeyHandleCallback callback);
}
