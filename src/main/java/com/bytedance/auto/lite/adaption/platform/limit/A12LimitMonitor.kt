/*
 * Decides whether video should be limited and publishes that as a LiveData that only emits
 * changes. init must run first: it binds the driving service and, only if that succeeds, reads the
 * starting recreations state, registers the SDK listener and observes the master-screen flag. Each
 * of these inputs stores its value and recomputes the limit as the AND of all three. Until an
 * input reports, the published value stays at its initial false, and disableLimit forces false
 * until the next recomputation.
 */
package com.bytedance.auto.lite.adaption.platform.limit

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import com.bytedance.auto.lite.adaption.common.ILimitMonitor
import com.bytedance.auto.lite.adaption.platform.util.A12DisplayManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.evrarix.drivingsdk.DrivingApi
import com.evrarix.drivingsdk.RecreationsCallbackAdapter

/**
 * The object keeps a Context in a static field, which is why this lint check is silenced.
 */
@SuppressLint("StaticFieldLeak")
object A12LimitMonitor : ILimitMonitor {
    private const val TAG = "A12LimitMonitor"

    private var context: Context? = null

    private val drivingApi = DrivingApi.getInstance()

    private var isMasterScreen = true
    private var carDrivingState = false
    /**
     * Starts true and is replaced by the queried state once the bind succeeds.
     */
    private var drivingRecreationsState = true
    /**
     * Gates requestLiftBanRecreationsOnDriving so the SDK is called only after a successful bind.
     */
    private var drivingSdkInitSuccess = false

    private val onLimitUpdater = MutableLiveData(false)
    /**
     * Repeated equal values are dropped, so two false results in a row reach observers once.
     * postValue delivers on the main thread, and several posts before delivery keep only the last.
     */
    private val onLimitEvent: LiveData<Boolean> = onLimitUpdater.distinctUntilChanged()

    override fun getStateLiveData(): LiveData<Boolean> = onLimitEvent

    private val stateListener = object : RecreationsCallbackAdapter() {
        override fun onCarDrivingStateChanged(state: Boolean) {
            CubeLogger.i(TAG,"onCarDrivingStateChanged drivingState: $state")
            carDrivingState = state
            updateLimit()
        }

        override fun onDrivingRecreationsStateChanged(state: Boolean) {
            CubeLogger.i(TAG,"onDrivingRecreationsStateChanged stateChange: $state")
            drivingRecreationsState = state
            updateLimit()
        }
    }

    private fun updateLimit() {
        // For example, master screen true, driving true and recreations true gives true; any
        // single false gives false.
        val shouldLimit = isMasterScreen && carDrivingState && drivingRecreationsState
        CubeLogger.i(TAG,"updateLimit shouldLimit: $shouldLimit")
        onLimitUpdater.postValue(shouldLimit)
    }

    override fun disableLimit(disable: Boolean) {
        // The argument is not read; false is posted either way, and the next input change may set
        // true again.
        onLimitUpdater.postValue(false)
        CubeLogger.d(TAG, "disable video Limit by broadcast.")
    }

    override fun supportDisabled(): Boolean {
        // True when the SDK reports the recreations restriction as off.
        return !drivingRecreationsState
    }

    fun init(context: Context) {
        this.context = context.applicationContext as Application
        drivingApi.bindDrivingService(context) {
            drivingSdkInitSuccess = it
            CubeLogger.i(TAG,"drivingApi init result: $it")
            // On a failed bind nothing is registered, so the limit stays false.
            if (!drivingSdkInitSuccess) return@bindDrivingService

            // Only a result of 1 counts as true; every other value gives false.
            drivingRecreationsState = drivingApi.queryDrivingState() == 1
            CubeLogger.i(TAG,"init drivingRecreationsState: $drivingRecreationsState")
            val registerResult = drivingApi.registerCallback(stateListener)
            CubeLogger.i(TAG,"init registerStateListener result: $registerResult")

            // observeForever has no lifecycle owner, so this observer stays registered because
            // nothing removes it.
            A12DisplayManager.isMasterScreen.observeForever {
                CubeLogger.i(TAG,"isMasterScreen observe result: $it")
                isMasterScreen = it
                updateLimit()
            }
        }
    }

    /**
     * Tracking is driven entirely by the callbacks set up in init, so start, stop and
     * onVideoPageResume do nothing.
     */
    override fun start() {}

    override fun stop() {}

    override fun onVideoPageResume() {}

    /**
     * 申请解除驾驶时禁止使用娱乐功能的限制。
     */
    fun requestLiftBanRecreationsOnDriving(): Boolean{
        if (!drivingSdkInitSuccess) {
            CubeLogger.i(TAG,"requestLiftBanRecreationsOnDriving drivingSdk not init,return")
            return false
        }
        return drivingApi.requestLiftBanRecreationsOnDriving()
    }
}
