/*
 * Extends the mobile query object with a single public string field, mNewCaptcha, which callers
 * assign directly.
 */
package com.bytedance.sdk.account.mobile.query;

public class RefreshCaptchaQueryObj extends MobileQueryObj {
    public String mNewCaptcha;

    public RefreshCaptchaQueryObj() {
    }

    /**
     * Forwards platform to the superclass constructor.
     */
    public RefreshCaptchaQueryObj(int platform) {
        super(platform);
    }
}
