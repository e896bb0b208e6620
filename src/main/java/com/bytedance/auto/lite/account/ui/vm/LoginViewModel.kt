/*
 * Drives the account login screen through two paths: scanning a QR code, or entering a mobile
 * number with an SMS code. For QR login, refreshLoginQrCode fetches a token and an image link. The
 * job from startQrCodeRepeat then polls that token until the user confirms. The authorization code
 * taken from the redirect URL is then either handed to DouYinTokenManager or exchanged through
 * Repository. Code login, mobile binding and cancelling a pending logoff all pass through
 * handleLoginResult, while loginByMobile handles its own response; successful paths store the
 * UserInfo and schedule the next screen via checkNextAction. loginToken, profileKey and
 * nextActionAfterLogin carry state between these calls, and the UI reacts only through the exposed
 * LiveData streams.
 */
package com.bytedance.auto.lite.account.ui.vm

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.CarAccountManager
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.LoginAccount
import com.bytedance.auto.lite.account.data.LoginBlockEvent
import com.bytedance.auto.lite.account.data.Message
import com.bytedance.auto.lite.account.data.PassportResponse
import com.bytedance.auto.lite.account.data.QrCode
import com.bytedance.auto.lite.account.data.QrCodeStatus
import com.bytedance.auto.lite.account.data.Repository
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.data.UserInfo
import com.bytedance.auto.lite.account.onResult
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.mvvm.SingleLiveEvent
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every LiveData here is written with .value, which LiveData accepts only on the main thread; this
 * is why the polling loop switches to Dispatchers.Main before it touches state.
 */
class LoginViewModel : BaseViewModel() {
    companion object {
        const val TAG = "LoginViewModel"
        /**
         * Error codes are kept as text because responses are compared after string templating, so
         * an error of 1075 renders as "1075" and matches LOGIN_LOGOFF_BLOCK.
         */
        const val LOGIN_LOGOFF_BLOCK = "1075"
        const val LOGIN_TOKEN_INVALID = "4"
        const val SMS_TYPE_LOGIN = 24
        const val CODE_BIND_MOBILE_1 = "1060"
        const val CODE_BIND_MOBILE_2 = "1342"
        const val CODE_OK = "0"
        const val CODE_NETWORK_ERROR = "-1005"
        /**
         * Posted on smsEvent by clearPhoneNumber, while CODE_OK with empty text is what the
         * message stream uses to clear an error.
         */
        const val CODE_RESET_SMS = "-1000"
    }

    /**
     * Counts consecutive failed QR fetches; it returns to 0 after any successful fetch.
     */
    private var refreshQrCount: Int = 0
    /**
     * Read by loginByCode: DOUYIN_CODE forwards the scanned code instead of logging in through
     * Repository.
     */
    var loginAccount: LoginAccount = LoginAccount.DEFAULT

    private val _loginQrCodeLiveData: MutableLiveData<String> = MutableLiveData()
    val loginQrCode: LiveData<String>
        get() = _loginQrCodeLiveData

    private val _loginStateLiveData: MutableLiveData<StateAction> = MutableLiveData()
    /**
     * distinctUntilChanged means writing the same StateAction twice in a row notifies observers
     * only once.
     */
    val loginState: LiveData<StateAction> =
        Transformations.distinctUntilChanged(_loginStateLiveData)

    /**
     * showBlockLoginDialog reads this backing field directly, so the latest block event stays
     * available to the dialog after it was delivered.
     */
    private val _loginBlockLiveData: MutableLiveData<LoginBlockEvent> = SingleLiveEvent()

    val loginBlock: LiveData<LoginBlockEvent> =
        Transformations.distinctUntilChanged(_loginBlockLiveData)

    private val _messageLiveData: MutableLiveData<Message> = SingleLiveEvent()
    val message: LiveData<Message> = _messageLiveData

    private val _smsLiveData: MutableLiveData<Message> = SingleLiveEvent()
    val smsEvent: LiveData<Message> = _smsLiveData

