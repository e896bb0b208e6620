/*
 * Runs a chained, callback-driven login. It first makes sure the host is logged in, then asks the
 * normal login service whether the account is already bound; if so it requests a token directly.
 * Otherwise it fetches the host account's phone number and lets the caller's handler ask the user
 * to confirm it. On confirm it checks that number with checkPhoneNumberRegisterDouyin, binds by
 * phone and then requests the token. The two looked-up services are the only shared state, and
 * whenever a step fails the caller's fallback is asked before the outcome is reported to the
 * RefreshTokenCallback.
 */
package com.bytedance.awemeopen.domain.user.login.onekey

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.login.onekey.IOneKeyHandleCallback
import com.bytedance.awemeopen.bizmodels.login.onekey.IOneKeyPhoneNumberHandler
import com.bytedance.awemeopen.bizmodels.user.AoLoginErrorCode
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.domain.user.login.RefreshTokenCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.settings.AoSettings
import com.bytedance.awemeopen.infra.util.ToastUtils
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoBindDouyinCallback
import com.bytedance.awemeopen.user.serviceapi.AoBindDouyinPhoneCallback
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback
import com.bytedance.awemeopen.user.serviceapi.normal.AoNormalLoginService
import com.bytedance.awemeopen.user.serviceapi.onekey.AoOneKeyLoginService
import com.bytedance.awemeopen.user.serviceapi.onekey.AoPhoneNumberCallback
import com.bytedance.awemeopen.user.serviceapi.onekey.AoPhoneNumberRegisterDouyinCallback
import com.bytedance.bdp.bdpbase.manager.BdpManager

object OneKeyLogin {

  private val TAG = "OneKeyLogin"

  /**
   * Both services are looked up once, when the object is first initialized, and either may be
   * null; isAvailable and login check for that before any use.
   */
  private val oneKeyLoginService =
    BdpManager.getInst().getService(AoOneKeyLoginService::class.java)
  private val normalLoginService =
    BdpManager.getInst().getService(AoNormalLoginService::class.java)

  /**
   * Does nothing when the one-key service was not found.
   */
  fun forceClear() {
    oneKeyLoginService?.forceClear()
  }

  /**
   * Needs both services, because login depends on each of them.
   */
  fun isAvailable(): Boolean {
    return oneKeyLoginService != null && normalLoginService != null
  }

