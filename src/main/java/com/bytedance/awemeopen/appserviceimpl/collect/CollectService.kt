/*
 * Connects the collect operations of ICollectService to one CollectDomain by building a
 * configuration object for each call. A full config supplies a user holder that reads the current
 * openId, a token source, a login-expiry handler, the caller's result callback and the repository
 * function the domain should run. The count and collected-state queries use a bare config that has
 * only the user holder. The collect, cancel and list calls build a new full config on every call,
 * so each one captures that call's LoginConfig and callback. Listener registrations all go to the
 * same lazily created domain instance.
 */
package com.bytedance.awemeopen.appserviceimpl.collect

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.collect.CollectStatusListener
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.collect.CollectConfig
import com.bytedance.awemeopen.domain.collect.CollectDomain
import com.bytedance.awemeopen.domain.collect.CollectRepository
import com.bytedance.awemeopen.domain.collect.list.CollectConfigList
import com.bytedance.awemeopen.domain.collect.list.CollectListCallback
import com.bytedance.awemeopen.domain.collect.list.CollectListParams
import com.bytedance.awemeopen.infra.support.AoCodeResult

class CollectService : ICollectService {
    private val TAG: String = "CollectService"

    /**
     * The domain is created on first use. Listener registration and every operation share this one
     * instance, so listeners added here see the results of later collect calls made through this
     * service.
     */
    private val collectDomain: CollectDomain by lazy {
        CollectDomain()
    }

    /**
     * Builds the config for collect and cancel. When login is needed, failures reach the caller's
     * callback as code 104 if loginConfig or its activity is null, or as code 105 if login itself
     * fails.
     */
    private fun config(
        loginConfig: LoginConfig?,
        callback: (AoCodeResult<String>) -> Unit
    ): CollectConfig {

        return CollectConfig().also {
            // The holder yields an empty string when there is no access token or no openId, never
            // null.
            it.userHolder = {
                AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId.orEmpty()
            }
            it.resultCallback = callback
            // With no activity, the cached token, which may be null, is passed straight through.
            // With an activity, the user service is asked for a verified token and the result is
            // forwarded unchanged.
            it.tokenSource = { tokenCallback ->
                if (loginConfig?.activity == null) {
                    tokenCallback.invoke(AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken())
                } else {
                    val userService = AoServiceManagerInner.get(IUserInfoService::class.java)
                    userService.getVerifiedToken(loginConfig) { result ->
                        tokenCallback.invoke(result)
                    }
                }
            }
            // On a successful login, the new access token is handed to c.processed. On either
            // failure branch, the caller's callback is invoked instead and c is never processed.
            it.loginExpire = ExpireCall(loginConfig) { c ->
                if (loginConfig?.activity == null) {
                    callback.invoke(AoCodeResult.failure(104))
                } else {
                    val userService = AoServiceManagerInner.get(IUserInfoService::class.java)
                    userService.login(loginConfig, object : AccessTokenCallback {
                        override fun onFail(t: Exception?) {
                            callback.invoke(AoCodeResult.failure(105))
                        }

                        override fun onSuccess(result: AccessTokenResult) {
                            c.processed(result.accessToken)
                        }
                    })
                }
            }
            // This method reference chooses the repository operation the domain runs. It is the
            // main difference from configList, which points at getUserCollectList.
            it.collectRepo = CollectRepository::feedCollectOrUnCollect
        }
    }


    /**
     * Mirrors config for the list request, but reports both login failures through callback.onFail
     * with an empty message rather than a numeric code.
     */
    private fun configList(
        loginConfig: LoginConfig?,
        callback: CollectListCallback
    ): CollectConfigList {

        return CollectConfigList().also {
            it.userHolder = {
                AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId.orEmpty()

            }
            it.resultCallback = callback
            it.tokenSource = { tokenCallback ->
                if (loginConfig?.activity == null) {
                    tokenCallback.invoke(AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken())
                } else {
                    val userService = AoServiceManagerInner.get(IUserInfoService::class.java)
                    userService.getVerifiedToken(loginConfig) { result ->
                        tokenCallback.invoke(result)
                    }
                }
            }
            it.loginExpire = ExpireCall(loginConfig) { c ->
                if (loginConfig?.activity == null) {
                    callback.onFail("")
                } else {
                    val userService = AoServiceManagerInner.get(IUserInfoService::class.java)
                    userService.login(loginConfig, object : AccessTokenCallback {
                        override fun onFail(t: Exception?) {
                            callback.onFail("")
                        }

                        override fun onSuccess(result: AccessTokenResult) {
                            c.processed(result.accessToken)
                        }
                    })
                }
            }
            it.collectRepo = CollectRepository::getUserCollectList
        }
    }

    /**
     * Sets only userHolder and leaves the token source, expiry handler, callback and repository
     * unset. It is used only by calculateCollectCount and isCollected.
     */
    private fun simpleConfig() = CollectConfig().also {
        it.userHolder = {
            AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId.orEmpty()
        }
    }

    override fun addCollectStatusListener(listener: CollectStatusListener) {
        collectDomain.addCollectStatusListener(listener)
    }

    override fun calculateCollectCount(context: Context, aweme: Aweme): Long {
        return collectDomain.calculateCollectCount(aweme, simpleConfig())
    }

    override fun isCollected(context: Context, aweme: Aweme): Boolean {
        return collectDomain.isCollected(aweme, simpleConfig())
    }

    override fun removeCollectStatusListener(listener: CollectStatusListener) {
        collectDomain.removeCollectStatusListener(listener)
    }

    override fun getCollectList(
        context: Context,
        listParams: CollectListParams,
        callback: CollectListCallback,
        configLog: LoginConfig?
    ) {
        // Passes the application context rather than the caller's context, and builds a new list
        // config on each request.
        collectDomain.getUserCollectList(
            context.applicationContext,
            listParams,
            configList(configLog, callback)
        )
    }

    override fun collect(
        context: Context,
        aweme: Aweme,
        aid: Int,
        configLog: LoginConfig,
        callback: (AoCodeResult<String>) -> Unit
    ) {
        // A new config is built for each call, so concurrent collect calls keep separate
        // callbacks.
        collectDomain.collect(
            context.applicationContext,
            aweme,
            aid,
            config(configLog, callback)
        )
    }

    override fun cancelCollect(
        context: Context,
        aweme: Aweme,
        aid: Int,
        configLog: LoginConfig,
        callback: (AoCodeResult<String>) -> Unit
    ) {
        // Uses the same config shape as collect. Which action to take is decided by calling
        // collectDomain.cancelCollect rather than by anything in the config.
        collectDomain.cancelCollect(
            context.applicationContext,
            aweme,
            aid,
            config(configLog, callback)
        )
    }
}
