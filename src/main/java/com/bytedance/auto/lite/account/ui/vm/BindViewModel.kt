/*
 * Drives the screen that binds or unbinds third-party and car-system accounts, exposing QR code,
 * bind state, selected account type and one-shot messages as LiveData. QR binding runs in a loop:
 * refreshBindQrCode stores a code and token, startQrCodeRepeat polls checkQrCodeState with that
 * token, and a confirmed scan either finishes the bind or hands a bind code to
 * bindInternalAccount. Car-account binding chains bindCarAccount, then getGrantCode, then
 * startBindCarAccount, sharing the carAccountInfo field along the way. Unbinding first checks that
 * the car account belongs to the logged-in user.
 */
package com.bytedance.auto.lite.account.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.CarAccountManager
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.core.CommonResponse
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.account.data.GrantCode
import com.bytedance.auto.lite.account.data.Message
import com.bytedance.auto.lite.account.data.PassportError
import com.bytedance.auto.lite.account.data.Repository
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.data.UserInfo
import com.bytedance.auto.lite.account.onResult
import com.bytedance.auto.lite.adaption.common.ICarAccount
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.mvvm.SingleLiveEvent
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite20.uishell.repo.RegisterRepo
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Results reach the UI through four streams: bindState for state changes, message for errors,
 * qrCode for the QR image, and accountType for the selected type.
 */
class BindViewModel : BaseViewModel() {
  companion object {
    const val TAG = "BindViewModel"
    /**
     * Message code used for every car-account, platform or network failure raised here.
     */
    const val CODE_CAR_ACCOUNT_ERROR = "-2000"
  }

  /**
   * Set by bindCarAccount or unbindCarAccount from the platform adapter and read later by
   * getGrantCode, so a grant code can only be used after one of them has filled it.
   */
  private var carAccountInfo: ICarAccount? = null

  /**
   * Copies AccountManager's supported types in order, or falls back to DouYin alone when that list
   * is empty, so index 0 always exists for the initial account type.
   */
  private val accountTypeList by lazy {
    val list = mutableListOf<AccountType>()
    val supportTypeList = AccountManager.instance().supportAccountList
    if (supportTypeList.size > 0) {
      supportTypeList.forEach {
        list.add(it)
      }
    } else {
      list.add(AccountType.DouYin)
    }
    list
  }
  /**
   * Parallel to accountTypeList by index, with one flag per type.
   */
  private val selectAccountList = mutableListOf<Boolean>()

  val userAgreeChecked = MutableLiveData(false)

  private val _qrCodeLiveData = MutableLiveData<String>()
  val qrCode: LiveData<String> = _qrCodeLiveData
  private var qrCodeToken = ""

  private val _bindStateLiveData = MutableLiveData<StateAction>()
  /**
   * distinctUntilChanged means setting the same state twice in a row notifies observers only once.
   */
  val bindState: LiveData<StateAction> = Transformations.distinctUntilChanged(_bindStateLiveData)

  /**
   * SingleLiveEvent, so each error message is delivered as a one-off event rather than replayed as
   * held state.
   */
  private val _messageLiveData = SingleLiveEvent<Message>()
  val message: LiveData<Message> = _messageLiveData

  private val _accountTypeLiveData = MutableLiveData(accountTypeList[0])
  val accountType: LiveData<AccountType> = _accountTypeLiveData

  /**
   * Starts with every flag true; the first setAccountType call narrows it to one.
   */
  init {
    accountTypeList.forEach { _ ->
      selectAccountList.add(true)
    }
  }

  fun setAccountType(type: AccountType) {
    CubeLogger.d(TAG, "setAccountType(), ${type.platform}, index: ${type.ordinal}")
    _accountTypeLiveData.value = type
    var index = 0
    // Marks only entries whose platform matches; e.g. list [DouYin, TouTiao] with TouTiao gives
    // [false, true].
    accountTypeList.forEach {
      selectAccountList[index++] = it.platform == type.platform
    }
  }

  fun setBindState(state: StateAction) {
    CubeLogger.d(TAG, "setBindState to ${state.name}")
    _bindStateLiveData.value = state
  }

