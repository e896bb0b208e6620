/*
 * Keeps the car maker's account and its bound app account in step with the app's own login. init()
 * must run first: it loads the platform adapter, the car account and the system listener, then
 * registers carAccountListener. Before that, isAccountIdValid returns false and every fetch is a
 * no-op. Login-state and account-switch callbacks both go through onAccountChange. It clears the
 * binding, fetches it on the io scheduler and handles the result on the main thread. Then it
 * either logs in by exchanging the car account for a token or logs out the app user bound to the
 * old car account. hasBind and carAccountBind are the shared state these paths read and rewrite.
 */
package com.bytedance.auto.lite.account

import android.annotation.SuppressLint
import com.bytedance.auto.lite.account.core.CommonResponse
import com.bytedance.auto.lite.account.data.CarAccountBind
import com.bytedance.auto.lite.account.data.Repository
import com.bytedance.auto.lite.account.data.UserInfo
import com.bytedance.auto.lite.adaption.common.IAccountAdapter
import com.bytedance.auto.lite.adaption.common.IAccountStatusListener
import com.bytedance.auto.lite.adaption.common.ICarAccount
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 汽车厂商账号管理类。
 */
object CarAccountManager {
    private const val TAG = "CarAccountManager"

    /**
     * Starts true, so checkNeedBind stays false until a callback or notifyBindStatusChange sets it
     * false. Each account switch sets it false, and only a successful fetch that finds a binding
     * sets it true again.
     */
    var hasBind = true
        private set
    private var carAccountAdapter: IAccountAdapter? = null
    internal var carAccount: ICarAccount? = null
    private var appAccountListener: IAccountStatusListener? = null
    /**
     * Null until a fetch reports a binding, and cleared at the start of each account switch.
     */
    internal var carAccountBind: CarAccountBind? = null // 当前车厂账号绑定的抖音账号

    private val carAccountListener = object : IAccountStatusListener {
        // 当前厂商账号切换了。
        override fun onAccountChange(oldAccountId: String, newAccountId: String) {
            CubeLogger.d(TAG, "onAccountChange: $oldAccountId -> $newAccountId")
            // Reset before the asynchronous fetch so a stale binding is never used. If the fetch
            // fails, only the error is logged and both values stay reset.
            carAccountBind = null
            hasBind = false

            val isNewAccountValid = isAccountIdValid(newAccountId)
            val isOldAccountValid = isAccountIdValid(oldAccountId)

            // Valid new id: fetch its binding. If bound, log in, but only when the car account
            // reports itself logged in. If not bound, log out the old account's app user. Invalid
            // new id with a valid old id: log out directly. Both invalid: only the reset above
            // happens.
            if (isNewAccountValid) {
                fetchAccountBindInfo(newAccountId) { newAccountBind ->
                    if (newAccountBind.isBind()) {
                        CubeLogger.d(TAG, "onAccountChange(), newCarAccount: $newAccountId bound byteAccount: ${newAccountBind.userId}")
                        hasBind = true
                        carAccountBind = newAccountBind
                        if (carAccount?.isCarAccountLogin() == true) {
                            syncLoginWithCarAccount()
                        }
                    } else {
                        CubeLogger.d(TAG, "onAccountChange(), newCarAccount: $newAccountId not bound to byteAccount")
                        if (isOldAccountValid) {
                            syncLogoutWithCarAccount(oldAccountId)
                        }
                    }
                }
            } else if (isOldAccountValid) {
                syncLogoutWithCarAccount(oldAccountId)
            }
        }

        // 当前厂商账号登录状态改变。
        override fun onAccountLoginStateChange(accountId: String, isLogin: Boolean) {
            CubeLogger.d(TAG, "onAccountLoginStateChange: carAccount: $accountId, isLogin: $isLogin")
            // 通过onAccountChange回调来处理
            if (isLogin) {
                // The empty string fills the other side of the switch. Whether it counts as valid
                // is left to the adapter's isAccountIdValid.
                onAccountChange("", accountId)
            } else {
                onAccountChange(accountId, "")
            }
        }

        // 绑定关系变化
        override fun onBindStatusChange(bindStatus: Boolean) {
            CubeLogger.d(TAG, "onBindStatusChange: $bindStatus")
            // The reported status is stored at once. A fetch here can raise it to true but never
            // lowers it, and an unbound result leaves carAccountBind untouched.
            hasBind = bindStatus
            // Goes on only when the current car account id exists and the adapter accepts it.
            carAccount?.getCarAccountId()?.let {
                if (isAccountIdValid(it)) it else null
            }?.let { carAccountId ->
                fetchAccountBindInfo(carAccountId) { newAccountBind ->
                    if (newAccountBind.isBind()) {
                        CubeLogger.d(TAG, "onBindStatusChange(), carAccount: $carAccountId bound byteAccount: ${newAccountBind.userId}")
                        hasBind = true
                        carAccountBind = newAccountBind
                        if (carAccount?.isCarAccountLogin() == true) {
                            syncLoginWithCarAccount()
                        }
                    } else {
                        CubeLogger.d(TAG, "onBindStatusChange(), carAccount: $carAccount not bound to byteAccount")
                    }
                }
            }
        }
    }

