/*
 * Turns a Line result Bundle into an access-token request for login, bind or a profile lookup, in
 * the same way as the Kakao delegate. It differs in that it reads only the token, and it passes 0
 * as the expiry. Each instance serves only the adapter kind its constructor received. Each cancel
 * method cancels any held callback and nulls that adapter, so later requests of that kind are
 * skipped.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

class LinePlatformDelegate extends PlatformDelegate {
	private String accessToken;

	private PlatformLoginAdapter.LoginCallback mLoginCallback;
	private PlatformBindAdapter.BindCallback mBindCallback;
	private PlatformProfileAdapter.ProfileCallback mProfileCallback;

	LinePlatformDelegate(PlatformLoginAdapter delegate) {
		super(delegate);
	}

	LinePlatformDelegate(PlatformBindAdapter delegate) {
		super(delegate);
	}

	LinePlatformDelegate(PlatformProfileAdapter delegate) {
		super(delegate);
	}

	private void parseData(Bundle bundle) {
		// If the key is absent, accessToken becomes null and is sent as is.
		accessToken = bundle.getString("access_token");
	}

	@Override
	void cancelBind() {
		if (mBindCallback != null) {
			mBindCallback.cancel();
			mBindCallback = null;
		}
		// Clearing the adapter turns a later requestBind into a no-op.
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

	@Override
	void requestBind(Bundle bundle) {
		// Only an instance built with a bind adapter, and not yet cancelled, gets past this check.
		if (bindDelegate != null) {
			parseData(bundle);
			mBindCallback = bindDelegate.new BindCallback();
			// No expiry is read from the bundle, so 0 is passed in its place.
			bindDelegate.api.ssoWithAccessTokenBind(bindDelegate.platformId, bindDelegate.platform, accessToken, 0l, bindDelegate.mExtendParam, mBindCallback);
		}
	}

	@Override
	void requestLogin(Bundle bundle) {
		if (loginDelegate != null) {
			parseData(bundle);
			// The callback is stored so that cancelLogin can cancel this request.
			mLoginCallback = loginDelegate.new LoginCallback();
			loginDelegate.api.ssoWithAccessTokenLogin(loginDelegate.platformId, loginDelegate.platform, accessToken, 0l, loginDelegate.mExtendParam, mLoginCallback);
		}
	}

	@Override
	void requestProfile(Bundle bundle) {
		if (profileAdapter != null) {
			parseData(bundle);
			profileAdapter.api.getOauthProfileByAccessToken(profileAdapter.platformId, profileAdapter.platform, accessToken, 0l, profileAdapter.mExtendParam, mProfileCallback);
		}
	}

	/**
	 * Each create method returns a new delegate for the adapter it is given.
	 */
	static class Factory implements IFactory {
		@Override
		public PlatformDelegate createLogin(PlatformLoginAdapter delegate) {
			return new LinePlatformDelegate(delegate);
		}

		@Override
		public PlatformDelegate createBind(PlatformBindAdapter delegate) {
			return new LinePlatformDelegate(delegate);
		}

		@Override
		public PlatformDelegate createProfile(PlatformProfileAdapter delegate) {
			return new LinePlatformDelegate(delegate);
		}
	}
}
