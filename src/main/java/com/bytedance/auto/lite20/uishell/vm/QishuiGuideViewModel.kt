/*
 * Drives a guide screen by loading a QR code string from QishuiRepo and refreshing VIP status
 * through SodaVipManager. VIP results and VIP-check failures reach the UI through mediators that
 * re-emit each source value twice. Each value is paired first with true and then with false, so an
 * active observer gets a one-shot true followed by a reset, while an observer attaching later sees
 * only false.
 */
package com.bytedance.auto.lite20.uishell.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.common.onResult
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.repo.QishuiRepo
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class QishuiGuideViewModel : BaseViewModel() {

    companion object {
        const val TAG = "QishuiGuideViewModel"
    }

    private val _qrCodeLiveData = MutableLiveData<String>()
    val qrCode: LiveData<String> = _qrCodeLiveData

    private val _qrCodeErrorLiveData = MutableLiveData<Boolean>(false)
    val qrCodeError: LiveData<Boolean> = _qrCodeErrorLiveData

    private val _isVip = MutableLiveData<Boolean>()

    val isVip: LiveData<Pair<Boolean,Boolean>> =
    MediatorLiveData<Pair<Boolean,Boolean>>().apply {
        addSource(_isVip) {
            // For example, a refresh returning true dispatches (true, true) and then (true,
            // false).
            value = it to true
            value = it to false
        }
    }

    private val _checkVipStateLiveData = MutableLiveData<Unit>()

    val checkVipStateLiveData: LiveData<Pair<Unit, Boolean>> =
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_checkVipStateLiveData) {
                value = it to true
                value = it to false
            }
        }

    /**
     * Switches to Main because setting a LiveData value directly requires the main thread.
     */
    private suspend fun setVipStatus(isVip: Boolean) = withContext(Dispatchers.Main) {
        _isVip.value = isVip
    }

    fun checkVipStatus() {
        viewModelScope.launch(Dispatchers.IO){
            try {
                // On success only isVip emits, and on failure only checkVipStateLiveData emits.
                setVipStatus(SodaVipManager.refreshIsVip())
            } catch (e: Throwable) {
                // postValue is used because this catch block still runs on the IO dispatcher.
                _checkVipStateLiveData.postValue(Unit)
                CubeLogger.e(TAG, "refreshIsVip() error: ${e.message}")
            }
        }
    }

    fun loadQrcode(
        type: Int,
        itemId: String
    ) {
        // Clears the error flag before each request, so an earlier failure does not linger while
        // the new code loads.
        _qrCodeErrorLiveData.value = false
        QishuiRepo.getQrCode(type, itemId).onResult(
            this,
            {
                CubeLogger.e(TAG, "loadAndroidQrcode exception:${it}")
                _qrCodeErrorLiveData.value = true
            },
            {
                _qrCodeLiveData.value = it.qrcode
            })
    }

}