    /**
     * clearPhoneNumber and clearVerifyCode reset these; userAgreeChecked gates the choice of login
     * type in selectLoginType.
     */
    val phoneNumber = MutableLiveData("")
    val verifyCode = MutableLiveData("")
    val userAgreeChecked = MutableLiveData(false)

    /**
     * Carries string resource ids, not text.
     */
    private val _toastEventLiveData: MutableLiveData<Int> = SingleLiveEvent()
    val toastEventLiveData: LiveData<Int> = _toastEventLiveData

    /**
     * Read only by checkNextAction to pick the state that follows LOGIN_SUCCESS.
     */
    private var nextActionAfterLogin = StateAction.COMPLETE_EXIT
    /**
     * Blank means there is no QR token to poll: the loop skips checks until refreshLoginQrCode
     * stores one, and setLoginState(SCAN_LOGIN) and a logoff block clear it again.
     */
    private var loginToken: String = ""

    /**
     * Filled from a bind-mobile response in handleLoginResult and sent back by bindMobile.
     */
    private var profileKey: String = ""

    /**
     * 开始轮询二维码的状态
     * @param periodSecond 轮询间隔（秒）
     */
    fun startQrCodeRepeat(periodSecond: Int): Job = GlobalScope.launch(Dispatchers.IO) {
        // time counts only checks that were actually made, because it increments only when a token
        // exists; it becomes retryCount for the error toast.
        var time = 0
        // 延迟一秒后再启动轮询
        delay(1000)
        // The loop stops once the returned Job is cancelled; cancellation also ends a pending
        // delay.
        while (isActive) {
            withContext(Dispatchers.Main) {
                try {
                    if (loginToken.isNotBlank()) {
                        checkQrCodeState(time)
                        time++
                    }
                } catch (t: Throwable) {
                    CubeLogger.e(TAG, "Error: " + t.message)
                }
            }
            // For periodSecond 3, each pass waits 3000 ms after the main-thread check returns.
            delay(periodSecond * 1000L)
        }
    }

    fun doActionBeforeLogin() {
        CarAccountManager.notifyCarAccountLogin()
    }

    /**
     * 扫码登录前获取二维码链接和token
     */
    fun refreshLoginQrCode() {
        Repository.getLoginQrCode()
            .onResult(this, onError = { t ->
                run {
                    CubeLogger.e(TAG, "refreshLoginQrCode error. " + t.message)
                    // A retry is scheduled 3 s later and the counter increments, so with counts 0
                    // to 4 five failures in a row schedule five retries. A sixth consecutive
                    // failure shows the offline toast and stops retrying.
                    if (refreshQrCount < 5) {
                        // 3s后刷新二维码
                        viewModelScope.launch {
                            delay(3000)
                            refreshLoginQrCode()
                        }
                        refreshQrCount++
                    } else {
                        ToastUtils.show(
                            R.string.network_offline,
                            CubeContext.getApplication()
                        )
                    }
                }
            }) { response ->
                run {
                    // If data is null, the token and image stay unchanged, yet the failure counter
                    // is still reset.
                    val qrcode = response.data
                    qrcode?.let {
                        // Replacing the token makes the next poll check the new code rather than
                        // the expired one.
                        loginToken = qrcode.token
                        _loginQrCodeLiveData.value = qrcode.qrcode
                        CubeLogger.d(TAG, "refreshLoginQrCode success.")
                    }
                    refreshQrCount = 0
                }
            }
    }

