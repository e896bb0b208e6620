/*
 * Declares login and account access: token refresh and retrieval, login with a LoginConfig,
 * current-user queries and user-change listeners. Tokens come either synchronously from
 * getAccessToken or through callbacks.
 */
package com.bytedance.awemeopen.common.service.user

import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.ILoginConfigGenerator
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.bizmodels.user.UserInfoCallback
import com.bytedance.awemeopen.common.service.IAoService

interface IUserInfoService : IAoService {
    fun silentRefreshHostAccessToken(callback: AccessTokenCallback? = null)
    fun login(config: LoginConfig, callback: AccessTokenCallback)

    //定制登录前置相关参数
    fun setDefaultLoginConfigGenerator(configGenerator: ILoginConfigGenerator)

    /**
     * Unlike getAccessToken, this answers asynchronously, and the callback may receive null.
     */
    fun getVerifiedToken(config: LoginConfig, callback: (AccessTokenResult?) -> Unit)
    fun getAccessToken(): AccessTokenResult?

    fun isLogin(): Boolean

    //刷新当前登录用户信息
    fun refreshUserInfo(callback: UserInfoCallback? = null)

    fun getCurrentUserInfo(): User?


    fun addUserChangedListener(listener: (String, String) -> Unit)


    /**
     * Takes a listener of the same function type as addUserChangedListener, so it can be given the
     * one that was added.
     */
    fun removeUserChangedListener(listener: (String, String) -> Unit)

}
