/*
 * Turns a Hotsoon authorization bundle carrying an auth code into an account-server login, bind or
 * profile request. The Factory builds each instance around a single adapter. Each request method
 * checks its own adapter field for null, reads the code, creates an inner callback on that adapter
 * and stores it. The matching cancel method can then cancel the call and drop the adapter. The
 * code is always sent with a null platform name and an expiry of 0L.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

public class HotsoonPlatformDelegate extends PlatformDelegate {

    private PlatformLoginAdapter.LoginCallback mLoginCallback;
    private PlatformBindAdapter.BindCallback mBindCallback;
    private PlatformProfileAdapter.ProfileCallback mProfileCallback;

    private String authCode;

    HotsoonPlatformDelegate(PlatformLoginAdapter delegate) {
        super(delegate);
    }

    HotsoonPlatformDelegate(PlatformBindAdapter bindDelegate) {
        super(bindDelegate);
    }

    HotsoonPlatformDelegate(PlatformProfileAdapter profileAdapter) {
        super(profileAdapter);
    }

    public static class Factory implements IFactory {
        @Override
        public PlatformDelegate createLogin(PlatformLoginAdapter adapter) {
            return new HotsoonPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createProfile(PlatformProfileAdapter adapter) {
            return new HotsoonPlatformDelegate(adapter);
        }

        @Override
        public PlatformDelegate createBind(PlatformBindAdapter adapter) {
            return new HotsoonPlatformDelegate(adapter);
        }

    }

    private void parseData(Bundle data) {
        // A missing key leaves authCode null, and the requests send it as is.
        authCode = data.getString("auth_code");
    }

    @Override
    void requestLogin(Bundle data) {
        if (loginDelegate != null) {
            parseData(data);
            mLoginCallback = loginDelegate.new LoginCallback();
            BaseAccountAdapter delegate = loginDelegate;
            // Only the code comes from the bundle. The platform name is passed as null and the
            // expiry as 0L, while the id and extra parameters come from the adapter.
            delegate.api.ssoWithAuthCodeLogin(delegate.platformId, null, authCode, 0L, delegate.mExtendParam, mLoginCallback);

        }

    }

    @Override
    void requestBind(Bundle data) {
        if (bindDelegate != null) {
            parseData(data);
            mBindCallback = bindDelegate.new BindCallback();
            BaseAccountAdapter delegate = bindDelegate;
            // Bind sends the same arguments as login, but through ssoWithAuthCodeBind with the
            // bind callback.
            delegate.api.ssoWithAuthCodeBind(delegate.platformId, null, authCode,
                    0L, delegate.mExtendParam, mBindCallback);

        }


    }

    @Override
    void requestProfile(Bundle data) {
        if (profileAdapter != null) {
            parseData(data);
            mProfileCallback = profileAdapter.new ProfileCallback();
            BaseAccountAdapter delegate = profileAdapter;
            // Profile lookup uses getOauthProfileByCode with the same null name and 0L expiry.
            delegate.api.getOauthProfileByCode(delegate.platformId, null, authCode, 0L, delegate.mExtendParam, mProfileCallback);

        }

    }

    @Override
    void cancelBind() {
        // Cancels the pending callback before clearing it. Nulling bindDelegate makes any later
        // requestBind return without a call.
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
        // Same order for profile: cancel and clear the callback, then drop the adapter.
        if (mProfileCallback != null) {
            mProfileCallback.cancel();
            mProfileCallback = null;
        }
        profileAdapter = null;

    }
}
