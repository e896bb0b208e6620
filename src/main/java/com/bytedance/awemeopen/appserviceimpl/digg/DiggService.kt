/*
 * Adapts the public like ("digg") interface to a lazily created DiggDomain, turning each request
 * into a DiggModel plus a DiggConfig of lambdas. Mutating calls (digg, undigg) get a full config
 * whose lambdas send results to the caller's DiggCallback, supply an access token and start a
 * login when the token has expired. Read-only calls and cache updates get a smaller config that
 * only names the current user by openId. One DiggDomain instance serves every call, so listeners
 * added here see all operations made through this service.
 */
package com.bytedance.awemeopen.appserviceimpl.digg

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
import com.bytedance.awemeopen.common.service.digg.IDiggService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.digg.DiggConfig
import com.bytedance.awemeopen.domain.digg.DiggDomain
import com.bytedance.awemeopen.domain.digg.DiggModel
import com.bytedance.awemeopen.infra.base.context.AoContext

/**
 *
 * @Description: 点赞服务
 */
class DiggService : IDiggService {

    private fun config(
        context: Context,
        aid: String,
        loginConfig: LoginConfig?,
        callback: DiggCallback
    ):DiggConfig{
        val diggConfig=DiggConfig(context)
        // With no activity in loginConfig the caller gets onFail straight away. Otherwise
        // onAutoLogin is reported, a login is started, and on success the new access token goes to
        // continuable.processed. A failed login reports onFail.
        diggConfig.loginExpire = ExpireCall(loginConfig, { continuable ->
            if(loginConfig?.activity==null){
                //未设置activity参数，自动登录终止
                callback.onFail()
            }else{
                callback.onAutoLogin()
                AoServiceManagerInner.get(IUserInfoService::class.java)
                    .login(loginConfig, object : AccessTokenCallback {
                        override fun onFail(e: Exception) {
                            callback.onFail()
                        }

                        override fun onSuccess(result: AccessTokenResult) {
                            continuable.processed(result.accessToken)
                        }
                    })
            }
        })
        // Captures aid, so both the Aweme overloads and the id overloads report the same id to
        // onSuccess.
        diggConfig.success = {
            callback.onSuccess(aid)
        }
        diggConfig.fail = {
            callback.onFail()
        }
        diggConfig.noNetwork = {
            callback.onNetworkFail()
        }
        // The lambdas for private content and "friends only" content show the text they are given
        // as a long toast. They do not call the DiggCallback.
        diggConfig.privateNotDigg = {
            context.toast(it)
        }
        diggConfig.notFriendCanSee = {
            context.toast(it)
        }
        // Without an activity, the stored token is returned unverified, and the like may fail.
        // With an activity, the token is verified first. A null or empty result triggers
        // onAutoLogin, but tokenCallback is still invoked with that result, which may be null.
        diggConfig.tokenSource = {tokenCallback->
            if(loginConfig?.activity==null){
                //未设置activity参数，无需登录（可能会有点赞异常）
                tokenCallback(AoServiceManagerInner.get(IUserInfoService::class.java)
                    .getAccessToken())
            }else{
                //校验完成的登录态
                AoServiceManagerInner.get(IUserInfoService::class.java)
                    .getVerifiedToken(loginConfig){
                        if(it==null||it.accessToken.isEmpty()){
                            callback.onAutoLogin()
                        }
                        tokenCallback(it)
                    }
            }
        }
        // Evaluated on each call, so the openId follows the current login. It yields an empty
        // string when no token is stored.
        diggConfig.userHolder = {
            //获取当前state标识
            AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId ?:""
        }
        return diggConfig
    }

    /**
     * Sets only userHolder: no result callbacks, token source or login handling.
     */
    private fun simpleConfig(context: Context): DiggConfig {
        val config=DiggConfig(context)
        config.userHolder = {
            //获取当前state标识
            AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId ?:""
        }
        return config
    }

    /**
     * A missing status, author or statistics object falls back to 0 for that field, while openId
     * may stay null.
     */
    private fun toDiggModel(aweme: Aweme): DiggModel {
        val diggModel= DiggModel(aweme.aid,aweme.isLike())
        diggModel.openId=aweme.author?.openId
        diggModel.privateStatus=aweme.status?.privateStatus?:0
        diggModel.followStatus=aweme.author?.followStatus?:0
        diggModel.diggCount=aweme.statistics?.diggCount?:0
        return diggModel
    }

    private fun Context.toast(content:String){
        Toast.makeText(this,content,Toast.LENGTH_LONG).show()
    }


    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }

    override fun onRecycle() {
    }

    /**
     * Created on first use and then shared by every method of this service.
     */
    private val diggDomain:DiggDomain by lazy  {
        DiggDomain()
    }

    override fun addDiggStatusListener(listener: DiggStatusListener) {
        diggDomain.addDiggStatusListener(listener)
    }

    override fun digg(context: Context, aweme: Aweme, loginConfig: LoginConfig?, callback: DiggCallback) {
        // Passes the application context, so the toast lambdas kept in the config do not hold a
        // reference to an Activity.
        diggDomain.digg(toDiggModel(aweme),config(context.applicationContext,aweme.aid,loginConfig,callback))
    }

    override fun digg(context: Context, aid: String, loginConfig: LoginConfig?, callback: DiggCallback) {
        // With only an id, just the id and a fixed flag are set; openId, privacy, follow status
        // and count keep the DiggModel defaults.
        diggDomain.digg(DiggModel(aid,true),config(context.applicationContext,aid,loginConfig,callback))
    }

    override fun diggedCount(context: Context, aweme: Aweme): Long {
        val applicationContext = context.applicationContext
        return diggDomain.diggedCount(applicationContext,toDiggModel(aweme),simpleConfig(applicationContext))
    }

    override fun isDigged(context: Context, aweme: Aweme): Boolean {
        val applicationContext = context.applicationContext
        return diggDomain.isDigged(applicationContext,toDiggModel(aweme),simpleConfig(applicationContext))
    }

    override fun removeDiggStatusListener(listener: DiggStatusListener) {
        diggDomain.removeDiggStatusListener(listener)
    }

    override fun setWorkingMode(mode: DiggWorkingMode) {
        diggDomain.setWorkingMode(mode)
    }

    override fun undigg(context: Context, aweme: Aweme, loginConfig: LoginConfig?, callback: DiggCallback) {
        diggDomain.undigg(toDiggModel(aweme),config(context.applicationContext,aweme.aid,loginConfig,callback))
    }

    override fun undigg(context: Context, aid: String, loginConfig: LoginConfig?, callback: DiggCallback) {
        diggDomain.undigg(DiggModel(aid,false),config(context.applicationContext,aid,loginConfig,callback))
    }

    override fun updateCache(update: Map<String, Boolean>) {
        // No Context is passed in here, so the application from AoContext builds the config.
        diggDomain.updateCache(update, simpleConfig(AoContext.getApplication()))
    }
}