  /**
   * 刷新二维码，成功后发送到 qrCode 中通知界面更新
   */
  fun refreshBindQrCode() {
    CubeLogger.d(TAG, "refreshBindQrCode, ${accountType.value!!.platform}")
    Repository.getBindQrCode(accountType.value!!).onResult(this) {
      CubeLogger.d(TAG, "refreshBindQrCode, qrcode: ${accountType.value}")
      _qrCodeLiveData.value = it.qrcode
      // The token is what the polling loop sends to checkQrCodeState, and replacing it makes
      // polling follow the newest code.
      qrCodeToken = it.token
    }
  }

  /**
   * 发送坐等绑定扫码确认，成功后，界面提示绑定并传回code，具体绑定操作由传回的code发起
   */
  private fun checkQrCodeState(type: AccountType, token: String) {
    CubeLogger.d(TAG, "checkQrCodeState, qrCodeToken: $token")
    Repository.checkBindQrCode(token, type).onResult(this) {
      CubeLogger.d(TAG, "checkQrCodeState(), status: ${it.status}")
      // Only "confirmed", "expired" and "error" are acted on; any other status leaves the token in
      // place, so the next poll asks again.
      if ("confirmed" == it.status) {
        if (type == AccountType.DouYin || type == AccountType.TouTiao) {
          it.redirect_url?.let { url ->
            // The bind code is the "code" query parameter of the redirect url
            val head = url.substring(url.indexOf("code=") + 5)
            val bindCode = head.substringBefore("&")
            CubeLogger.d(TAG, "BindCode: $bindCode")
            bindInternalAccount(bindCode)
          }
        } else {
          CubeAppLogger.report2("account_bind") {
            put("action", "bind")
            put("app_name", accountType.value!!.name.lowercase())
          }
          _bindStateLiveData.value = StateAction.BIND_SUCCESS
          RegisterRepo.register()
        }
        // Clearing the token makes the polling loop skip checks until a new QR code is fetched.
        qrCodeToken = ""
      } else if ("expired" == it.status
          || "error" == it.status) {
        // A fresh code replaces the token, so polling resumes against the new QR image.
        refreshBindQrCode()
        if (type != AccountType.TouTiao && "error" == it.status && !it.errorMsg.isNullOrEmpty()) {
          _messageLiveData.value = Message("-1", it.errorMsg!!)
        }
      }
    }
  }

  /**
   * 执行轮询
   * @param periodSecond 轮询间隔，单位：秒
   */
  fun startQrCodeRepeat(periodSecond: Int): Job {
    CubeLogger.d(TAG, "startQrCodeRepeat()")
    // Runs in GlobalScope, not viewModelScope, so it outlives this ViewModel unless the caller
    // cancels the returned Job.
    return GlobalScope.launch(Dispatchers.IO) {
      // The first check comes one second after start; later checks are periodSecond apart, e.g. 3
      // gives 3000 ms.
      delay(1000L)
      while (isActive) {
        // Switches to Main because checkQrCodeState and its callbacks write LiveData through
        // value.
        withContext(Dispatchers.Main) {
          try {
            if (qrCodeToken.isNotEmpty()) {
              checkQrCodeState(accountType.value!!, qrCodeToken)
            }
          } catch (error: Throwable) {
            CubeNpth.reportCustomException(
              ExceptionPriority.p2,
              ExceptionBusinessType.Base,
              "startQrCodeRepeat",
              null,
              error
            )
            CubeLogger.e("LoginViewModel", "Error: ${error.message}")
          }
        }
        delay(periodSecond * 1000L)
      }
    }
  }

