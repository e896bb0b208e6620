/*
 * Turns a Facebook authorization bundle into an account-server request for login, bind or profile
 * lookup. The Factory builds each instance around one login, bind or profile adapter. Each request
 * method checks its own adapter field for null before doing anything. A request copies the token
 * fields from the bundle into instance fields, creates an inner callback on the adapter and keeps
 * it. The matching cancel method can then cancel that call and drop the adapter.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

class FacebookPlatformDelegate extends PlatformDelegate {

    private PlatformLoginAdapter.LoginCallback mLoginCallback;
    private PlatformBindAdapter.BindCallback mBindCallback;
    private PlatformProfileAdapter.ProfileCallback mProfileCallback;

    private String accessToken;
    private String userId;
    private long   expiresIn;

    FacebookPlatformDelegate(PlatformLoginAdapter delegate) {
        super(delegate);
    }

    FacebookPlatformDelegate(PlatformBindAdapter bindDelegate) {
        super(bindDelegate);
    }

    FacebookPlatformDelegate(PlatformProfileAdapter profileAdapter) {
        super(profileAdapter);
    }

    static class Factory implements IFactory {
        @Override
        public PlatformDelegate createLogin(PlatformLoginAdapter adapter) {
            return new FacebookPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createProfile(PlatformProfileAdapter adapter) {
            return new FacebookPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createBind(PlatformBindAdapter adapter) {
            return new FacebookPlatformDelegate(adapter);
        }

    }

    /**
     * Missing keys give null strings and an expiresIn of 0, Bundle's defaults, and these are sent
     * as they are.
     */
    private void parseData(Bundle data) {
        accessToken = data.getString("access_token");
        userId = data.getString("user_id");
        expiresIn = data.getLong("expires_in");

    }

    @Override
    void requestLogin(Bundle data) {
        if (loginDelegate != null) {
            parseData(data);
            // Qualified creation binds the callback to this adapter instance. Keeping it in a
            // field lets cancelLogin reach the request that is still pending.
            mLoginCallback = loginDelegate.new LoginCallback();
            BaseAccountAdapter delegate = loginDelegate;
            // Sends the access token and its expiry together with the adapter's platform id,
            // platform name and extra parameters.
            delegate.api.ssoWithAccessTokenLogin(delegate.platformId, delegate.platform,
                    accessToken, expiresIn, delegate.mExtendParam, mLoginCallback);

        }

    }

    @Override
    void requestBind(Bundle data) {
        if (bindDelegate != null) {
            parseData(data);
            mBindCallback = bindDelegate.new BindCallback();
            BaseAccountAdapter delegate = bindDelegate;
            delegate.api.ssoWithAccessTokenBind(delegate.platformId, delegate.platform,
                    accessToken, expiresIn, delegate.mExtendParam, mBindCallback);

        }


    }

    @Override
    void requestProfile(Bundle data) {
        if (profileAdapter != null) {
            parseData(data);
            mProfileCallback = profileAdapter.new ProfileCallback();
            BaseAccountAdapter delegate = profileAdapter;
            // Profile lookup sends the same token fields as login and bind, but through
            // getOauthProfileByAccessToken.
            delegate.api.getOauthProfileByAccessToken(delegate.platformId, delegate.platform,
                    accessToken, expiresIn, delegate.mExtendParam, mProfileCallback);

        }

    }

    @Override
    void cancelBind() {
        // The callback is cancelled before the reference is cleared. Nulling bindDelegate
        // afterwards makes a later requestBind return without sending anything.
        if (mBindCallback != null) {
            mBindCallback.cancel();
            mBindCallback = null;
        }
        bindDelegate = null;

    }

    @Override
    void cancelLogin() {
        // Same order as cancelBind: cancel the pending login callback, then drop the adapter so
        // requestLogin becomes a no-op.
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
