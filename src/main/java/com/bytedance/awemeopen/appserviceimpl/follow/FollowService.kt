/*
 * Adapts IFollowService onto a single lazily built FollowDomain, turning each caller's callback
 * and LoginConfig into a FollowConfig. Follow and unfollow get a full config: the current user id,
 * a token source, a re-login handler for an expired login, and success, failure and no-network
 * hooks that forward to the FollowCallback. Status queries, cache updates and listener calls use
 * simpleConfig, which carries only the current user id. Follow types 1 and 2 count as followed and
 * 4 as requesting. Callers' contexts are swapped for the application context before they reach the
 * domain.
 */
package com.bytedance.awemeopen.appserviceimpl.follow

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.follow.FollowCallback
import com.bytedance.awemeopen.common.service.follow.FollowExtra
import com.bytedance.awemeopen.common.service.follow.FollowStatusListener
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.follow.FollowConfig
import com.bytedance.awemeopen.domain.follow.FollowDomain
import com.bytedance.awemeopen.domain.follow.FollowServerRecord

class FollowService : IFollowService {

    /**
     * Built on first use, then shared by every call on this instance, including listener
     * registration and cache updates.
     */
    private val followDomain: FollowDomain by lazy {
        FollowDomain()
    }

    private fun config(openId: String, extra: FollowExtra?,
                       loginConfig: LoginConfig?, callback: FollowCallback): FollowConfig {
        val config = FollowConfig()
        // Evaluated whenever the domain invokes it, so it reads the token current at that moment
        // and gives an empty string when no token is stored.
        config.userHolder = {
            AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId ?: ""
        }
        // The lambda receives a continuation `it`. Without an activity it passes the stored token,
        // possibly null. With an activity it asks for a verified token, calls onAutoLogin when
        // that result is null or has an empty token, and still passes the null or empty token on.
        config.tokenSource = {
            if (loginConfig?.activity == null) {
                val token = AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()
                it(token?.accessToken)
            } else {
                AoServiceManagerInner.get(IUserInfoService::class.java).getVerifiedToken(loginConfig) { result ->
                    if (result == null || result.accessToken.isEmpty()) {
                        callback.onAutoLogin()
                    }
                    it(result?.accessToken)
                }
            }
        }
        // Without an activity no login UI can be shown, so the request fails with 100. Otherwise
        // the token is captured before login so the login result can be compared with it.
        config.loginExpire = ExpireCall(loginConfig) { continuable ->
            if (loginConfig?.activity == null) {
                callback.onFail(100)
            } else {
                val oldAccessToken = AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()
                callback.onAutoLogin()
                AoServiceManagerInner.get(IUserInfoService::class.java).login(loginConfig, object : AccessTokenCallback {
                    override fun onSuccess(result: AccessTokenResult) {
                        // Login success resumes the held request only when the result differs from
                        // the token held before login. When they are equal, the request is reported
                        // as a failed login with 101.
                        if (result != oldAccessToken) {
                            // login success and process continue.
                            continuable.processed(result.accessToken)
                        } else {
                            callback.onFail(101)
                        }
                    }

                    override fun onFail(e: Exception?) {
                        // A failed login is reported with the same 101 code as an unchanged token.
                        callback.onFail(101)
                    }
                })
            }
        }
        config.success = { callback.onSuccess(openId) }
        // The first argument is dropped and only the code reaches the caller.
        config.fail = { _, code ->
            callback.onFail(code)
        }
        config.noNetwork = { callback.onNetworkFail() }
        // A server record is attached only when at least one of the three fields is non-null. For
        // example, an extra whose fields are all null leaves the config's default untouched.
        if (extra != null) {
            if (extra.fromPre != null || extra.fromLabel != null || extra.fromAction != null) {
                config.serverRecord = FollowServerRecord(extra.fromPre, extra.fromLabel, extra.fromAction)
            }
        }
        return config
    }

    /**
     * Read-only config without callbacks or a token source, used by queries and cache updates.
     */
    private fun simpleConfig(): FollowConfig {
        val config = FollowConfig()
        config.userHolder = {
            AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId ?: ""
        }
        return config
    }

    override fun addFollowStatusListener(listener: FollowStatusListener) {
        followDomain.addFollowStatusListener(listener)
    }

    override fun followByOpenId(
        context: Context,
        openId: String,
        type: Int,
        extra: FollowExtra,
        loginConfig: LoginConfig?,
        callback: FollowCallback
    ) {
        // The domain receives the application context rather than the caller's context.
        val context = context.applicationContext
        // following oneself is rejected
        if (openId == AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId) {
            // Returns before any domain call. When no token is stored, the right side is null, so
            // the comparison fails and the follow goes ahead.
            callback.onFail(-888)
            return
        }
        followDomain.followByOpenId(context, openId, type, config(openId, extra, loginConfig, callback))
    }

    override fun followType(aweme: Aweme): Int {
        return followDomain.followType(aweme.author, simpleConfig())
    }

    override fun followType(openId: String, type: Int): Int {
        return followDomain.followType(openId, type, simpleConfig())
    }

    override fun getComplianceFollowCount(user: User?): String? {
        return followDomain.getComplianceFollowCount(user, simpleConfig())
    }

    override fun getFollowerCount(user: User?): Long {
        return followDomain.followerCount(user, simpleConfig())
    }

    override fun isFollowRequesting(aweme: Aweme): Boolean {
        // Follow type 4 is treated as a pending follow request.
        return followType(aweme) == 4
    }

    override fun isFollowRequesting(openId: String, type: Int): Boolean {
        return followDomain.followType(openId, type, simpleConfig()) == 4
    }

    override fun isFollowable(context: Context, aweme: Aweme): Boolean {
        val context = context.applicationContext
        return followDomain.isFollowable(context, aweme.author?.openId, simpleConfig())
    }

    override fun isFollowed(aweme: Aweme): Boolean {
        // Type 1 or 2 means followed. For example, type 4 gives false.
        val followType = followType(aweme)
        return followType == 1 ||
                followType == 2
    }

    override fun isFollowed(aweme: Aweme, type: Int): Boolean {
        // Matches the exact type only, so asking for 2 is false when the stored type is 1.
        return followType(aweme) == type
    }

    override fun isFollowed(openId: String, type: Int): Boolean {
        // Same rule as the Aweme overload, using an open id and type instead of an author.
        val followType = followDomain.followType(openId, type, simpleConfig())
        return followType == 1 ||
                followType == 2
    }

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }

    override fun onRecycle() {
    }

    override fun removeFollowStatusListener(listener: FollowStatusListener) {
        followDomain.removeFollowStatusListener(listener)
    }

    override fun unFollowByOpenId(
        context: Context,
        openId: String,
        type: Int,
        loginConfig: LoginConfig?,
        callback: FollowCallback
    ) {
        val context = context.applicationContext
        // Unfollow passes a null extra, so no server record is ever attached.
        followDomain.unFollowByOpenId(context, openId, type, config(openId, null, loginConfig, callback))
    }

    override fun updateFollowStatusCache(openId: String, statusCache: Int) {
        // The given status is written through the shared domain, so later followType calls for
        // this open id read from it.
        followDomain.updateFollowStatusCache(openId, statusCache, simpleConfig())
    }

}
