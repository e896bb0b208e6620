/*
 * Merges concurrent user-info refresh requests into one fetch and passes its outcome to every
 * waiting callback. refresh adds the caller's callback to a shared set. Only when no refresh is
 * running does it read the stored access token and start a fetch; later callers just join the set.
 * The fetch either builds UserInfo from the token's nickname or asks UserInfoDomain for the
 * profile. On completion, all queued callbacks get the same success or failure, then the set is
 * cleared and the busy flag reset, all under the helper's lock.
 */
package com.bytedance.awemeopen.domain.user

import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.UserCallback
import com.bytedance.awemeopen.bizmodels.user.UserInfo
import com.bytedance.awemeopen.bizmodels.user.UserInfoCallback
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

class RefreshUserInfoProcessHelper(private val userInfoDomain: UserInfoDomain) {
    companion object {
        val TAG = "RefreshUserInfoProcessHelper"
    }

    /**
     * Read and written under the helper's monitor; it is true from the moment one caller claims
     * the refresh until its result has been dispatched.
     */
    @Volatile
    private var isRefreshing: Boolean = false
    /**
     * As a HashSet, registering the same callback instance twice during one refresh yields one
     * notification; a null callback is stored but skipped at dispatch.
     */
    private val autoLoginCallBacks = HashSet<UserInfoCallback?>()

    private fun addAutoLoginCallbacks(callback: UserInfoCallback?) {
        // The monitor is reentrant, so this works when called from refresh, which already holds
        // the lock.
        synchronized(this) {
            autoLoginCallBacks.add(callback)
        }
    }

    private fun dispatchAutoLoginCallbacksFailAndClear(e: Exception?) {
        synchronized(this) {
            // Callbacks run while the lock is held, so another thread calling refresh waits until
            // every callback has been notified.
            autoLoginCallBacks.forEach {
                it?.onFail(e)
            }
            // Clearing after dispatch means each registered callback is notified once per refresh.
            autoLoginCallBacks.clear()
        }
    }

    private fun dispatchAutoLoginCallbacksSuccessAndClear(info: UserInfo) {
        synchronized(this) {
            autoLoginCallBacks.forEach {
                it?.onSuccess(info)
            }
            autoLoginCallBacks.clear()
        }
    }

    private fun fetchUserInfoByAccessToken(result: AccessTokenResult, callback: UserInfoCallback?) {
        val nickName = result.nickName
        // A nickname supplied by the host skips the network request; the resulting UserInfo
        // carries only the nickname.
        if (!nickName.isNullOrEmpty()) {
            AoLogger.i(TAG, "fetchUserInfoByAccessToken(),host provide ,direct invoke callback success")
            val info = UserInfo(result.nickName)
            callback?.onSuccess(info)
        } else {
            AoLogger.i(TAG, "fetchUserInfoByAccessToken(),host no ,invoke userInfoSource to get")
            // Each UserCallback outcome maps onto callback; tokenInvalid is reported as a failure
            // carrying a RuntimeException.
            userInfoDomain.requestUserInfo(
                    AoContext.getApplication(), result.accessToken, object : UserCallback {
                override fun fail(e: Exception?) {
                    AoLogger.i(TAG, "autoLoginFetchUserInfoByAccessToken(),userInfoSource callback==fail")
                    callback?.onFail(e)
                }

                override fun success(user: User) {
                    AoLogger.i(TAG, "autoLoginFetchUserInfoByAccessToken(),userInfoSource callback==success,save login info")
                    callback?.onSuccess(UserInfo(user.nickname, user.avatarThumb))
                }

                override fun tokenInvalid() {
                    AoLogger.i(TAG, "autoLoginFetchUserInfoByAccessToken(),userInfoSource callback==tokenInvalid")
                    callback?.onFail(RuntimeException("tokenInvalid"))
                }

            })
        }
    }

    fun refresh(callback: UserInfoCallback?) {
        AoLogger.i(TAG, "refresh(),addAutoLoginCallbacks()")
        synchronized(this) {
            addAutoLoginCallbacks(callback)
            // The refresh already in flight will also notify this callback when it completes, so
            // no second fetch starts.
            if (isRefreshing) {
                AoLogger.i(TAG, "refresh(),isRefreshing=true,return,but callback will been invoked after last refresh finished!")
                return
            }
            // Setting the flag in the same lock as the add ensures that only one of several
            // simultaneous callers goes on to fetch.
            isRefreshing = true
        }
        AoLogger.i(TAG, "refresh(),isRefreshing=true")

        // The single completion handler for this fetch. It dispatches and resets the flag inside
        // one lock, so a caller arriving afterwards starts a new refresh instead of joining a
        // finished one.
        val autoLoginCallback = object : UserInfoCallback{
            override fun onFail(e: Exception?) {
                synchronized(this@RefreshUserInfoProcessHelper) {
                    dispatchAutoLoginCallbacksFailAndClear(e)
                    isRefreshing = false
                }
                AoLogger.i(TAG, "refresh(),dispatchAutoLoginCallbacksFailAndClear()")
            }

            override fun onSuccess(data: UserInfo) {
                synchronized(this@RefreshUserInfoProcessHelper) {
                    dispatchAutoLoginCallbacksSuccessAndClear(data)
                    isRefreshing = false
                }
                AoLogger.i(TAG, "refresh(),dispatchAutoLoginCallbacksSuccessAndClear()")
            }

        }
        val accessTokenInfo = userInfoDomain.getAccessToken()
        // Failing through autoLoginCallback, not the caller's callback, notifies every queued
        // caller and clears the flag, so later refreshes are not blocked.
        if (accessTokenInfo == null) {
            AoLogger.i(TAG, "refresh(),accessTokenInfo is null,direct invoke callback fail,return")
            autoLoginCallback.onFail(Exception("refresh(),accessTokenInfo is null"))
            return
        }

        // A token record with an empty accessToken or openId is treated like a missing one.
        if (accessTokenInfo.accessToken.isEmpty() || accessTokenInfo.openId.isEmpty()) {
            AoLogger.i(TAG, "refresh(),accessTokenInfo is not null,but accessToken is empty || openId is empty,auto login failed!,direct invoke callback fail,return")
            autoLoginCallback.onFail(Exception("refresh(),accessTokenInfo is not null,but accessToken is empty || openId is empty,auto login failed!"))
            return
        }

        AoLogger.i(TAG, "refresh(),autoLoginFetchUserInfoByAccessToken()")
        fetchUserInfoByAccessToken(accessTokenInfo, autoLoginCallback)
    }
}
