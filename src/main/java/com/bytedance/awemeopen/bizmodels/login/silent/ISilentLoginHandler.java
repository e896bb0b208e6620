package com.bytedance.awemeopen.bizmodels.login.silent;

import android.app.Activity;

/**
 * Asks the user to agree before the silent login runs.
 */
public interface ISilentLoginHandler {
    void handleAgreementConfirm(Activity activity, String loginSource, ISilentLoginHandleCallback callback);
}
