/*
 * Sends an authorization code from a Bundle to the bind, login or profile call of the adapter it
 * wraps, passing null where the Weixin delegate passes a platform name. Only the auth_code key is
 * read. Each request keeps its callback so the matching cancel method can stop it and then clear
 * the adapter, after which that kind of request is skipped.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

public class XiguaPlatformDelegate extends PlatformDelegate {

    /**
     * Package-private, unlike the other fields; holds the code from the latest parseData, or null
     * if the Bundle lacked auth_code.
     */
    String authCode;

    private PlatformBindAdapter.BindCallback mBindCallback;
    private PlatformLoginAdapter.LoginCallback mLoginCallback;
    private PlatformProfileAdapter.ProfileCallback mProfileCallback;

    /**
     * Every create method wraps the given adapter in a new XiguaPlatformDelegate, so no state is
     * shared between instances.
     */
    public static class Factory implements PlatformDelegate.IFactory {
        @Override
        public PlatformDelegate createBind(PlatformBindAdapter adapter) {
            return new XiguaPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createLogin(PlatformLoginAdapter adapter) {
            return new XiguaPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createProfile(PlatformProfileAdapter adapter) {
            return new XiguaPlatformDelegate(adapter);
        }
    }

    XiguaPlatformDelegate(PlatformBindAdapter adapter) {
        super(adapter);
    }

    XiguaPlatformDelegate(PlatformLoginAdapter adapter) {
        super(adapter);
    }

    XiguaPlatformDelegate(PlatformProfileAdapter adapter) {
        super(adapter);
    }

    private void parseData(Bundle bundle) {
        authCode = bundle.getString("auth_code");
    }

    @Override
    void requestBind(Bundle bundle) {
        if (bindDelegate != null) {
            parseData(bundle);

            mBindCallback = bindDelegate.new BindCallback();
            // The null argument sits where the Weixin delegate passes weixin; the whole request is
            // skipped when bindDelegate is null, such as after cancelBind.
            bindDelegate.api.ssoWithAuthCodeBind(bindDelegate.platformId, null, authCode, 0,
                    bindDelegate.mExtendParam, mBindCallback);
        }
    }

    @Override
    void requestLogin(Bundle bundle) {
        if (loginDelegate != null) {
            parseData(bundle);

            mLoginCallback = loginDelegate.new LoginCallback();
            loginDelegate.api.ssoWithAuthCodeLogin(loginDelegate.platformId, null, authCode, 0,
                    loginDelegate.mExtendParam, mLoginCallback);
        }
    }

    @Override
    void requestProfile(Bundle bundle) {
        if (profileAdapter != null) {
            parseData(bundle);

            mProfileCallback = profileAdapter.new ProfileCallback();
            profileAdapter.api.getOauthProfileByCode(profileAdapter.platformId, null, authCode, 0,
                    profileAdapter.mExtendParam, mProfileCallback);
        }
    }

    @Override
    void cancelBind() {
        // This check lets cancelBind run before any request, or twice in a row, without error.
        if (mBindCallback != null) {
            mBindCallback.cancel();
            mBindCallback = null;
        }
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
