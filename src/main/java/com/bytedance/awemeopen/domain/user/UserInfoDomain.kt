/*
 * Keeps the logged-in user's state and tells registered listeners when the logged-in openId
 * changes. The state is an openId stored in a SharedPreferences file plus a cached User object.
 * LoginHelper reports token changes and logouts through listeners registered in init. Those
 * listeners rewrite the stored openId and post the change callbacks to the UI. Login, silent
 * refresh and verified-token requests go to helper objects built on LoginHelper. requestUserInfo
 * fetches the profile through UserInfoRepository on an IO task, then stores its openId and caches
 * the user on the UI thread.
 */
package com.bytedance.awemeopen.domain.user

import android.content.Context
import android.content.SharedPreferences

import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.ILoginConfigGenerator
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.bizmodels.user.UserCallback
import com.bytedance.awemeopen.bizmodels.user.UserInfo
import com.bytedance.awemeopen.bizmodels.user.UserInfoCallback
import com.bytedance.awemeopen.domain.user.login.LoginHelper
import com.bytedance.awemeopen.domain.user.login.ManualLoginProcessHelper
import com.bytedance.awemeopen.domain.user.login.SilentRefreshHostAccessTokenProcessHelper
import com.bytedance.awemeopen.domain.user.login.VerifiedLoginInfoHelper
import com.bytedance.awemeopen.infra.base.kv.AoKVStore
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

object UserInfoDomain {
    private const val TAG = "UserInfoDomain"
    private const val keyLastLoginUserOpenId = "last_login_user_openid"
    private const val keyUserLoginConfirmInfo = "user_login_confirm_info"
    /**
     * Holds the persisted last-login openId, which every read and write in this object goes
     * through; an empty string means no user is recorded.
     */
    private val userLoginConfirmSP: SharedPreferences =
        AoKVStore.getSharedPreferences(name = keyUserLoginConfirmInfo)

    private val refreshUserInfoProcessHelper = RefreshUserInfoProcessHelper(this)
    /**
     * Checked against the stored openId by getCurrentLoginUser, so a cached user whose openId no
     * longer matches is never returned.
     */
    internal var currentLoginUser: User? = null

    internal val silentRefreshTokenHelper =
        SilentRefreshHostAccessTokenProcessHelper(LoginHelper)
    internal val manualLoginProcessHelper = ManualLoginProcessHelper(LoginHelper)
    private val verifiedLoginInfoHelper =
        VerifiedLoginInfoHelper(LoginHelper)

    /**
     * Callbacks receive (previous openId, new openId); an empty new openId means the user was
     * cleared.
     */
    internal val userChangeListenerSet: HashSet<(String, String) -> Unit> =
        HashSet()

    /**
     * Fires when the token's openId differs from the stored one, or when uid differs from the
     * token's access token; a null result counts as openId "". Listeners are posted, so they run
     * after the stored openId has already been overwritten below.
     */
    private val onTokenChangedListener: (String?, AoAccessTokenResult?) -> Unit = { uid, accessTokenResult ->
        val oldOpenId = accessTokenResult?.openId ?: ""
        val lastLoginOpenId = getLastLoginUserOpenId()
        if (lastLoginOpenId != oldOpenId || uid != accessTokenResult?.accessToken) {
            AoPool.postUIDelay({
                userChangeListenerSet.forEach { it.invoke(lastLoginOpenId, oldOpenId) }
            }, 1)
            updateLastLoginUserOpenId(oldOpenId)
        }
    }
    /**
     * Runs once, on first access to this object, so logout and token-change events are only
     * observed after something has touched UserInfoDomain.
     */
    init {
        LoginHelper.addLogoutListener {
            clearUserInfo()
        }
        LoginHelper.addTokenChangedListener(onTokenChangedListener)
    }

    internal fun getLastLoginUserOpenId(): String {
        return userLoginConfirmSP.getString(keyLastLoginUserOpenId, "") ?: ""
    }

    fun refreshUserInfo(callback: UserInfoCallback? = null) {
        refreshUserInfoProcessHelper.refresh(object:UserInfoCallback{
            override fun onFail(e: Exception?) {
                callback?.onFail(e)
            }

            override fun onSuccess(data: UserInfo) {
                callback?.onSuccess(data)
            }

        })

    }

