package com.bytedance.awemeopen.domain.user.login

import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

/**
 * Result of a login or token refresh, with the login method that produced it.
 */
interface RefreshTokenCallback {
    fun onSuccess(loginMethod: LoginMethod, result: AoAccessTokenResult)
    fun onFail(loginMethod: LoginMethod, code: Int, message: String?)
}
