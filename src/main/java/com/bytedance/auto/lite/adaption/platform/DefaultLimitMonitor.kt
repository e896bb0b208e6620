/*
 * Holds a driving-limit flag in a MutableLiveData that starts at false, and exposes it only
 * through a distinct-until-changed view so observers are told of real changes only. Values enter
 * through emulateSpeed, which turns a speed into the flag, and through disableLimit, which cancels
 * the monitor's main-thread coroutine scope and forces the flag back to false. start and
 * onVideoPageResume are empty, so outside callers drive the state.
 */
package com.bytedance.auto.lite.adaption.platform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.bytedance.auto.lite.adaption.common.ILimitMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description: 进行模拟模拟测试的代码
 */
object DefaultLimitMonitor: ILimitMonitor{
    /**
     * Only true has an effect: the scope is cancelled first and then false is posted, so observers
     * see the limit lifted. A false argument leaves the state as it is.
     */
    override fun disableLimit(disable: Boolean) {
        if (disable) {
            stop()
            // emulate the onLimitState is false
            onLimitUpdater.postValue(false)
        }
    }

    /**
     * Lazy, so the Main-dispatcher scope is only created when something first touches it, for
     * example stop().
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    @Suppress("JoinDeclarationAndAssignment")
    internal val onLimitUpdater: MutableLiveData<Boolean>
    private val stateLiveData: LiveData<Boolean>

    init {
        onLimitUpdater = MutableLiveData<Boolean>(false)
        // Because of distinctUntilChanged, posting false while the state is already false, or true
        // after true, sends nothing new to observers of getStateLiveData.
        stateLiveData = onLimitUpdater.distinctUntilChanged()
    }

    override fun getStateLiveData(): LiveData<Boolean> = stateLiveData

    override fun start() {
    }

    override fun observeSpeed() {
        super.observeSpeed()
    }

    override fun onVideoPageResume() {
    }

    override fun stop() {
        scope.cancel()
    }

    private fun test() {
        scope.launch {
            delay(5000)
            onLimitUpdater.setValue(true)
            delay(5000)
            onLimitUpdater.setValue(true)
            delay(5000)
            onLimitUpdater.setValue(false)
            delay(5000)
            onLimitUpdater.setValue(true)
            delay(5000)
            do {
                onLimitUpdater.setValue(false)
                delay(5000)
                onLimitUpdater.setValue(true)
                delay(5000)
                onLimitUpdater.setValue(true)
                delay(5000)
                onLimitUpdater.setValue(true)
                delay(5000)
                onLimitUpdater.setValue(false)
                delay(5000)
                onLimitUpdater.setValue(true)
                delay(5000)
            } while (true)
        }
    }

    /**
     * postValue allows calls from any thread. The threshold is inclusive: 10 gives true, 9 gives
     * false, and any negative speed gives false.
     */
    fun emulateSpeed(speed: Int) {
        onLimitUpdater.postValue(speed >= 10)
    }

    override fun supportDisabled(): Boolean {
        return true
    }
}
