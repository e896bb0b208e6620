/*
 * Backs a privacy settings screen: it checks an SMS code, submits an email address to request an
 * account-data download, looks up earlier requests, and manages a list of saved search strings.
 * SMS and apply results are written to private MutableLiveData sources, and MediatorLiveData
 * wrappers re-emit each value twice, flagged true and then false. Search history is kept in one
 * in-memory list, mirrored as JSON under a single key-value entry, and published through LiveData.
 * applyDownloadAccountInfo resets the SMS state to SMS_OTHERS before it submits, and
 * checkApplyHistory fills the record that getApplyInfo returns.
 */
package com.bytedance.auto.lite20.personal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.util.RegexUtil
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite20.personal.PrivacyRepository
import com.bytedance.auto.lite20.personal.data.ApplyInfo
import com.bytedance.sdk.account.api.call.ValidateCodeResponse
import com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalPrivacySettingsViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "PersonalPrivacySettingsViewModel"

        private const val SP_HISTORY_KEY = "search_history"

    }

    /**
     * Set only by checkApplyHistory when a pending record is found, and null until then.
     */
    private var _applyInfo: ApplyInfo? = null

    private val gson by lazy { Gson() }

    private val kv by lazy { CubeStorage.getSettingManager() }

    /**
     * The same list instance is assigned to _searchHistory on every update, so observers hold a
     * reference to this list, which later calls mutate.
     */
    private val searchHistoryData = ArrayList<String>()
    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>>
        get() = _searchHistory

    private val _isEmail = MutableLiveData(false)
    val isEmail: LiveData<Boolean>
        get() = _isEmail

    private val _smsStatus = MutableLiveData(SmsStatus.SMS_OTHERS)
    // Each change is emitted as (value, true) and then (value, false) so late observers see a consumed event
    val smsStatusUnSticky: LiveData<Pair<SmsStatus, Boolean>> =
        MediatorLiveData<Pair<SmsStatus, Boolean>>().also {
            it.addSource(_smsStatus) { value ->
                it.value = Pair(value, true)
                it.value = Pair(value, false)
            }
        }
    val smsStatus: LiveData<SmsStatus>
        get() = _smsStatus

    private var _applyStatus = MutableLiveData<ApplyStatus>()
    /**
     * Uses the same paired emission as smsStatusUnSticky, but its source is written with
     * postValue, so values are delivered on a later main-thread pass.
     */
    val applyStatus: LiveData<Pair<ApplyStatus, Boolean>> =
        MediatorLiveData<Pair<ApplyStatus, Boolean>>().also {
            it.addSource(_applyStatus) { value ->
                it.value = Pair(value, true)
                it.value = Pair(value, false)
            }
        }
    /**
     * Holds the last error code from validSmsCode's onError. A later success does not reset it.
     */
    var smsErrorCode = 0

    val emailAddress: MutableLiveData<String?> = MutableLiveData("")
    val verifyCode: MutableLiveData<String?> = MutableLiveData("")

    fun clearEmailAddress() {
        emailAddress.value = ""
    }

    fun clearSearchHistory() {
        // Stores an empty string rather than removing the key; loadSearchHistory treats a blank
        // value as no history.
        kv.storeValue(SP_HISTORY_KEY, "")
        searchHistoryData.clear()
        _searchHistory.value = searchHistoryData
    }

    fun clearVerifyCode() {
        verifyCode.value = ""
    }

    fun validSmsCode() {
        // A null code is sent as an empty string. On success the code field is cleared; on failure
        // the error code is saved before SMS_FAILED is emitted.
        AccountManager.instance().validSMSCode(verifyCode.value ?: "",
            22,
            object : ValidateCodeCallBack {
                override fun onError(response: ValidateCodeResponse?, errCode: Int) {
                    smsErrorCode = errCode
                    _smsStatus.value = SmsStatus.SMS_FAILED
                    CubeLogger.d(TAG, "sms valid error: $errCode")
                }
                override fun onSuccess(response: ValidateCodeResponse?) {
                    _smsStatus.value = SmsStatus.SMS_SUCCESS
                    clearVerifyCode()
                }

            })
    }

    fun applyDownloadAccountInfo() {
        _smsStatus.value = SmsStatus.SMS_OTHERS
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // When the address is null, no request is made, but the finally block still clears
                // the field.
                emailAddress.value?.let {
                    val response = PrivacyRepository.applyDownloadAccountInfo(it)
                    _applyStatus.postValue(
                        if (response.isSuccess()) {
                            ApplyStatus.APPLY_SUCCESS
                        } else if (response.errno == 1004) {
                            ApplyStatus.ALREADY_APPLY
                        } else ApplyStatus.APPLY_FAILED
                    )
                    // Logged for every response, including successful ones.
                    CubeLogger.e(
                        TAG,
                        "errMsg: ${response.data?.description}" + "(errno: ${response.errno})"
                    )
                }
            } catch (e: Throwable) {
                _applyStatus.postValue(ApplyStatus.APPLY_FAILED)
                CubeLogger.e(
                    TAG,
                    " applyDownloadAccountInfo failed: ${e.message}"
                )
            } finally {
                // Runs after success, failure or exception, so the address field is always emptied
                // once an attempt ends.
                emailAddress.postValue("")
            }
        }

    }

    fun checkApplyHistory() = viewModelScope.launch(Dispatchers.Main) {
        try {
            val response = PrivacyRepository.queryApplyHistory()
            if (response.isSuccess()) {
                // The first record with applyStatus below 3 counts as pending. For example,
                // statuses [3, 1, 0] select the second record.
                val applyInfo = response.data?.historyList?.firstOrNull { it.applyStatus < 3 }
                if (applyInfo == null) {
                    _applyStatus.postValue(ApplyStatus.CAN_APPLY)
                } else {
                    this@PersonalPrivacySettingsViewModel._applyInfo = applyInfo
                    _applyStatus.postValue(ApplyStatus.ALREADY_APPLY)
                    // Returning early skips the log below; only the CAN_APPLY and failed-response
                    // paths reach it.
                    return@launch
                }
            }else
                _applyStatus.postValue(ApplyStatus.APPLY_FAILED)
            CubeLogger.e(
                TAG,
                "errMsg: ${response.data?.description}" + "(errno: ${response.errno})"
            )
        } catch (e: Throwable) {
            _applyStatus.postValue(ApplyStatus.APPLY_FAILED)
            CubeLogger.e(
                TAG,
                " checkApplyHistory failed: ${e.message}"
            )
        }
    }

    fun getApplyInfo() = _applyInfo

    fun loadSearchHistory() {
        with(searchHistoryData) {
            clear()
            // A blank value, either never stored or cleared, leaves the list empty; otherwise it
            // is parsed as a JSON array of strings.
            val historyJson = kv.getValue(SP_HISTORY_KEY, "")
            if (historyJson.isNotBlank()) {
                val data = gson.fromJson<List<String>>(
                    historyJson,
                    object : TypeToken<List<String>>() {}.type
                )
                this.addAll(data)
            }
            _searchHistory.value = searchHistoryData
        }
    }

    fun removeSearchHistory(data: String?) {
        // A null argument changes nothing in memory or storage, but the current list is still
        // re-emitted. remove drops only the first matching entry.
        if (data != null) {
            with(searchHistoryData) {
                remove(data)
                if (isEmpty()) {
                    // An emptied list is stored as an empty string, matching clearSearchHistory,
                    // instead of as an empty JSON array.
                    kv.storeValue(SP_HISTORY_KEY, "")
                } else {
                    kv.storeValue(SP_HISTORY_KEY, gson.toJson(searchHistoryData))
                }
            }
        }
        _searchHistory.value = searchHistoryData
    }

    fun validEmail(): String? {
        val email = emailAddress.value
        // isEmail is updated only for a non-null address; the unvalidated value is returned either
        // way.
        if (email != null) {
            _isEmail.value = RegexUtil.isEmail(email)
        }
        return email
    }

    enum class ApplyStatus {
        CAN_APPLY,
        ALREADY_APPLY,
        APPLY_SUCCESS,
        APPLY_FAILED,
    }

    enum class SmsStatus {
        SMS_SUCCESS,
        SMS_FAILED,
        SMS_OTHERS
    }
}
