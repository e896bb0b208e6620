package com.bytedance.auto.lite20.personal.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Whether the signed-in account has a short-video (Douyin) account bound, shared by the personal
 * pages. The status is asked from the server's partner bind list; UNKONWN means the last request
 * failed, so pages show an error and ask again.
 */
object AccountInfoViewModel {
    private const val TAG = "AccountInfoViewModel"

    enum class BINDSTATUS {
        BIND,
        UNBIND,
        UNKONWN
    }

    private val _dyBindStatusData = MutableLiveData<BINDSTATUS>()
    private var bindStatusDisposable: Disposable? = null
    val dyBindStatusData: LiveData<BINDSTATUS>
        get() = _dyBindStatusData

    init {
        // The status follows the account: the current state when first used, then every login,
        // logout, bind and unbind, and the platform token coming online (the backend reads it).
        GlobalData.accountEvent.observeForever { loadDouyinBindStatus() }
        GlobalData.bindEvent.observeForever { loadDouyinBindStatus() }
        GlobalData.douYinToken.observeForever { loadDouyinBindStatus() }
    }

    /**
     * Logged out counts as unbound without asking the server.
     */
    @SuppressLint("CheckResult")
    fun loadDouyinBindStatus() {
        bindStatusDisposable?.dispose()
        bindStatusDisposable = null
        val accountManager = AccountManager.instance()
        if (!accountManager.isLogin()) {
            _dyBindStatusData.postValue(BINDSTATUS.UNBIND)
            return
        }
        bindStatusDisposable = accountManager.getPartnerBindList(AccountType.DouYin.platform)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                // bind_status "1" marks a bound account, as on the account settings page.
                val status = if (list.orEmpty().any { it.status == "1" }) BINDSTATUS.BIND else BINDSTATUS.UNBIND
                CubeLogger.d(TAG, "loadDouyinBindStatus: $status")
                _dyBindStatusData.value = status
            }, { e ->
                CubeLogger.e(TAG, "loadDouyinBindStatus error, ${e.message}")
                _dyBindStatusData.value = BINDSTATUS.UNKONWN
            })
    }
}
