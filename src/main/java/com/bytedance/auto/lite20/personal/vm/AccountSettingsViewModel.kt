package com.bytedance.auto.lite20.personal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.data.Account
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The third-party accounts of the account settings page, as the server lists them, and the
 * result of the last unbind.
 */
class AccountSettingsViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "AccountSettingsViewModel"
    }

    private val disposables = CompositeDisposable()

    private val _accountBindList = MutableLiveData<List<Account>>()
    val accountBindList: LiveData<List<Account>>
        get() = _accountBindList

    private val _unbindStatus = MutableLiveData<Boolean>()
    val unbindStatus: LiveData<Boolean>
        get() = _unbindStatus

    /**
     * Every partner type is asked for; a failed request leaves the shown list as it is.
     */
    fun loadAccountList() {
        disposables.add(
            AccountManager.instance().getPartnerBindList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _accountBindList.value = it.orEmpty()
                }, {
                    CubeLogger.e(TAG, "loadAccountList error, ${it.message}")
                })
        )
    }

    /**
     * The account is unbound by its platform id, as bind links name it, and its bind id.
     */
    fun unbindAccount(account: Account) {
        CubeLogger.d(TAG, "unbindAccount(), platform: ${account.platformId}, bindId: ${account.id}")
        AccountManager.instance().unbind(account.platformId, account.id) { success ->
            _unbindStatus.postValue(success == true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