  fun bindCarAccount() {
    CubeLogger.d(TAG, "bindCarAccount(), ${accountType.value?.title}")
    // The agreement checkbox must be ticked before any network call; the value starts as false, so
    // the bang never sees null.
    if (userAgreeChecked.value!!
            .not()) {
      ToastUtils.show(R.string.account_please_select_checkbox, CubeContext.getApplication())
      return
    }
    // A logged-out user is sent to scan-login instead of binding.
    if (!AccountManager.instance().isLogin()) {
      _bindStateLiveData.value = StateAction.SCAN_LOGIN
      return
    }

    PlatformLoader.getPlatform().accountAdapter?.let {
      carAccountInfo = it.carAccount
      CubeLogger.d(TAG, "Load platform carAccountId: ${carAccountInfo?.carAccountId}")
    }
    // Covers both a missing car account and a blank id.
    if (carAccountInfo?.carAccountId.isNullOrBlank()) {
      CubeLogger.e(TAG, "platform carAccountInfo is empty.")
      _messageLiveData.value =
        Message(
          CODE_CAR_ACCOUNT_ERROR,
          CubeContext.getApplication().getString(R.string.account_system_error)
        )
      return
    }
    // First step of the chain: request a ticket; a successful response's data is parsed as
    // GrantCode and its ticket is exchanged for a grant code.
    Repository.requestGrantTicket(CommonResponse { response -> // 获取授权Ticket
      CubeLogger.d(TAG, "requestGrantTicket(), isSuccess: ${response.success}")
      // Null data is treated as the network being offline, while data with success false carries a
      // passport error.
      if (response.data != null) {
        if (response.success) {
          val accountData = Gson().fromJson(response.data.toString(), GrantCode::class.java)
          CubeLogger.d(TAG, "requestGrantTicket() success: ${accountData.description}")
          getGrantCode(accountData.ticket) // 成功后调换授权码
        } else {
          val error = Gson().fromJson(response.data.toString(), PassportError::class.java)
          _messageLiveData.value = Message(error.code, error.description)
        }
      } else {
        CubeLogger.e(TAG, "requestGrantTicket(), failed. ")
        _messageLiveData.value = Message(
          CODE_CAR_ACCOUNT_ERROR,
          CubeContext.getApplication().getString(R.string.network_offline)
        )
      }
    })
  }

  fun unbindCarAccount() {
    CubeLogger.d(TAG, "unbindCarAccount(), ${accountType.value?.title}")
    if (!AccountManager.instance().isLogin()) {
      _bindStateLiveData.value = StateAction.SCAN_LOGIN
      return
    }
    PlatformLoader.getPlatform().accountAdapter?.let { adapter ->
      val carAccount = adapter.carAccount
      carAccountInfo = carAccount
      if (carAccount != null) {
        val accountId = carAccount.carAccountId
        if (accountId.isBlank()) {
          CubeLogger.e(TAG, "platform carAccountInfo is empty.")
          _messageLiveData.value =
            Message(
              CODE_CAR_ACCOUNT_ERROR,
              CubeContext.getApplication().getString(R.string.account_system_error)
            )
          return
        }
        // Fetches who the car account is bound to, so a user can only unbind a car account bound
        // to their own user id.
        CarAccountManager.fetchAccountBindInfo(accountId) {
          CubeLogger.d(
            TAG, "unbindCarAccount(), carAccount: $accountId, bound to user: ${it.userId}, " +
              "current user: ${AccountManager.instance().userId}"
          )
          // Login is rechecked inside the callback because it may have changed while the bind info
          // was fetched.
          if (!AccountManager.instance().isLogin() ||
            AccountManager.instance().userId != it.userId.toString()
          ) {
            _messageLiveData.value =
              Message(
                CODE_CAR_ACCOUNT_ERROR,
                CubeContext.getApplication()
                    .getString(R.string.account_unbind_account_mismatch)
              )
            return@fetchAccountBindInfo
          }
          Repository.unBindCarAccount(
            carAccount.carAccountId,
            carAccount.accountType
          ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
              {
                CubeLogger.d(TAG, "unbindCarAccount(), result: $it")
                // A false result from the server is a refusal, shown as an unbind failure, while
                // the error callback covers thrown errors.
                if (it) {
                  _bindStateLiveData.value = StateAction.UNBIND_SUCCESS
                } else {
                  _messageLiveData.postValue(
                    Message(
                      "-1",
                      CubeContext.getApplication().getString(R.string.account_unbind_failed)
                    )
                  )
                }
              },
              {
                CubeLogger.e(TAG, "unbindCarAccount failed, error = ${it.message}")
                _messageLiveData.postValue(
                  Message(
                    CODE_CAR_ACCOUNT_ERROR,
                    CubeContext.getApplication().getString(R.string.account_error_message)
                  )
                )
              }
            )
        }
      }
    }
  }

  private fun getGrantCode(tickecode: String) { // 获取授权码
    Repository.requestGrantCode(tickecode, CommonResponse { response ->
      CubeLogger.d(TAG, "requestGrantCode(), isSuccess: ${response.success}")
      // handled stays false when data is null or when a grant code arrives but carAccountInfo is
      // null; both cases end in the offline toast.
      var handled = false
      if (response.data != null) {
        if (response.success) {
          val grantCode = Gson().fromJson(response.data.toString(), GrantCode::class.java)
          CubeLogger.d(TAG, "requestGrantCode() success: ${grantCode.description}")
          carAccountInfo?.let { account ->
            startBindCarAccount(grantCode.code, account)
            handled = true
          }
        } else {
          val error = Gson().fromJson(response.data.toString(), PassportError::class.java)
          _messageLiveData.value = Message(error.code, error.description)
          handled = true
        }
      }
      if (!handled) {
        CubeLogger.e(TAG, "requestGrantCode(), failed.")
        ToastUtils.show(R.string.network_offline, CubeContext.getApplication())
      }
    })
  }