    /**
     * 更新登陆状态，开始查询二维码状态
     *
     */
    private fun checkQrCodeState(retryCount: Int) {
        Repository.checkLoginQrCode(loginToken)
            .onResult(this, onError = { t ->
                run {
                    CubeLogger.e(TAG, "checkQrCodeState, error: " + t.message)
                    // With retryCount 0, 15, 30 and so on the toast appears, so a failure on the
                    // first check warns at once and later failures warn every fifteenth check.
                    if (retryCount % 15 == 0) {
                        ToastUtils.show(
                            R.string.network_offline,
                            CubeContext.getApplication()
                        )
                    }
                }
            }) { response ->
                response.data?.let {
                    // The code is the text between "code=" and the next "&". For example,
                    // "...?code=ab12&state=x" yields "ab12". Without a following "&", the code runs to the end.
                    if ("confirmed" == it.status && !TextUtils.isEmpty(it.redirect_url)
                        && loginToken.isNotBlank()
                    ) {
                        // 用户已授权登陆
                        var code =
                            it.redirect_url!!.substring(
                                it.redirect_url!!.indexOf(
                                    "code="
                                ) + 5
                            )
                        code = code.substringBefore("&")
                        CubeLogger.d(TAG, "LoginCode: $code")
                        // SCANNED is set before logging in, so a confirmation that arrives without
                        // an earlier scanned poll still passes through that state.
                        _loginStateLiveData.value = StateAction.SCANNED
                        loginByCode(code)
                        CubeLogger.d(TAG, "checkQrCodeState, user confirmed")
                    } else if ("scanned" == it.status && loginToken.isNotBlank()) {
                        // 用户已扫描二维码
                        if (_loginStateLiveData.value != StateAction.SCANNED) {
                            _loginStateLiveData.value = StateAction.SCANNED
                        }
                    } else if ("expired" == it.status || "error" == response.msg) {
                        // 二维码过期，刷新token和qrCode
                        CubeLogger.d(TAG, "checkQrCodeState, status = " + it.status)
                        // Either an expired status or a response message of "error" fetches a
                        // fresh token and image, subject to the same retry limit.
                        refreshLoginQrCode()
                    }
                }
            }
    }

    // 登陆
    private fun handleLoginResult(response: CommonRequestResponse) {
        // With no data, the method returns without changing any state.
        response.data ?: return
        // The payload is parsed for every outcome because the failure branches also read token,
        // cancelTime, description and profileKey from it.
        val data = Gson().fromJson(response.data.toString(), UserInfo::class.java)
        // For example, a success yields "0", and an error of 1342 yields "1342", which selects the
        // bind-mobile branch.
        val code = if (response.success) CODE_OK else "${response.error}"
        CubeLogger.d(TAG, "handleLoginResult(), code: $code")
        when (code) {
            CODE_OK -> {
                AccountManager.instance().userInfo = data
                // LOANING is shown first; checkNextAction then switches to LOGIN_SUCCESS after 500
                // ms.
                _loginStateLiveData.value = StateAction.LOANING
                checkNextAction()
            }
            LOGIN_LOGOFF_BLOCK -> { // 已申请注销
                _loginBlockLiveData.value =
                    LoginBlockEvent(
                        data.token.toString(),
                        data.cancelTime,
                        data.description
                    )
                // Clearing the token makes the polling loop skip further checks until a new code
                // is fetched.
                loginToken = ""
            }
            CODE_BIND_MOBILE_1, CODE_BIND_MOBILE_2 -> { // 未绑定手机号，需要跳转到绑定手机界面
                profileKey = "${data.profileKey}"
                _loginStateLiveData.value = StateAction.BIND_MOBILE
            }
            LOGIN_TOKEN_INVALID -> { // token 无效或重复使用
                _toastEventLiveData.value = R.string.account_qr_code_expired
                // Written directly rather than through setLoginState, so loginToken and the
                // message stream are left as they are.
                _loginStateLiveData.value = StateAction.SCAN_LOGIN
            }
            else -> {
                CubeLogger.d(
                    TAG,
                    "handleLoginResult _messageLiveData code:" +
                            "$code message:${data.description}"
                )
                _messageLiveData.value = Message(code, data.description)
            }
        }
    }

