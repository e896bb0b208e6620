/*
 * Runs the normal login flow through an AoNormalLoginService and reports the outcome to a
 * RefreshTokenCallback under LoginMethod.NORMAL. The flow first makes sure the host app is logged
 * in, starting host login if needed. It then checks whether that account is bound to Douyin, asks
 * the user to bind if it is not, and confirms the binding before requesting a Douyin token. Every
 * async step ends in exactly one onFail or onSuccess on the given callback, which may be null.
 * When no service is registered, login fails at once and forceClear does nothing.
 */
package com.bytedance.awemeopen.domain.user.login.normal

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.user.AoLoginErrorCode
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.domain.user.login.RefreshTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoBindDouyinCallback
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback
import com.bytedance.awemeopen.user.serviceapi.normal.AoNormalLoginService
import com.bytedance.bdp.bdpbase.manager.BdpManager

internal object NormalLogin {
    /**
     * Looked up once, when the object is first initialized; null when no implementation is
     * registered, which is what isAvailable reports.
     */
    private val normalLoginService =
        BdpManager.getInst().getService(AoNormalLoginService::class.java)

    fun forceClear() {
        normalLoginService?.forceClear()
    }

    fun isAvailable() = normalLoginService != null

    fun login(
        activity: Activity,
        loginSource: String,
        callback: RefreshTokenCallback?
    ) {
        normalLoginService ?: kotlin.run {
            callback?.onFail(LoginMethod.NORMAL, AoLoginErrorCode.UNKNOWN_ERROR_CODE, "service not found")
            return
        }

        // Shared continuation once the host session exists, run either directly or after
        // startHostLogin reports a login.
        val afterHostLogin: () -> Unit = {
            normalLoginService.isBindDouyin(object : AoBindDouyinCallback {
                override fun onFail(errorCode: Int, errorMessage: String?) {
                    // A failed binding-status query is reported with UNKNOWN_ERROR_CODE, while the
                    // later token and bind steps pass the service's own errorCode through.
                    callback?.onFail(LoginMethod.NORMAL, AoLoginErrorCode.UNKNOWN_ERROR_CODE, errorMessage)
                }

                override fun onSuccess(isBindDouyin: Boolean) {
                    if (isBindDouyin) {
                        normalLoginService.requestDouyinToken(activity, loginSource, object : AoAccessTokenCallback {
                            override fun onFail(errorCode: Int, errorMessage: String?) {
                                callback?.onFail(LoginMethod.NORMAL, errorCode, errorMessage)
                            }

                            override fun onSuccess(accessTokenResult: AoAccessTokenResult) {
                                callback?.onSuccess(LoginMethod.NORMAL, accessTokenResult)
                            }
                        })
                    } else {
                        // After the bind screen reports success, the binding is queried again and
                        // a token is requested only if that query confirms it; otherwise the flow
                        // fails with "bind douyin error".
                        normalLoginService.bindDouyin( activity ,object : AoBindDouyinCallback {
                            override fun onFail(errorCode: Int, errorMessage: String?) {
                                callback?.onFail(LoginMethod.NORMAL, errorCode, errorMessage)
                            }

                            override fun onSuccess(isBind: Boolean) {
                                if (isBind) {
                                    normalLoginService.isBindDouyin(object : AoBindDouyinCallback {
                                        override fun onFail(errorCode: Int, errorMessage: String?) {
                                            callback?.onFail(LoginMethod.NORMAL, errorCode, errorMessage)
                                        }

                                        override fun onSuccess(isBindDouyin: Boolean) {
                                            if (isBindDouyin) {
                                                normalLoginService.requestDouyinToken(activity, loginSource, object : AoAccessTokenCallback {
                                                    override fun onFail(errorCode: Int, errorMessage: String?) {
                                                        callback?.onFail(LoginMethod.NORMAL, errorCode, errorMessage)
                                                    }

                                                    override fun onSuccess(accessTokenResult: AoAccessTokenResult) {
                                                        callback?.onSuccess(LoginMethod.NORMAL, accessTokenResult)
                                                    }
                                                })
                                            } else {
                                                callback?.onFail(LoginMethod.NORMAL, AoLoginErrorCode.UNKNOWN_ERROR_CODE, "bind douyin error")
                                            }
                                        }
                                    })
                                } else {
                                    callback?.onFail(LoginMethod.NORMAL, AoLoginErrorCode.UNKNOWN_ERROR_CODE, "bind douyin error")
                                }
                            }
                        })
                    }
                }
            })

        }

        if (normalLoginService.isHostLogin()) {
            afterHostLogin()
        } else {
            normalLoginService.startHostLogin(activity, loginSource, object : AoHostLoginCallback {
                override fun onFail(errorMessage: String?) {
                    callback?.onFail(LoginMethod.NORMAL, AoLoginErrorCode.UNKNOWN_ERROR_CODE, errorMessage)
                }

                override fun onSuccess(isLogin: Boolean) {
                    if (isLogin) {
                        afterHostLogin()
                    } else {
                        // The user declining host login is reported as success with an
                        // AoAccessTokenResult holding two empty strings and null, so receivers
                        // must inspect the fields rather than rely on which callback fired.
                        callback?.onSuccess(LoginMethod.NORMAL, AoAccessTokenResult("", "", null))
                    }
                }
            })
        }
    }
}
