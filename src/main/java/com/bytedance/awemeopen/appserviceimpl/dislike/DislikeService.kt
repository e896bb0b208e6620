/*
 * Turns dislike requests into domain models and passes them, with a DislikeConfig, to a lazily
 * created DislikeDomain. Each config holds two token hooks. tokenSource hands an access token to
 * the continuation it receives. loginExpire, wrapped in ExpireCall with the same LoginConfig,
 * tries a fresh login and passes the new token to c.processed. Auto login runs only when the
 * request asks for it and a LoginConfig is present, and tokenSource also needs its activity;
 * otherwise the stored token or a "user not login" failure is used, and other outcomes go straight
 * to the caller's DislikeCallback.
 */
package com.bytedance.awemeopen.appserviceimpl.dislike

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.dislike.DislikeCallback
import com.bytedance.awemeopen.common.service.dislike.DislikeModel
import com.bytedance.awemeopen.common.service.dislike.IDislikeService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.dislike.DislikeConfig
import com.bytedance.awemeopen.domain.dislike.DislikeDomain
import com.bytedance.awemeopen.domain.dislike.DislikeModelDm

class DislikeService : IDislikeService {
    /**
     * Built on first use and reused for every later request on this service instance.
     */
    private val domain: DislikeDomain by lazy { DislikeDomain() }

    override fun dislike(
        context: Context,
        dislikeModel: DislikeModel,
        config: LoginConfig?,
        callback: DislikeCallback
    ) {
        // Only the author open id and aid are copied; requireAutoLogin is read from dislikeModel
        // inside the hooks below.
        val dislikeModelDm =
            DislikeModelDm(dislikeModel.authorOpenId, dislikeModel.aid)

        val dislikeConfig = DislikeConfig().apply {
            // Both branches call c exactly once, with null when no token is found; for example, a
            // null verified result gives onAutoLogin and then c(null).
            tokenSource = { c ->
                if (dislikeModel.requireAutoLogin && config?.activity != null) {
                    config.let {
                        AoServiceManagerInner
                            .get(IUserInfoService::class.java)
                            .getVerifiedToken(it) { result ->
                                if (result == null || result.accessToken.isEmpty()) {
                                    // Fires when verification gives no usable token; an empty
                                    // token is still passed on to c as an empty string.
                                    callback.onAutoLogin()
                                }
                                c(result?.accessToken)
                            }
                    }
                } else {
                    val accessToken =
                        AoServiceManagerInner
                            .get(IUserInfoService::class.java)
                            .getAccessToken()?.accessToken
                    c(accessToken)
                }
            }

            // When auto login is not requested or config is null, c is never invoked and the
            // caller gets onFail directly.
            loginExpire = ExpireCall(config) { c ->
                if (dislikeModel.requireAutoLogin && config != null) {
                    callback.onAutoLogin()
                    config.let {
                        AoServiceManagerInner
                            .get(IUserInfoService::class.java)
                            .login(it, object : AccessTokenCallback {
                                override fun onSuccess(result: AccessTokenResult) {
                                    c.processed(result.accessToken)
                                }

                                override fun onFail(e: Exception?) {
                                    // The login exception is not forwarded, so the caller sees
                                    // onFail with null.
                                    callback.onFail(null)
                                }
                            })
                    }
                } else {
                    callback.onFail(Exception("user not login"))
                }
            }

            // These method references are bound to this call's callback, so each request reports
            // only to its own caller.
            noNetwork = callback::onNetworkFail
            fail = callback::onFail
            success = callback::onSuccess
        }
        domain.dislike(context.applicationContext, dislikeModelDm, dislikeConfig)
    }

    override fun dislike(
        context: Context,
        dislikeModels: List<DislikeModel>,
        config: LoginConfig?,
        callback: DislikeCallback
    ) {
        // Shadows the parameter so the domain receives the application context rather than the
        // caller's context.
        val context = context.applicationContext
        val list = dislikeModels.map { DislikeModelDm(it.authorOpenId, it.aid) }

        val dislikeConfig = DislikeConfig().apply {
            // The first model's flag alone decides auto login for the whole batch, and an empty
            // list always takes the stored-token branch. Unlike the single-item version, this path
            // does not call onAutoLogin when verification gives no token.
            tokenSource = { c ->
                if (dislikeModels.isNotEmpty() && dislikeModels[0].requireAutoLogin
                    && config?.activity != null
                ) {
                    config.let {
                        AoServiceManagerInner
                            .get(IUserInfoService::class.java)
                            .getVerifiedToken(it) { result ->
                                c(result?.accessToken)
                            }
                    }
                } else {
                    val accessToken =
                        AoServiceManagerInner
                            .get(IUserInfoService::class.java)
                            .getAccessToken()?.accessToken
                    c(accessToken)
                }
            }

            // Follows the same rule as tokenSource: only the first model's requireAutoLogin
            // counts, and an empty list fails with "user not login".
            loginExpire = ExpireCall(config) { c ->
                if (dislikeModels.isNotEmpty() && dislikeModels[0].requireAutoLogin
                    && config != null
                ) {
                    callback.onAutoLogin()
                    config.let {
                        AoServiceManagerInner
                            .get(IUserInfoService::class.java)
                            .login(it, object : AccessTokenCallback {
                                override fun onSuccess(result: AccessTokenResult) {
                                    c.processed(result.accessToken)
                                }

                                override fun onFail(e: Exception?) {
                                    callback.onFail(null)
                                }
                            })
                    }
                } else {
                    callback.onFail(Exception("user not login"))
                }
            }

            noNetwork = callback::onNetworkFail
            fail = callback::onFail
            success = callback::onSuccess
        }
        domain.dislike(context, list, dislikeConfig)
    }

}