  /**
   * The fallback contract: it returns true when it has taken over the login, and then no onFail is
   * sent. It gets true after errors (check failed, bind returned false, isBindDouyin failed) and
   * false when the number is unregistered, the user picked another account, the host has no phone
   * number, or the mock switch is on.
   */
  fun login(
    activity: Activity, loginSource: String,
    oneKeyPhoneNumberHandler: IOneKeyPhoneNumberHandler,
    fallback: (force: Boolean) -> Boolean,
    callback: RefreshTokenCallback?
  ) {
    // Because both fields are private vals checked here, the compiler smart-casts them to non-null
    // inside the lambdas and anonymous callbacks below, which is why they are called without ?.
    if (oneKeyLoginService == null || normalLoginService == null) {
      // 一键登录未实现
      callback?.onFail(LoginMethod.ONE_KEY, AoLoginErrorCode.UNKNOWN_ERROR_CODE, "手机号一键登录未实现")
      return
    }
    // This is declared before isBindDouyin because that lambda calls it; a local val must exist
    // before it is referenced.
    val handleUsePhoneNumberLogin = { phone: String ->
      AoLogger.d(TAG, "handleUsePhoneNumberLogin")
      oneKeyPhoneNumberHandler.handleUsePhoneNumberLogin(
        activity,
        loginSource, phone,
        object : IOneKeyHandleCallback {
          // Only after the user confirms does the flow go on: registration check, then bind by
          // phone, then the token request, each step started from the previous step's success
          // callback.
          override fun confirm() {
            AoLogger.d(TAG, "checkPhoneNumberRegisterDouyin")
            oneKeyLoginService.checkPhoneNumberRegisterDouyin(phone,
              object : AoPhoneNumberRegisterDouyinCallback {
                override fun onSuccess(register: Boolean) {
                  AoLogger.d(TAG, "checkPhoneNumberRegisterDouyin onSuccess  $register")
                  // For example, register false never reaches bindDouyinByPhone; it calls
                  // fallback(false), and only if that returns false does onFail report
                  // UNKNOWN_ERROR_CODE.
                  if (register) {
                    oneKeyLoginService.bindDouyinByPhone(
                      activity, phone,
                      object : AoBindDouyinPhoneCallback {
                        override fun onSuccess(success: Boolean) {
                          AoLogger.d(
                            TAG,
                            "bindDouyinByPhone onSuccess  $success"
                          )
                          if (success) {
                            normalLoginService.requestDouyinToken(
                              activity,
                              loginSource,
                              object : AoAccessTokenCallback {
                                override fun onSuccess(
                                  result: AoAccessTokenResult
                                ) {
                                  callback?.onSuccess(
                                    LoginMethod.ONE_KEY,
                                    result
                                  )
                                }

                                override fun onFail(
                                  errorCode: Int,
                                  errorMsg: String?
                                ) {
                                  // 获取账号token失败
                                  callback?.onFail(
                                    LoginMethod.ONE_KEY,
                                    errorCode, errorMsg
                                  )
                                }
                              })
                          } else {
                            // A bind that completes with false is treated like an error and offers
                            // fallback(true).
                            if (!fallback(true)) {
                              // 绑定时失败了。
                              callback?.onFail(
                                LoginMethod.ONE_KEY,
                                AoLoginErrorCode.UNKNOWN_ERROR_CODE,
                                "手机号绑定失败"
                              )
                            }
                          }
                        }

                        // A bind failure skips the fallback and passes the service's own error
                        // code straight through.
                        override fun onFail(errorCode: Int, errorMsg: String?) {
                          AoLogger.d(TAG, "bindDouyinByPhone onFail  $errorMsg")
                          callback?.onFail(LoginMethod.ONE_KEY, errorCode, errorMsg)
                        }
                      })
                  } else {
                    if (!fallback(false)) {
                      // 这个手机号没有注册抖音。
                      callback?.onFail(
                        LoginMethod.ONE_KEY,
                        AoLoginErrorCode.UNKNOWN_ERROR_CODE,
                        "对应手机号未注册抖音"
                      )
                    }
                  }
                }

                override fun onFail(errorMsg: String?) {
                  AoLogger.d(TAG, "checkPhoneNumberRegisterDouyin onFail")
                  if (fallback(true)) {
                    return
                  }
                  callback?.onFail(
                    LoginMethod.ONE_KEY,
                    AoLoginErrorCode.UNKNOWN_ERROR_CODE, errorMsg
                  )
                }
              })
          }

          // This is reported as LoginMethod.NORMAL, unlike the other outcomes of this handler,
          // which use ONE_KEY.
          override fun useAnotherAccount() {
            AoLogger.d(TAG, "requestDouyinTokenByPhone useAnotherAccount")
            if (fallback(false)) {
              return
            }
            callback?.onFail(
              LoginMethod.NORMAL,
              AoLoginErrorCode.UNKNOWN_ERROR_CODE,
              "不支持抖音登录"
            )
          }

          // Cancel never offers the fallback; it ends the flow with USER_CANCEL_CODE.
          override fun cancel() {
            AoLogger.d(TAG, "requestDouyinTokenByPhone cancel")
            callback?.onFail(
              LoginMethod.ONE_KEY,
              AoLoginErrorCode.USER_CANCEL_CODE,
              "取消登录"
            )
          }
        })
    }
    // This is the common entry once the host is logged in. A bound account gets its token
    // directly; an unbound one goes down the phone-number path.
    val isBindDouyin = {
      AoLogger.d(TAG, "isBindDouyin")
      normalLoginService.isBindDouyin(object : AoBindDouyinCallback {

        override fun onSuccess(success: Boolean) {
          if (success) {
            // 已绑定抖音，直接获取token
            AoLogger.d(TAG, "requestDouyinToken")
            normalLoginService.requestDouyinToken(activity, loginSource, object :
              AoAccessTokenCallback {
              override fun onSuccess(result: AoAccessTokenResult) {
                AoLogger.d(TAG, "requestDouyinToken onSuccess")
                // Results from this branch are tagged LoginMethod.UNKNOWN, while the phone path
                // tags them ONE_KEY.
                callback?.onSuccess(LoginMethod.UNKNOWN, result)
              }

              override fun onFail(errorCode: Int, errorMsg: String?) {
                AoLogger.d(TAG, "requestDouyinToken onFail $errorMsg")
                callback?.onFail(LoginMethod.UNKNOWN, errorCode, errorMsg)
              }
            })
          } else {
            // 未绑定抖音
            AoLogger.d(TAG, "requestHostAccountPhoneNumber")
            // This settings switch defaults to false. When it is on, it shows a toast and acts as
            // if the host had no phone number, so requestHostAccountPhoneNumber is skipped.
            if (AoSettings.getSettings().optBoolean(
                "live_saas_auth_test_no_available_phone_enable",
                false
              )
            ) {
              // 测试开关：模拟宿主账号没有手机号
              ToastUtils.showToast(activity, "mock宿主账号没有手机号")
              if (!fallback(false)) {
                callback?.onFail(
                  LoginMethod.UNKNOWN,
                  AoLoginErrorCode.UNKNOWN_ERROR_CODE,
                  "mock"
                )
              }
            } else {
              AoLogger.d(TAG, "checkPhoneNumberRegisterDouyin")
              // The phone number returned on success is handed to handleUsePhoneNumberLogin, which
              // moves the flow to user confirmation.
              oneKeyLoginService.requestHostAccountPhoneNumber(object :
                AoPhoneNumberCallback {
                override fun onSuccess(phoneNumber: String) {
                  AoLogger.d(TAG, "checkPhoneNumberRegisterDouyin $phoneNumber")
                  handleUsePhoneNumberLogin(phoneNumber)
                }

                override fun onFail(errorMsg: String?) {
                  AoLogger.d(TAG, "requestHostAccountPhoneNumber onFail")
                  if (fallback(false)) {
                    return
                  }
                  callback?.onFail(
                    LoginMethod.UNKNOWN,
                    AoLoginErrorCode.UNKNOWN_ERROR_CODE, errorMsg
                  )
                }
              })
            }
          }
        }

        override fun onFail(errorCode: Int, errorMsg: String?) {
          AoLogger.d(TAG, "isBindDouyin error $errorMsg")
          // A ban is reported at once, with no fallback; every other error code offers
          // fallback(true) first.
          if (errorCode == AoLoginErrorCode.USER_BAN_CODE) {
            callback?.onFail(LoginMethod.UNKNOWN, errorCode, errorMsg)
            return
          }
          if (fallback(true)) return
          callback?.onFail(LoginMethod.UNKNOWN, errorCode, errorMsg)
        }
      })
    }
    // An already logged-in host goes straight to the bind check. Otherwise host login runs first,
    // and a host-login failure ends the flow without trying the fallback.
    if (oneKeyLoginService.isHostLogin()) {
      isBindDouyin()
    } else {
      oneKeyLoginService.startHostLogin(activity, loginSource, object :
        AoHostLoginCallback {
        // Success here resumes the flow at isBindDouyin, the same point that is reached when the
        // host was already logged in.
        override fun onSuccess(success: Boolean) {
          isBindDouyin()
        }

        override fun onFail(errorMsg: String?) {
          callback?.onFail(
            LoginMethod.UNKNOWN,
            AoLoginErrorCode.UNKNOWN_ERROR_CODE, errorMsg
          )
        }
      })
    }
  }
}
