/*
 * Exposes login, token and current-user queries, and user-change listeners, by forwarding each
 * method to the shared UserInfoDomain object. Only login adds a layer: it wraps the caller's
 * callback in a new AccessTokenCallback that relays both outcomes. The other methods pass their
 * arguments, including nullable callbacks, through untouched.
 */
package com.bytedance.awemeopen.appserviceimpl.user

import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.ILoginConfigGenerator
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.bizmodels.user.UserInfoCallback
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.user.UserInfoDomain

class UserInfoService : IUserInfoService {

    /**
     * UserInfoDomain is an object, so lazy simply yields that single instance, and all
     * UserInfoService instances share whatever state it keeps.
     */
    private val userInfoDomain: UserInfoDomain by lazy {
        UserInfoDomain
    }

    override fun login(loginConfig: LoginConfig, callback: AccessTokenCallback) {
        // The wrapper relays success data and the failure exception unchanged to the caller's
        // callback.
        userInfoDomain.login(loginConfig, object : AccessTokenCallback {
            override fun onSuccess(data: AccessTokenResult) {
                callback?.onSuccess(data)
            }

            override fun onFail(e: Exception?) {
                callback?.onFail(e)
            }
        })
    }

    override fun silentRefreshHostAccessToken(callback: AccessTokenCallback?) {
        // A null callback is passed straight through, and the domain decides how to treat it.
        userInfoDomain.silentRefreshHostAccessToken(callback)
    }

    override fun isLogin(): Boolean {
        return userInfoDomain.isLogin()
    }

    override fun refreshUserInfo(callback: UserInfoCallback?) {
        userInfoDomain.refreshUserInfo(callback)
    }

    override fun getCurrentUserInfo(): User? {
        return userInfoDomain.getCurrentLoginUser()
    }

    override fun getAccessToken(): AccessTokenResult? {
        return userInfoDomain.getAccessToken()
    }

    /**
     * The token comes back through a Kotlin function rather than AccessTokenCallback, and the
     * signature allows a null result.
     */
    override fun getVerifiedToken(loginConfig: LoginConfig, callback: (AccessTokenResult?) -> Unit) {
        userInfoDomain.getVerifiedToken(loginConfig, callback)
    }

    override fun setDefaultLoginConfigGenerator(generator: ILoginConfigGenerator) {
        userInfoDomain.setDefaultLoginConfigGenerator(generator)
    }

    override fun addUserChangedListener(listener: (String, String) -> Unit) {
        userInfoDomain.addUserChangedListener(listener)
    }

    override fun removeUserChangedListener(listener: (String, String) -> Unit) {
        userInfoDomain.removeUserChangedListener(listener)
    }
}
