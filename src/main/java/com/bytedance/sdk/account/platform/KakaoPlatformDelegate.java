/*
 * Turns a Kakao result Bundle into an access-token request to the account API for login, bind or a
 * profile lookup. Each constructor hands one adapter kind to the base class, so an instance serves
 * only that operation. A request method first copies the token and expiry from the bundle into
 * fields, then calls the adapter's api with its platform id, platform name and extra params. The
 * cancel methods cancel any held callback and drop the adapter, which makes later requests of that
 * kind do nothing.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

class KakaoPlatformDelegate extends PlatformDelegate {
	private String accessToken;
	private long expiresIn;

	private PlatformLoginAdapter.LoginCallback mLoginCallback;
	private PlatformBindAdapter.BindCallback mBindCallback;
	private PlatformProfileAdapter.ProfileCallback mProfileCallback;

	KakaoPlatformDelegate(PlatformLoginAdapter delegate) {
		super(delegate);
	}

	KakaoPlatformDelegate(PlatformBindAdapter delegate) {
		super(delegate);
	}

	KakaoPlatformDelegate(PlatformProfileAdapter delegate) {
		super(delegate);
	}

	/**
	 * A missing key leaves accessToken null and expiresIn 0, because getLong falls back to the
	 * given default.
	 */
	private void parseData(Bundle bundle) {
		accessToken = bundle.getString("access_token");
		expiresIn = bundle.getLong("expire_in", 0);
	}

	@Override
	void cancelBind() {
		if (mBindCallback != null) {
			mBindCallback.cancel();
			mBindCallback = null;
		}
		// With bindDelegate null, a later requestBind skips its call because it checks for null
		// first.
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
		// This is false if the login or profile constructor built this instance, or after
		// cancelBind.
		if (bindDelegate != null) {
			parseData(bundle);
			// The inner-class callback is tied to this adapter and kept in a field so cancelBind
			// can cancel it.
			mBindCallback = bindDelegate.new BindCallback();
			bindDelegate.api.ssoWithAccessTokenBind(bindDelegate.platformId, bindDelegate.platform, accessToken, expiresIn, bindDelegate.mExtendParam, mBindCallback);
		}
	}

	@Override
	void requestLogin(Bundle bundle) {
		if (loginDelegate != null) {
			parseData(bundle);
			// The callback is kept so that cancelLogin can cancel the request while it is in
			// flight.
			mLoginCallback = loginDelegate.new LoginCallback();
			loginDelegate.api.ssoWithAccessTokenLogin(loginDelegate.platformId, loginDelegate.platform, accessToken, expiresIn, loginDelegate.mExtendParam, mLoginCallback);
		}
	}

	@Override
	void requestProfile(Bundle bundle) {
		if (profileAdapter != null) {
			parseData(bundle);
			profileAdapter.api.getOauthProfileByAccessToken(profileAdapter.platformId, profileAdapter.platform, accessToken, expiresIn, profileAdapter.mExtendParam, mProfileCallback);
		}
	}

	/**
	 * Each create method builds a new delegate around the adapter it is given, so no instance is
	 * shared between operations.
	 */
	static class Factory implements IFactory {
		@Override
		public PlatformDelegate createLogin(PlatformLoginAdapter delegate) {
			return new KakaoPlatformDelegate(delegate);
		}

		@Override
		public PlatformDelegate createBind(PlatformBindAdapter delegate) {
			return new KakaoPlatformDelegate(delegate);
		}

		@Override
		public PlatformDelegate createProfile(PlatformProfileAdapter delegate) {
			return new KakaoPlatformDelegate(delegate);
		}
	}
}