    /**
     * 使用授权 code 登陆
     * */
    private fun loginByCode(code: String) {
        CubeLogger.d(TAG, "loginByCode(): code: $code")
        viewModelScope.launch {
            // On this path the states are timed from launch: LOANING at 500 ms, LOGIN_SUCCESS at
            // 1500 ms, and COMPLETE_EXIT at 2500 ms. checkNextAction is not called, so
            // nextActionAfterLogin has no effect here.
            if (loginAccount == LoginAccount.DOUYIN_CODE) {
                CubeLogger.d(TAG, "Handle douyin code result.")
                delay(500)
                _loginStateLiveData.value = StateAction.LOANING
                DouYinTokenManager.notifyAuthCodeResult(
                    code,
                    0
                )
                delay(1000)
                _loginStateLiveData.value = StateAction.LOGIN_SUCCESS
                delay(1000)
                _loginStateLiveData.value = StateAction.COMPLETE_EXIT
            } else {
                // The suspend call runs inside viewModelScope. The login event is then reported
                // whatever the result was.
                val response = Repository.loginByCode(code)
                handleLoginResult(response)
                CubeAppLogger.report2("login") {
                    it.put("action", "login")
                    it.put("account_type", "douyin")
                }
            }
        }
    }

    /**
     * Needs the profileKey stored by an earlier bind-mobile result; the response goes through the
     * same handleLoginResult branches as a code login.
     */
    fun bindMobile(mobile: String, code: String) {
        CubeLogger.d(TAG, "bindMobile(): code: $code, profile_key: $profileKey")
        viewModelScope.launch {
            val response =
                Repository.bindMobile(mobile, code, profileKey)
            handleLoginResult(response)
        }
    }

    // 手机号登陆
    fun loginByMobile(mobile: String, code: String) {
        CubeLogger.d(TAG, "loginByMobile(), $mobile")
        viewModelScope.launch {
            // 调用手机号验证码登录流程
            val response = Repository.loginByMobile(mobile, code)
            // On success the user info comes from the quick-login object's raw data rather than
            // from response.data.
            if (response.success) {
                _loginStateLiveData.value = StateAction.LOANING
                val userInfo = (response.mobileObj as QuickLoginQueryObj).mUserInfo
                // If mUserInfo or its rawData is null, the state stays at LOANING and
                // checkNextAction is not called.
                userInfo?.let {
                    it.rawData?.let { raw ->
                        AccountManager.instance().userInfo = Gson().fromJson(
                            raw.toString(),
                            UserInfo::class.java
                        )
                        CubeAppLogger.report2("login") { json ->
                            json.put("action", "login")
                            json.put("account_type", "cell")
                        }
                        checkNextAction()
                    }
                }
            } else {
                // The error is templated to text so it can be compared with the string constant.
                if (LOGIN_LOGOFF_BLOCK == "${response.error}") { // 账号已注销
                    CubeLogger.d(TAG, "login blocked, account is logoff, $mobile")
                    (response.mobileObj as QuickLoginQueryObj?)?.let { queryObj ->
                        _loginBlockLiveData.value = LoginBlockEvent(
                            queryObj.mCancelToken,
                            queryObj.mCancelTime.toInt(),
                            queryObj.mErrorMsg
                        )
                    }
                } else {
                    CubeLogger.d(
                        TAG,
                        "loginByMobile _messageLiveData code:" +
                                "${response.error} message:${response.errorMsg ?: ""}"
                    )
                    // A null errorMsg becomes empty text, so observers always get a non-null
                    // message.
                    _messageLiveData.value =
                        Message("${response.error}", response.errorMsg ?: "")
                }
            }
        }
    }

    /**
     * LOGIN_SUCCESS is always scheduled 500 ms out. A second coroutine then posts
     * UNBIND_CAR_ACCOUNT or BIND_CAR_ACCOUNT, also 500 ms out and launched after the first, or
     * else COMPLETE_EXIT at 1000 ms.
     */
    private fun checkNextAction() {
        viewModelScope.launch {
            delay(500)
            _loginStateLiveData.value = StateAction.LOGIN_SUCCESS
        }
        if (nextActionAfterLogin == StateAction.UNBIND_CAR_ACCOUNT) { // 解绑操作
            viewModelScope.launch {
                delay(500)
                _loginStateLiveData.value = StateAction.UNBIND_CAR_ACCOUNT
            }
        } else if (nextActionAfterLogin == StateAction.BIND_CAR_ACCOUNT
            || CarAccountManager.checkNeedBind
        ) { // 选择了绑定的状态
            viewModelScope.launch {
                delay(500)
                _loginStateLiveData.value = StateAction.BIND_CAR_ACCOUNT
            }
        } else {
            viewModelScope.launch {
                delay(1000)
                _loginStateLiveData.value = StateAction.COMPLETE_EXIT
            }
        }
    }

