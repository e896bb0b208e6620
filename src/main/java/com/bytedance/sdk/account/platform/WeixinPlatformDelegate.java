/*
 * Turns an authorization result delivered in a Bundle into a bind, login or profile call on the
 * adapter this delegate wraps. A request method copies the Bundle values into fields and starts
 * the call with a new callback. The matching cancel method stops that callback and drops the
 * adapter, so later requests of that kind do nothing.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

public class WeixinPlatformDelegate extends PlatformDelegate {

    private String authCode;
    private String state;
    private String url;
    private String openId;

    private PlatformBindAdapter.BindCallback mBindCallback;
    private PlatformLoginAdapter.LoginCallback mLoginCallback;
    private PlatformProfileAdapter.ProfileCallback mProfileCallback;

    /**
     * Each method builds a new delegate, and overload resolution on the adapter's static type
     * picks which constructor runs.
     */
    public static class Factory implements PlatformDelegate.IFactory {
        @Override
        public PlatformDelegate createBind(PlatformBindAdapter adapter) {
            return new WeixinPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createLogin(PlatformLoginAdapter adapter) {
            return new WeixinPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createProfile(PlatformProfileAdapter adapter) {
            return new WeixinPlatformDelegate(adapter);
        }
    }

    WeixinPlatformDelegate(PlatformBindAdapter adapter) {
        super(adapter);
    }

    WeixinPlatformDelegate(PlatformLoginAdapter adapter) {
        super(adapter);
    }

    WeixinPlatformDelegate(PlatformProfileAdapter adapter) {
        super(adapter);
    }

    /**
     * Bundle.getString returns null for an absent key, so a missing auth_code reaches the api call
     * as null; each call overwrites all four fields.
     */
    private void parseData(Bundle bundle) {
        authCode = bundle.getString("auth_code");
        state = bundle.getString("state");
        url = bundle.getString("url");
        openId = bundle.getString("openId");
    }

    @Override
    void requestBind(Bundle bundle) {
        if (bindDelegate != null) {
            parseData(bundle);

            // Kept in a field so cancelBind can cancel this request; a second requestBind replaces
            // the reference to the first callback.
            mBindCallback = bindDelegate.new BindCallback();
            bindDelegate.api.ssoWithAuthCodeBind(bindDelegate.platformId, "weixin", authCode, 0, bindDelegate.mExtendParam, mBindCallback);
        }
    }

    @Override
    void requestLogin(Bundle bundle) {
        if (loginDelegate != null) {
            parseData(bundle);

            mLoginCallback = loginDelegate.new LoginCallback();
            loginDelegate.api.ssoWithAuthCodeLogin(loginDelegate.platformId, "weixin", authCode, 0, loginDelegate.mExtendParam, mLoginCallback);
        }
    }

    @Override
    void requestProfile(Bundle bundle) {
        if (profileAdapter != null) {
            parseData(bundle);

            mProfileCallback = profileAdapter.new ProfileCallback();
            // Unlike bind and login, which pass the fixed string weixin, the profile call passes
            // the adapter's own platform value.
            profileAdapter.api.getOauthProfileByCode(profileAdapter.platformId,
                    profileAdapter.platform, authCode, 0, profileAdapter.mExtendParam, mProfileCallback);
        }
    }

    @Override
    void cancelBind() {
        if (mBindCallback != null) {
            mBindCallback.cancel();
            mBindCallback = null;
        }
        // With the adapter cleared, the null check in requestBind turns any later bind request
        // into a no-op.
        bindDelegate = null;
    }

    @Override
    void cancelLogin() {
        if (mLoginCallback != null) {
            mLoginCallback.cancel();
            mLoginCallback = null;
        }
        loginDelegate = null;
    }

    @Override
    void cancelProfile() {
        if (mProfileCallback != null) {
            mProfileCallback.cancel();
            mProfileCallback = null;
        }
        profileAdapter = null;
    }

}
