/*
 * Keeps one in-memory DouYin access token and decides how to obtain it when it is missing or
 * stale. refreshAccessToken branches on login and bind state into an OAuth token request, a bind
 * flow or a login deep link, while DouYinTokenCallBackManager holds the waiting callbacks and the
 * per-mode request state. Results reach CubeGetOauthTokenResponseCallback, which stores the token
 * and notifies success. On error code 1059 it clears the token and starts the auth-code path:
 * getDouYinCode, then notifyAuthCodeResult, then updateAccessTokenByCode. init must run first,
 * because context is lateinit and is read by the token loader and the toasts.
 */
package com.bytedance.auto.lite.account

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.android.sdk.bdticketguard.ILogger
import com.bytedance.android.sdk.bdticketguard.IMonitor
import com.bytedance.android.sdk.bdticketguard.TicketGuardFramework
import com.bytedance.android.sdk.bdticketguard.TicketGuardInitParam
import com.bytedance.android.sdk.bdticketguard.TicketGuardInjectManager
import com.bytedance.auto.lite.account.data.AccessToken
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.account.data.DouYinTokenCallBackManager
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.sdk.account.CommonCallBack
import com.bytedance.sdk.account.api.response.GetOauthTokenResponse
import com.bytedance.sdk.account.api.response.UpdateAuthorizeInfoResponse
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.bytedance.sdk.account.impl.BDAccountPlatformImpl
import org.json.JSONObject

object DouYinTokenManager {
    const val TAG = "DouYinTokenManager"
    private const val REFRESH_FROM_AWEME_MY_COLLECT = "my_collect"
    private const val REFRESH_FROM_AWEME_MY_LIKE = "my_like"

    /**
     * An AccessToken() with an empty accessToken means no token is held. The value is always
     * replaced as a whole, never changed in place. An empty value makes getLocalDouYinAccessToken
     * try a reload from the stored account.
     */
    private var accessToken = AccessToken()
    private lateinit var context: Application
    /**
     * Holds the updateAuthorizeInfo callback while that request runs. Both of its outcomes set it
     * back to null.
     */
    private var commonCallback: CommonCallBack<UpdateAuthorizeInfoResponse>? = null
    /**
     * Bound to the main looper, so the silent error callbacks posted in onError run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Chooses which deep-link scheme the login and auth-code pages are opened with.
     */
    var cardLoginMode = false

    /**
     * At most one auth-code request is pending at a time. getDouYinCode sets it and
     * notifyAuthCodeResult consumes it once.
     */
    private var authCodeCallback: AuthCodeCallback? = null
    interface AuthCodeCallback {
        fun onSuccess(code:String)
        fun onError(errorCode:Int)
    }

    interface AccessTokenCallback {
        fun onSuccess(accessToken: AccessToken)
        fun onError(error:Int)
    }

    fun init(cxt: Application) {
        context = cxt
        initTicketManager(context)
    }

    /**
     * Sends the ticket guard framework's logs to CubeLogger and its events to CubeAppLogger,
     * passes no network object, and then registers CubeTicketGuardInterceptorInjector.
     */
    private fun initTicketManager(context: Context) {
        TicketGuardFramework.tryInit(object : TicketGuardInitParam {
            override val logger: ILogger
                get() = object : ILogger {
                    override fun log(tag: String, msg: String) {
                        CubeLogger.d(tag, msg)
                    }
                }
            override val monitor: IMonitor
                get() = object : IMonitor {
                    override fun onEvent(event: String, params: JSONObject) {
                        CubeAppLogger.report2(event, params)
                    }
                }

            override val applicationContext: Context
                get() = context
            override val network: Nothing?
                get() = null

        }, null)
        TicketGuardInjectManager.addProviderInjector(CubeTicketGuardInterceptorInjector)
    }