  /**
   * The parameter shadows the carAccountInfo field, so this uses the account captured when
   * getGrantCode ran.
   */
  private fun startBindCarAccount(grantCode: String, carAccountInfo: ICarAccount) {
    CubeLogger.d(TAG, "startBindCarAccount(), grantCode: $grantCode")
    // Runs on IO, which is why results are sent with postValue rather than value.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val result = Repository
          .bindCarAccount(
            grantCode,
            carAccountInfo.carAccountId,
            carAccountInfo.accountType,
            carAccountInfo.bindExtraParams
          )
        var msg = result.msg
        val isSuccess = result.success
        CubeLogger.d(TAG, "startBindCarAccount result: $isSuccess, msg: $msg")
        if (isSuccess) {
          CubeAppLogger.report2("account_bind") {
            put("action", "bind")
            // Car-system binds are always reported as "system", whatever type is selected in the
            // UI.
            put("app_name", AccountType.System.name.lowercase())
          }
          _bindStateLiveData.postValue(StateAction.BIND_SUCCESS)
        } else {
          // A null message from the server falls back to the generic bind-failed text.
          if (msg == null) {
            msg =
              CubeContext.getApplication().getString(R.string.account_bind_failed)
          }
          _messageLiveData.postValue(Message("-1", msg))
        }
      } catch (error: Throwable) {
        CubeNpth.reportCustomException(
          ExceptionPriority.p2,
          ExceptionBusinessType.Account,
          "startBindCarAccount",
          null,
          error
        )
        CubeLogger.e(TAG, "startBindCarAccount(), error = ${error.message}")
        ToastUtils.show(R.string.network_offline, CubeContext.getApplication())
      }
    }
  }

  private fun bindInternalAccount(bindCode: String) {
    CubeLogger.d(TAG, "bindInternalAccount, code: $bindCode, ${accountType.value!!.name}")
    // appId and platformName are both chosen from the current account type; any type other than
    // DouYin or TouTiao leaves both as empty strings.
    val appId = when (accountType.value) {
      AccountType.DouYin -> {
        "<DOUYIN_PLATFORM_APP_ID>"
      }
      AccountType.TouTiao -> {
        "<TOUTIAO_PLATFORM_APP_ID>"
      }
      else -> {
        ""
      }
    }
    val platformName = when (accountType.value) {
      AccountType.DouYin -> {
        "aweme_v2"
      }
      AccountType.TouTiao -> {
        "toutiao_v2"
      }
      else -> {
        ""
      }
    }
    // viewModelScope launches on the main dispatcher, so setting value here is on the main thread.
    viewModelScope.launch {
      val result = Repository.bindInternalAccountByCode(appId, platformName, bindCode)
      CubeLogger.d(TAG, "bindInternalAccount(), isSuccess: ${result.success}")
      // With null data nothing is shown and the bind state does not change.
      if (result.data == null) return@launch
      if (result.success) {
        val info = Gson().fromJson(result.data.toString(), UserInfo::class.java)
        _bindStateLiveData.value = StateAction.BIND_SUCCESS
        // User info is stored right after the success state, before the token refresh and
        // registration that follow.
        AccountManager.instance().setUserInfo(info)
        // The access token is refreshed only for the DouYin app id and only once AccountManager
        // reports DouYin as bound.
        if ("<DOUYIN_PLATFORM_APP_ID>" == appId && AccountManager.instance().isBindDouYin()) {
          DouYinTokenManager.refreshAccessToken(null, false)
        }
        RegisterRepo.register()
        CubeAppLogger.report2("account_bind") {
          put("action", "bind")
          put("app_name", accountType.value!!.name.lowercase())
        }
      } else {
        val error = Gson().fromJson(result.data.toString(), PassportError::class.java)
        _messageLiveData.value = Message(error.code, error.description)
        // This one error code also fetches a new QR code so the user can scan again.
        if ("1030" == error.code) {
          refreshBindQrCode()
        }
      }
    }
  }
}
