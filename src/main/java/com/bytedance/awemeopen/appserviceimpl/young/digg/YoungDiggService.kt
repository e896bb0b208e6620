/*
 * Likes and unlikes videos in young mode by turning an Aweme or a bare aid into a DiggModel and
 * handing it, with a freshly built DiggConfig, to one lazily created YoungDiggDomain. The private
 * config builder links the domain's outcome hooks to the caller's DiggCallback, shows toasts for
 * the two refusal messages, and gets tokens and the current openId from IUserInfoService. Listener
 * registration, working mode and the count and liked-state queries go straight to the same domain
 * instance. onRecycle and updateCache do nothing here.
 */
package com.bytedance.awemeopen.appserviceimpl.young.digg

import android.content.Context
import android.widget.Toast

import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.digg.DiggWorkingMode
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.digg.DiggCallback
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.common.service.young.digg.IYoungDiggService
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.digg.DiggConfig
import com.bytedance.awemeopen.domain.digg.DiggModel
import com.bytedance.awemeopen.domain.young.digg.YoungDiggDomain

class YoungDiggService : IYoungDiggService {
    override fun onRecycle() {
    }

    override fun updateCache(update: Map<String, Boolean>) {
    }

    /**
     * One domain instance serves every call on this service, so listeners added here see the
     * results of all digg and undigg calls.
     */
    private val diggDomain: YoungDiggDomain by lazy { YoungDiggDomain() }

    private fun config(context: Context, aid: String, loginConfig: LoginConfig?,
                       callback: DiggCallback): DiggConfig {
        val config = DiggConfig(context)
        // On an expired login, interactive login is only possible when loginConfig carries an
        // activity; otherwise the caller just gets onFail. With an activity, onAutoLogin is
        // reported first, then login runs.
        config.loginExpire = ExpireCall(loginConfig, { c: Continuable ->
            if (loginConfig?.activity == null) {
                callback.onFail()
            } else {
                callback.onAutoLogin()
                AoServiceManagerInner.get(IUserInfoService::class.java).login(loginConfig,
                                                                              object : AccessTokenCallback {
                                                                                  override fun onSuccess(
                                                                                      result: AccessTokenResult) {
                                                                                      // Hands the new token to the continuation so the
                                                                                      // domain can resume the pending request; a failed
                                                                                      // login never calls it and ends in callback.onFail.
                                                                                      c.processed(
                                                                                          result.accessToken);
                                                                                  }

                                                                                  override fun onFail(e: java.lang.Exception?) {
                                                                                      callback.onFail()
                                                                                  }
                                                                              })
            }
        })
        // Reports the aid given to config rather than anything read from the model, so both digg
        // and undigg overloads report the same id.
        config.success = {
            callback.onSuccess(aid)
        }
        config.fail = {
            callback.onFail()
        }
        config.noNetwork = {
            callback.onNetworkFail()
        }
        config.privateNotDigg = {
            toast(context, it)
        }
        config.notFriendCanSee = {
            toast(context, it)
        }
        // Without an activity the stored token, possibly null, is passed on at once. With one, a
        // verified token is requested; a null result or empty token also reports onAutoLogin, yet
        // the result is still passed on.
        config.tokenSource = {
            if (loginConfig?.activity == null) {
                it(AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken())
            } else {
                AoServiceManagerInner.get(IUserInfoService::class.java)
                    .getVerifiedToken(loginConfig) { result ->
                        if (result == null || result.accessToken.isEmpty()) {
                            callback.onAutoLogin()
                        }
                        it(result)
                    }
            }
        }
        // An empty openId stands for no logged-in user when there is no token or no openId.
        config.userHolder = { AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId ?: "" }
        return config
    }

    override fun addDiggStatusListener(listener: DiggStatusListener) {
        diggDomain.addDiggStatusListener(listener)
    }

    override fun digg(
        context: Context,
        aweme: Aweme,
        loginConfig: LoginConfig?,
        callback: DiggCallback
    ) {
        // The application context is passed so the toast lambdas in the config keep no Activity
        // alive.
        diggDomain.digg(aweme.toDiggModel(),
                        config(context.applicationContext, aweme.aid, loginConfig, callback))
    }

    override fun digg(
        context: Context, aid: String, loginConfig: LoginConfig?,
        callback: DiggCallback
    ) {
        // With only an aid there is no author, status or count data, so only the aid and a flag
        // are set; the flag is true here and false in the undigg overload.
        diggDomain.digg(DiggModel(aid, true),
                        config(context.applicationContext, aid, loginConfig, callback))
    }

    override fun diggedCount(context: Context, aweme: Aweme): Long {
        return diggDomain.diggedCount(context.applicationContext, aweme.toDiggModel())
    }

    override fun isDigged(context: Context, aweme: Aweme): Boolean {
        return diggDomain.isDigged(context.applicationContext, aweme.toDiggModel())
    }

    override fun removeDiggStatusListener(listener: DiggStatusListener) {
        diggDomain.removeDiggStatusListener(listener)
    }

    override fun setWorkingMode(mode: DiggWorkingMode) {
        diggDomain.setWorkingMode(mode)
    }

    override fun undigg(
        context: Context,
        aweme: Aweme,
        loginConfig: LoginConfig?,
        callback: DiggCallback
    ) {
        diggDomain.undigg(aweme.toDiggModel(),
                          config(context.applicationContext, aweme.aid, loginConfig, callback))
    }

    override fun undigg(
        context: Context,
        aid: String,
        loginConfig: LoginConfig?,
        callback: DiggCallback
    ) {
        diggDomain.undigg(DiggModel(aid, false),
                          config(context.applicationContext, aid, loginConfig, callback))
    }

    private fun Aweme.toDiggModel(): DiggModel {
        // Missing parts fall back: no author gives a null openId and followStatus 0, no status
        // gives privateStatus 0, no statistics gives diggCount 0.
        return DiggModel(aid, isLike()).also {
            it.openId = author?.openId
            it.privateStatus = status?.privateStatus?:0
            it.followStatus = author?.followStatus?:0
            it.diggCount = statistics?.diggCount?:0
        }
    }

    /**
     * Called with the application context passed into config, so the toast does not depend on any
     * Activity.
     */
    private fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