    /**
     * An empty code counts as failure whatever errorCode says. With no pending callback this only
     * logs. Clearing the field afterwards makes a second notification a no-op.
     */
    fun notifyAuthCodeResult(code:String, errorCode:Int){
        CubeLogger.i(TAG, "notifyAuthCodeResult error: $errorCode")
        authCodeCallback?.apply {
            if(TextUtils.isEmpty(code)) {
                CubeLogger.e(TAG, "notifyAuthCodeResult onError")
                onError(errorCode)
            }else{
                CubeLogger.d(TAG, "notifyAuthCodeResult onSuccess")
                onSuccess(code)
            }
        }
        authCodeCallback = null
    }

    fun refreshAccessToken(callback: AccessTokenCallback?, silently: Boolean) {
        refreshAccessToken("internal", callback, silently)
    }

    fun refreshAccessToken(from:String, callback: AccessTokenCallback?, silently: Boolean) {
        CubeLogger.i(TAG, "new refreshAccessToken, from = $from , silently = $silently , cardLoginMode = $cardLoginMode, isLogin = ${AccountManager.instance().isLogin} , isBindDouYin = ${AccountManager.instance().isBindDouYin} , callback = $callback")
        if(AccountManager.instance().isLogin){
            if(AccountManager.instance().isBindDouYin){
                // The callback is registered before the request check, so it is queued even when
                // no new request is started.
                DouYinTokenCallBackManager.addTokenCallBack(silently,callback)

                // A request starts only when compareAndSet(silently) returns true or there is no
                // callback. Otherwise this only logs, and the callback stays registered with the
                // manager.
                if(DouYinTokenCallBackManager.compareAndSet(silently) || callback == null){
                    CubeLogger.d(TAG, "refreshAccessToken getOauthToken request start from = $from, callback = $callback")
                    val responseCallback = CubeGetOauthTokenResponseCallback(from, silently)
                    // The response callback is stored under the same silent or non-silent mode as
                    // the callbacks it will answer.
                    DouYinTokenCallBackManager.setResponseCallBack(silently, responseCallback)

                    BDAccountPlatformImpl.instance().getOauthToken("open.douyin.com", "1013", "aweme_v2", null, responseCallback)
                }else{
                    CubeLogger.e(TAG, "refreshAccessToken getOauthToken requesting from = $from  silently = $silently")
                }
            }else{
                // The account is logged in but not bound. In non-silent mode the callback is
                // queued and the bind flow starts. In silent mode, if a callback was given, it
                // fails at once with 0.
                if(!silently){
                    DouYinTokenCallBackManager.addTokenCallBack(callback = callback)
                    AccountManager.instance().bind(AccountType.DouYin.platform, from)
                }else if(callback == null){
                }else{
                    callback.onError(0)
                }
            }
        }else{
            // Not logged in. In non-silent mode the callback is queued and a login page opens. In
            // silent mode, if a callback was given, it fails at once with 0.
            if(!silently){
                CubeLogger.d(TAG, "refreshAccessToken link/login")
                DouYinTokenCallBackManager.addTokenCallBack(callback = callback)

                val builder = StringBuilder()
                builder.append(if (!cardLoginMode) {
                    "byted://link/login?action=login&type=douyin&from="
                } else {
                    "byted://deeplink/user_login?type=douyin&from="
                })
                builder.append(from)
                val url = builder.toString()
                AccountManager.instance().startActivity(url)
            }else{
                CubeLogger.d(TAG, "refreshAccessToken silently onError")
                if(callback == null){
                }else{
                    callback.onError(0)
                }
            }
        }
    }