    // 发送短信验证码
    fun sendSmsCode(mobile: String) {
        CubeLogger.d(TAG, "sendSmsCode()")
        viewModelScope.launch {
            // SMS_TYPE_LOGIN selects the login variant of the SMS code.
            val response = Repository.sendSmsCode(mobile, SMS_TYPE_LOGIN)
            // The text is errorMsg when present and the offline string otherwise, in both
            // outcomes, so observers must branch on the code rather than on the text.
            _smsLiveData.value = Message(
                if (response.success) CODE_OK else "${response.error}",
                response.errorMsg ?: CubeContext.getApplication()
                    .getString(R.string.network_offline)
            )
        }
    }

    // 清除登陆手机号
    fun clearPhoneNumber() {
        phoneNumber.value = ""
        _messageLiveData.value = Message(CODE_OK, "")
        // The reset code lets the SMS observer return to its initial state after the number is
        // cleared.
        _smsLiveData.value = Message(CODE_RESET_SMS, "")
    }

    // 清除验证码
    fun clearVerifyCode() {
        verifyCode.value = ""
        _messageLiveData.value = Message(CODE_OK, "")
    }

    fun selectLoginType(state: StateAction) {
        CubeLogger.d(TAG, "selectLoginType to " + state.name)
        if (state == StateAction.SCAN_LOGIN || state == StateAction.MOBILE_LOGIN) {
            // The check is != false, so a null value counts as agreed; only an explicit false
            // blocks the choice and shows a toast.
            if (userAgreeChecked.value != false) {
                setLoginState(state)
            } else {
                _toastEventLiveData.value =
                    (R.string.account_please_select_checkbox)
            }
        } else {
            // States other than the two login choices bypass the agreement check.
            setLoginState(state)
        }
    }

    fun setLoginState(state: StateAction) {
        CubeLogger.d(TAG, "setLoginState to " + state.name)
        // Clearing the token pauses polling until the next refreshLoginQrCode. An old message is
        // overwritten only if one was ever posted.
        if (state == StateAction.SCAN_LOGIN) {
            loginToken = ""
            if (_messageLiveData.value != null) {
                _messageLiveData.value = Message(CODE_OK, "")
            }
        }
        _loginStateLiveData.value = state
    }

    /**
     * Takes effect the next time checkNextAction runs after a successful login.
     */
    fun setNextActionAfterLogin(state: StateAction) {
        CubeLogger.d(TAG, "setNextActionAfterLogin to " + state.name)
        nextActionAfterLogin = state
    }

    // 取消注销，继续登陆
    private fun cancelLogoffAndLogin(token: String) {
        CubeLogger.d(TAG, "cancelLogoffAndLogin(), token: $token")
        viewModelScope.launch {
            val response =
                Repository.cancelLogoffAndLogin(token)
            handleLoginResult(response)
        }
    }

    // 账号注销中，登陆被拦截弹窗
    fun showBlockLoginDialog(activity: Activity, resetState: StateAction) {
        // With no block event ever posted, no dialog is shown.
        val event = _loginBlockLiveData.value
        event?.let {
            var title = activity.getString(R.string.account_login_block_description)
            // cancelTime is in seconds; TimeUtils.second2Date turns it into a date that is
            // formatted into the resource text.
            title = String.format(title, TimeUtils.second2Date(event.cancelTime.toLong()))
            val dialog = DefaultDialog(activity)
            dialog.setTitle(title)
            dialog.setEnableRightBtn(true)
            dialog.setLeftTextRes(R.string.account_btn_known)
            dialog.setRightTextRes(R.string.account_abort_logoff)
            // The left button returns to the caller's state; the right one cancels the logoff and
            // logs in with the event token.
            dialog.setLeftAction {
                setLoginState(resetState)
            }
            dialog.setRightAction { cancelLogoffAndLogin(event.token) }
            dialog.show()
        }
    }
}