    private fun isAccountIdValid(accountId: String): Boolean {
        // Returns false while no adapter is loaded, before init() or when the platform has none.
        return carAccountAdapter?.isAccountIdValid(accountId) ?: false
    }

    /**
     * 异步获取绑定关系
     */
    @SuppressLint("CheckResult")
    fun fetchAccountBindInfo(carAccountId: String, callback: ((CarAccountBind) -> Unit)) {
        CubeLogger.d(TAG, "fetchAccountBindInfo(), carAccountId: $carAccountId")
        // Does nothing when carAccount is null. The callback runs on the main thread and only on
        // success. On error, callers get no call, so their state is left as it was.
        carAccount?.let {
            Repository.syncBindRelationShip(carAccountId, it.getAccountType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bindInfo ->
                    callback.invoke(bindInfo)
                }, { e ->
                    CubeLogger.e(TAG, "fetchAccountBindInfo failed. e: $e")
                })
        }
    }

    // 登陆第三方账号
    @SuppressLint("CheckResult")
    internal fun syncLoginWithCarAccount() {
        if (AccountManager.instance().isLogin()) {
            // The same app user is already logged in, so nothing is done. A different user is
            // logged out first and then replaced by the account bound to the car account.
            if (carAccountBind?.userId.toString() == AccountManager.instance().getUserId()) {
                CubeLogger.d(TAG, "Account has been login, return.")
                return
            } else {
                CubeLogger.d(TAG, "logout and change account.")
                AccountManager.instance().logout()
            }
        }

        // Exchanges the car account id, type and extra login parameters for an access token and
        // open id, destructured from the result pair.
        carAccount?.let {
            Repository.syncLoginWithCarAccount(
                it.getCarAccountId(),
                it.getAccountType(),
                it.getLoginExtraParams()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (accessToken, openId) ->
                    loginByAccessToken(accessToken, openId)
                }, { e ->
                    CubeLogger.e(TAG, "syncLoginWithCarAccount failed.")
                })
        }
    }

    internal fun syncLogoutWithCarAccount(carAccountId: String) {
        fetchAccountBindInfo(carAccountId) { newAccountBind ->
            if (newAccountBind.isBind()) {
                CubeLogger.d(TAG, "syncLogoutWithCarAccount(), carAccountId: $carAccountId bound byteAccount: ${newAccountBind.userId}," +
                        ", current byteAccount: ${if (AccountManager.instance().isLogin()) AccountManager.instance().getUserId() else null}")
                // Logs out only the app user bound to the old car account. For example, bound
                // userId 42 with current user id "42" logs out, while current user "7" is left
                // alone.
                if (AccountManager.instance().isLogin() && AccountManager.instance().getUserId() == newAccountBind.userId.toString()) {
                    AccountManager.instance().logout()
                }
            }
        }
    }

    // 通过 accessToken 登录
    private fun loginByAccessToken(accessToken: String, opendId: String) {
        CubeLogger.d(TAG, "loginByAccessToken()")
        Repository.loginByAccessToken(accessToken, opendId, CommonResponse { res ->
            if (res.success) {
                // The string form of res.data is parsed into UserInfo. The user info is stored
                // before the login is marked successful.
                var userInfo = Gson().fromJson(res.data.toString(), UserInfo::class.java)
                AccountManager.instance().setUserInfo(userInfo)
                AccountManager.instance().setLoginSuccess()
            } else {
                CubeLogger.e(TAG, "loginByAccessToken failed. ${res.error}")
            }
        })
    }

    // 未绑定且平台要求登录后跳转系统绑定页时为 true
    val checkNeedBind: Boolean
        get() = !hasBind && carAccountAdapter?.gotoBindSystemPageAfterLogin() == true

    fun init() {
        CubeLogger.d(TAG, "init()")
        loadPlatformAccount()
    }

    /**
     * 通知系统厂商绑定状态变化，可选跳转车厂应用
     */
    fun notifyBindStatusChange(hasBind: Boolean, goCarApp: Boolean = false) {
        CubeLogger.d(TAG, "notify system onBindStatusChange(), $hasBind,goCarApp=$goCarApp")
        // Updates the local flag and forwards it to the system listener from the adapter. No
        // binding is fetched again here.
        this.hasBind = hasBind
        this.appAccountListener?.onBindStatusChange(hasBind)
        if (goCarApp) {
            this.carAccountAdapter?.goCarApp()
        }
    }

    /**
     * 车厂账号未登录时通知适配器
     */
    fun notifyCarAccountLogin() {
        CubeLogger.d(TAG, "notifyCarAccountLogin... ")
        // Fires only when a car account exists and reports itself not logged in. With no car
        // account, nothing happens.
        if (carAccount?.isCarAccountLogin() == false) {
            carAccountAdapter?.notifyCarAccountLogin()
        }
    }

    private fun loadPlatformAccount() {
        CubeLogger.d(TAG, "loadPlatformAccount()")
        // carAccount and appAccountListener are set before the listener is registered, so
        // callbacks can use them. A missing adapter leaves all three null and nothing is
        // registered.
        carAccountAdapter = PlatformLoader.getPlatform().accountAdapter
        carAccountAdapter?.let {
            carAccount = it.getCarAccount()
            appAccountListener = it.createSystemAccountListener()
        }
        carAccountAdapter?.setCarAccountListener(carAccountListener)
    }
}