    /**
     * The stored account is read only when the user is logged in, bound, and the cached token is
     * empty. It reads the "aweme_v2" map and then its "1013" entry. mExpire is divided by 1000, so
     * 5000 becomes 5. If nothing is found, the empty token is returned.
     */
    fun getLocalDouYinAccessToken(): AccessToken {
        if (AccountManager.instance().isLogin &&
                AccountManager.instance().isBindDouYin &&
                TextUtils.isEmpty(accessToken.accessToken)) {
            val accountEntity = BDAccountDelegateInner.instance(context).userInfo
            accountEntity?.apply {
                val platform = thirdPlatform["aweme_v2"]
                platform?.apply {
                    val platformEntity = get("1013")
                    platformEntity?.apply {
                        if (!TextUtils.isEmpty(mAccessToken)) {
                            accessToken = AccessToken(mAccessToken, mOpenId, mScope, mExpire / 1000)
                            GlobalData.notifyDouYinTokenOnline(true)
                            CubeLogger.d(TAG, """getLocalDouYinAccessToken, load local accessToken. $mScope, $mExpire""")
                        }
                    }
                }
            }
        }
        return accessToken
    }

    fun clearAccessToken() {
        CubeLogger.i(TAG, """clearAccessToken()""")
        // Because the token is now empty, a later getLocalDouYinAccessToken call reloads it from
        // the stored account if the account is still bound.
        accessToken = AccessToken()
    }

    fun tryNotifyUpdateAccessToken(force:Boolean){
        CubeLogger.i(TAG, """tryNotifyUpdateAccessToken = $force""")
        // With force false this always reports error 0 to every waiting callback. Success requires
        // force true and a non-empty token.
        if(!force || TextUtils.isEmpty(accessToken.accessToken)){
            CubeLogger.e(TAG, """tryNotifyUpdateAccessToken fail""")
            DouYinTokenCallBackManager.callbackTokenError(errorCode = 0)
        }else{
            CubeLogger.d(TAG, """tryNotifyUpdateAccessToken success = ${accessToken.copy(accessToken = "***")}""")
            DouYinTokenCallBackManager.callbackTokenSuccess(accessToken)
        }
    }

    private fun getDouYinCode(from:String) {
        CubeLogger.i(TAG, """getDouYinCode from = $from , $authCodeCallback""")
        // The callback is set before the page opens. Success continues into
        // updateAccessTokenByCode; error fails the waiting callbacks and shows a login-failed
        // toast.
        authCodeCallback = object : AuthCodeCallback {
            override fun onSuccess(code: String) {
                CubeLogger.d(TAG, """getDouYinCode success""")
                updateAccessTokenByCode(code)
            }

            override fun onError(errorCode: Int) {
                CubeLogger.e(TAG, """getDouYinCode failed = $errorCode""")
                DouYinTokenCallBackManager.callbackTokenError(errorCode = errorCode)
                ToastUtils.show(R.string.account_login_failed, context)
            }
        }

        when (from) {
            // These two sources never open the auth-code page and fail the waiting callbacks with
            // 0 straight away.
            REFRESH_FROM_AWEME_MY_LIKE, REFRESH_FROM_AWEME_MY_COLLECT -> {
                DouYinTokenCallBackManager.callbackTokenError(errorCode = 0)
            }
            else -> {
                val builder = StringBuilder()
                builder.append(if (!cardLoginMode) {
                    "byted://link/login?action=douyin_code&from="
                } else {
                    "byted://deeplink/user_login?type=douyin&from="
                })
                builder.append(from)
                val url = builder.toString()
                AccountManager.instance().startActivity(url)
            }
        }
    }