    internal fun updateLastLoginUserOpenId(openId: String) {
        userLoginConfirmSP.edit()
            .putString(keyLastLoginUserOpenId, openId)
            .apply()
    }

    fun addUserChangedListener(listener: (String, String) -> Unit) {
        userChangeListenerSet.add(listener)
    }

    /**
     * Acts only when an openId is stored: a second call finds "" and neither notifies nor clears
     * the cached user again.
     */
    fun clearUserInfo() {
        val lastUserInfo = getLastLoginUserOpenId()
        if (lastUserInfo.isNotEmpty()){
            AoPool.postUIDelay({
                userChangeListenerSet.forEach { it.invoke(lastUserInfo,"") }
            }, 1)
            updateLastLoginUserOpenId("")
            currentLoginUser = null
        }

    }

    fun getAccessToken(): AccessTokenResult? {
        val aoAccessTokenResult = LoginHelper.getAccessToken()
        return aoAccessTokenResult?.toAccessTokenResult()
    }

    fun getCurrentLoginUser(): User? {
        // A null cached user gives null == non-null String, which is false, so the result is null.
        return if (currentLoginUser?.openId == getLastLoginUserOpenId())
            currentLoginUser
        else
            null
    }

    fun getVerifiedToken(loginConfig: LoginConfig, callback: (AccessTokenResult?) -> Unit) {
        verifiedLoginInfoHelper.getVerifiedToken(loginConfig, callback)
    }

    fun isLogin(): Boolean {
        return LoginHelper.isLogin()
    }

    /**
     * When [LoginConfig.afterExpireCall] is set, a silent token refresh is tried first and
     * the manual login flow runs only if it fails; otherwise the manual login flow runs directly.
     */
    fun login(loginConfig: LoginConfig, callback: AccessTokenCallback?) {
        val manualProcess: () -> Unit = {
            manualLoginProcessHelper.login(loginConfig,object :AccessTokenCallback{

                override fun onFail(e: Exception?) {
                    callback?.onFail(e)
                }

                override fun onSuccess(data: AccessTokenResult) {
                    callback?.onSuccess(data)
                }
            })
        }
        // On silent-refresh success the manual flow never runs; on failure forceClear runs before
        // the manual flow starts.
        if (loginConfig.afterExpireCall) {
            silentRefreshTokenHelper.silentRefreshHostAccessToken(object:AccessTokenCallback{
                override fun onFail(e: Exception?) {
                    silentRefreshTokenHelper.forceClear(loginConfig)
                    manualProcess.invoke()
                }

                override fun onSuccess(data: AccessTokenResult) {
                    callback?.onSuccess(data)
                }

            })
        } else {
            manualProcess.invoke()
        }
    }

    fun removeUserChangedListener(listener: (String, String) -> Unit) {
        userChangeListenerSet.remove(listener)
    }

    fun requestUserInfo(context: Context, accessToken: String, callback: UserCallback) {
        // The network call blocks, so it runs on an IO task, and the result is handled back on the
        // UI thread where the cached user and stored openId are written.
        AoPool.executeIO {
            val result =
                UserInfoRepository.obtainUserInfo(context, accessToken)
            AoPool.runOnUIThread {
                result.then(success = {
                    val openId = it.user?.openId
                    if (openId.isNullOrEmpty()) {
                        callback.fail(Exception("openId is empty"))
                    } else {
                        updateLastLoginUserOpenId(it.user?.openId ?: "")
                        currentLoginUser = it.user
                        callback.success(it.user!!)
                    }
                },fail = { t, status ->
                    callback.fail(t)
                },needLogin = {
                    callback.tokenInvalid()
                })
            }
        }
    }

    fun setDefaultLoginConfigGenerator(generator: ILoginConfigGenerator?){
        // Passing null is accepted and is stored as is.
        LoginConfig.loginConfigGenerator = generator
    }

    fun silentRefreshHostAccessToken(callback: AccessTokenCallback?) {
        silentRefreshTokenHelper.silentRefreshHostAccessToken(callback)
    }
}
