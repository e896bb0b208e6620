/*
 * Implements the mix service on top of one lazily created MixDomain, mostly by forwarding calls.
 * For collect, it builds a MixCollectConfig whose token source and login-expiry handler depend on
 * whether the LoginConfig carries an activity. The config's network, failure and success callbacks
 * report to the caller's MixCollectCallback. The domain receives the application context rather
 * than the caller's context. The aweme-list request also gets a filter that keeps only video
 * items.
 */
package com.bytedance.awemeopen.appserviceimpl.mix

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.mix.IMixService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.mix.MixAwemeList
import com.bytedance.awemeopen.domain.mix.MixCollectCallback
import com.bytedance.awemeopen.domain.mix.MixCollectConfig
import com.bytedance.awemeopen.domain.mix.MixDetail
import com.bytedance.awemeopen.domain.mix.MixDomain
import com.bytedance.awemeopen.infra.support.AoCodeResult

class MixService : IMixService {
    private val mixDomain: MixDomain by lazy {
        MixDomain()
    }

    override fun collect(
        context: Context,
        mixId: String,
        isCollect: Boolean,
        config: LoginConfig?,
        callback: MixCollectCallback
    ) {
        val collectConfig = MixCollectConfig()
        // Without an activity, the stored access token is passed on at once and may be null. With
        // one, a verified token is requested and its access token, or null, is handed to the
        // continuation.
        collectConfig.tokenSource = {
            if (config?.activity == null) {
                it(AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.accessToken)
            } else {
                AoServiceManagerInner.get(IUserInfoService::class.java)
                    .getVerifiedToken(config) { result -> it(result?.accessToken) }
            }
        }
        // Without an activity, the caller only gets onFail. With one, the caller is first told an
        // automatic login is starting, and the token from a successful login goes back through
        // c.processed.
        collectConfig.loginExpire = ExpireCall(config, { c ->
            if (config?.activity == null) {
                callback.onFail(null)
            } else {
                callback.onAutoLogin()

                AoServiceManagerInner.get(IUserInfoService::class.java).login(
                    config,
                    object : AccessTokenCallback {
                        override fun onSuccess(result: AccessTokenResult) {
                            c.processed(result.accessToken)
                        }

                        // A failed login ends in the same null-argument failure as the case
                        // without an activity.
                        override fun onFail(e: Exception?) {
                            callback.onFail(null)
                        }
                    }
                )
            }
        })
        collectConfig.noNetwork = { callback.onNetworkFail() }
        collectConfig.fail = { callback.onFail(null) }
        collectConfig.success = { callback.onSuccess() }
        // The application context is passed here, as in mixDetail and getMixAwemeList.
        mixDomain.collect(context.applicationContext, mixId, isCollect, collectConfig)
    }

    override fun getCollectStatus(mixId: String, fetchServer: Boolean): Boolean {
        return mixDomain.getCollectStatus(mixId, fetchServer)
    }

    override fun updateCollectStatus(mixId: String, status: Boolean) {
        mixDomain.updateCollectStatus(mixId, status)
    }

    override fun mixDetail(
        context: Context,
        mixId: String,
        callback: ((AoCodeResult<MixDetail>?) -> Unit)
    ) {
        mixDomain.mixDetail(context.applicationContext, mixId, callback)
    }

    override fun getMixAwemeList(
        context: Context,
        mixId: String,
        cursor: Int,
        count: Int,
        callback: (AoCodeResult<MixAwemeList>?) -> Unit
    ) {
        mixDomain.getMixAwemeList(
            context.applicationContext,
            mixId,
            cursor,
            count,
            // keep only video items
            { list: List<Aweme>? ->
                list?.filter {
                    // Returns null when the list is null, and looks up the feed-item-type service
                    // again for each item.
                    AoServiceManagerInner.get(IFeedItemTypeService::class.java).isVideoType(
                        it
                    )
                }
            },
            callback
        )
    }
}