    /**
     * Exchanges the auth code for a token through updateAuthorizeInfo. The resulting token stores
     * an absolute expiry in seconds.
     */
    private fun updateAccessTokenByCode(code: String) {
        CubeLogger.i(TAG, """updateAccessTokenByCode , $commonCallback""")
        commonCallback = object : CommonCallBack<UpdateAuthorizeInfoResponse>() {
            override fun onError(response: UpdateAuthorizeInfoResponse?, errorCode: Int) {
                CubeLogger.e(TAG, """updateAccessTokenByCode, onError = $errorCode 、$response""")
                DouYinTokenCallBackManager.callbackTokenError(errorCode = errorCode)
                ToastUtils.show(response?.errorMsg, context)
                commonCallback = null
            }

            override fun onSuccess(response: UpdateAuthorizeInfoResponse?) {
                CubeLogger.d(TAG, """updateAccessTokenByCode, onSuccess = ${getLocalDouYinAccessToken().copy(accessToken = "***")} 、$response""")
                response?.apply {
                    val token = accessToken
                    val userOpenId = openId
                    val scope = scopes
                    // For example, a current time of 1000 s with expiresIn 7200 gives 8200.
                    val expires = System.currentTimeMillis() / 1000 + expiresIn

                    // The qualified name is needed because inside response?.apply the bare
                    // accessToken refers to the response's field.
                    DouYinTokenManager.accessToken = AccessToken(token, userOpenId, scope, expires)

                    GlobalData.notifyDouYinTokenOnline(true)
                }

                // Runs even when response is null, and then delivers whatever token is already
                // cached.
                DouYinTokenCallBackManager.callbackTokenSuccess(DouYinTokenManager.accessToken)
                GlobalData.notifyDouYinTokenExpires(false)
                commonCallback = null
            }
        }
        BDAccountPlatformImpl.instance().updateAuthorizeInfo(code, "1013", "aweme_v2", null, commonCallback)
    }

    /**
     * One instance per request. It carries from and silently so that each outcome is routed to the
     * callbacks of the matching mode.
     */
    class CubeGetOauthTokenResponseCallback(
        private val from: String,
        private val silently: Boolean
    ) : CommonCallBack<GetOauthTokenResponse>() {
        override fun onError(response: GetOauthTokenResponse?, errorCode: Int) {
            CubeLogger.e(TAG, "refreshAccessToken silently $silently , onError: $errorCode , $response")
            if(!silently){
                    // If no non-silent callbacks are waiting, it returns without notifying anyone.
                    if(DouYinTokenCallBackManager.isEmpty(false)){
                        return
                    }else{
                        GlobalData.notifyDouYinTokenOnline(false)
                        // Error 1059 clears the token, marks it expired, and restarts through the
                        // auth-code page. Other errors start the bind flow and reset the
                        // non-silent lock.
                        if(errorCode == 1059){
                            GlobalData.notifyDouYinTokenOnline(false)
                            GlobalData.notifyDouYinTokenExpires(true)
                            GlobalData.notifyDouYinTokenClear(errorCode)
                            clearAccessToken()
                            getDouYinCode(from)
                        }else{
                            AccountManager.instance().bind(AccountType.DouYin.platform, from)
                            DouYinTokenCallBackManager.resetTokenLock(false)
                        }
                    }
            }else{
                // Silent errors never open a page. Error 1059 clears the token, and every silent
                // error reports 0 through the main-thread handler.
                if(errorCode == 1059){
                    GlobalData.notifyDouYinTokenOnline(false)
                    GlobalData.notifyDouYinTokenClear(errorCode)
                    clearAccessToken()
                }
                handler.post {
                    DouYinTokenCallBackManager.callbackTokenError(true,0)
                }
            }
            DouYinTokenCallBackManager.clearResponseCallBack(silently)
        }

        override fun onSuccess(response: GetOauthTokenResponse) {
            // The bare accessToken here is the manager's field, because the response is read
            // through explicit response properties. The expiry is computed as in
            // updateAccessTokenByCode.
            accessToken = AccessToken(response.accessToken, response.openId, response.scopes, System.currentTimeMillis() / 1000 + response.expiresIn)

            CubeLogger.d(TAG, "refreshAccessToken silently $silently , onSuccess: $response")

            DouYinTokenCallBackManager.callbackTokenSuccess(accessToken)
            GlobalData.notifyDouYinTokenOnline(true)
            GlobalData.notifyDouYinTokenExpires(false)
            DouYinTokenCallBackManager.clearResponseCallBack(silently)
        }
    }
}
