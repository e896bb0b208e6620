/*
 * Runs a silent login that gets an access token through the platform's silent-login service and
 * reports every answer to a RefreshTokenCallback as LoginMethod.SILENT. login first asks the
 * caller's ISilentLoginHandler to confirm the agreement, and only confirm goes on to doLogin.
 * doLogin takes one of two paths: if the host is already logged in it requests the token directly,
 * otherwise it starts a host login and requests the token inside that login's success callback.
 * The service is resolved once and may be absent, in which case the login calls do nothing.
 */
package com.bytedance.awemeopen.domain.user.login.silent

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.login.silent.ISilentLoginHandleCallback
import com.bytedance.awemeopen.bizmodels.login.silent.ISilentLoginHandler
import com.bytedance.awemeopen.bizmodels.user.AoLoginErrorCode
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.domain.user.login.RefreshTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback
import com.bytedance.awemeopen.user.serviceapi.silent.AoSilentLoginService
import com.bytedance.bdp.bdpbase.manager.BdpManager

object SilentLogin {

    /**
     * Resolved once when the object is first used; it may be null, which isAvailable reports and
     * each entry point checks before use.
     */
    private val silentLoginService = BdpManager.getInst()
        .getService(AoSilentLoginService::class.java)

    internal fun doLogin(
        activity: Activity,
        loginSource: String,
        callback: RefreshTokenCallback?,
        extra: Map<String, String>? = null
    ) {
        // With no service the method returns without calling callback, so a caller waiting on it
        // gets no answer at all.
        silentLoginService ?: return
        if (silentLoginService.isHostLogin()) {
            // The host session already exists, so the token is requested straight away.
            silentLoginService.requestDouyinToken(
                activity,
                "",
                object : AoAccessTokenCallback {
                    override fun onSuccess(result: AoAccessTokenResult) {
                        callback?.onSuccess(LoginMethod.SILENT, result)
                    }

                    override fun onFail(code: Int, logId: String?) {
                        callback?.onFail(LoginMethod.SILENT, code, logId)
                    }
                },
                extra
            )
        } else {
            // The host login must finish first; the token request is nested in its success
            // callback so it only runs after that login.
            silentLoginService.startHostLogin(
                object : AoHostLoginCallback {
                    override fun onSuccess(loggedIn: Boolean) {
                        silentLoginService.requestDouyinToken(
                            activity,
                            "",
                            object : AoAccessTokenCallback {
                                override fun onSuccess(result: AoAccessTokenResult) {
                                    callback?.onSuccess(LoginMethod.SILENT, result)
                                }

                                override fun onFail(code: Int, logId: String?) {
                                    callback?.onFail(LoginMethod.SILENT, code, logId)
                                }
                            },
                            extra
                        )
                    }

                    // Host login failure gives no numeric code, so it is reported as
                    // AoLoginErrorCode.UNKNOWN_ERROR_CODE with the log id passed through.
                    override fun onFail(logId: String?) {
                        callback?.onFail(
                            LoginMethod.SILENT,
                            AoLoginErrorCode.UNKNOWN_ERROR_CODE,
                            logId
                        )
                    }
                },
                extra
            )
        }
    }

    fun isAvailable() = silentLoginService != null

    /**
     * 静默登录，需先通过 silentLoginHandler 确认协议
     */
    fun login(
        activity: Activity,
        loginSource: String,
        silentLoginHandler: ISilentLoginHandler,
        callback: RefreshTokenCallback?,
        extra: Map<String, String>? = null
    ) {
        // The handler decides when to answer; the login runs only if it calls confirm, and it may
        // never call either method.
        silentLoginHandler.handleAgreementConfirm(activity, loginSource, object : ISilentLoginHandleCallback {
            override fun cancel() {
                // Cancelling is reported as a failure with USER_CANCEL_CODE and a fixed message
                // instead of a log id.
                callback?.onFail(
                    LoginMethod.SILENT,
                    AoLoginErrorCode.USER_CANCEL_CODE,
                    "取消登录"
                )
            }

            override fun confirm() {
                doLogin(activity, loginSource, callback, extra)
            }

        })
    }


    /**
     * 清理静默登录态
     */
    fun forceClear() {
        // Does nothing when the service is absent.
        silentLoginService?.forceClear()
    }


}
