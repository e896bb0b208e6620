/*
 * Loads remote configuration once a device id exists and tells listeners when a new one is
 * accepted. init restores the stored config on a background coroutine, then fetches from the
 * network either at once or after a callback-driven poll finds a non-empty device id. Fetched text
 * goes to NetConfigSetting.update, and only an accepted config triggers listeners, once each, on
 * the main thread. The getters forward a key path to NetConfigSetting, so reads made before
 * initLocal finishes come back null or as the default.
 */
package com.bytedance.auto.lite.netconfig

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import kotlinx.coroutines.*

object NetConfigManager {

    private const val TAG: String = "NetConfigManager"

    private const val TEST_CONFIG: String =
        "{data:{personal: {entrances: ['like', 'collect', 'history', 'account', 'clean', 'setting'],like: {tabs: ['douyin','qishui']},collect: {support_delete: false,tabs: ['douyin', 'xigua', 'toutiao']},history: {support_delete: true,tabs: ['mcc', 'xigua', 'toutiao']}},search: {result_tabs: ['video', 'qishui', 'audio']},immerse: {is_support_fullscreen_default:false}},errno: 0,msg: 'success'}"

    // Holds the polling job. It is cancelled before a new one starts, so repeated device-id
    // callbacks do not leave several pollers running.
    private var checkDidDispose: Job? = null
    // Guarded by synchronizing on the list itself. Entries are one-shot: the list is emptied each
    // time it is notified.
    private val changeListeners: MutableList<OnConfigChangeListener> = mutableListOf()

    // Keys form a path from the stored "data" object inward. For example, ("search",
    // "result_tabs") first steps into search, then reads result_tabs.
    fun <T> getClassValueByKeys(clazz: Class<T>, vararg keys: String): T? {
        return NetConfigSetting.getClassValueByKeys(clazz, keys.asList())
    }

    fun <T> getListValueByKeys(clazz: Class<T>, vararg keys: String): List<T>? {
        return NetConfigSetting.getListValueByKeys(clazz, keys.asList())
    }

    // The default is used whenever the path is missing, the value fails to convert, or no config
    // has loaded yet.
    fun <T> getListValueByKeysWithDefault(clazz: Class<T>, keys: Array<String>, defaultV: List<T>): List<T> {
        return NetConfigSetting.getListValueByKeys(clazz, keys.asList()) ?: defaultV
    }

    // The cast is unchecked. The raw org.json value must already match T, and a mismatch only
    // surfaces where the caller uses the result.
    fun <T> getValueByKeys(vararg keys: String): T? {
        return NetConfigSetting.getSingleValueByKeys<T>(keys.asList())
    }

    // The elvis operator covers only null; a value of the wrong type is still returned as T.
    fun <T> getValueByKeysWithDefault(defaultV: T, vararg keys: String): T {
        return NetConfigSetting.getSingleValueByKeys<T>(keys.asList()) ?: defaultV
    }

    // Local parsing runs before checkdid, so cached values can be read while the network fetch is
    // still pending.
    fun init() {
        GlobalScope.launch(Dispatchers.Default) {
            NetConfigSetting.initLocal()
            checkdid()
        }
    }

    // Duplicates are allowed, so a listener added twice is notified twice.
    fun registerOnConfigChangeListener(listener: OnConfigChangeListener): Boolean{
        return synchronized(changeListeners) { changeListeners.add(listener) }
    }

    // Removes only the first matching entry.
    fun unregisterOnConfigChangeListener(listener: OnConfigChangeListener): Boolean{
        return synchronized(changeListeners) { changeListeners.remove(listener) }
    }

    private fun checkdid() {
        CubeLogger.d(TAG, "check did:" + CubeAppLogger.deviceId())
        if (CubeAppLogger.deviceId().isNotEmpty()) {
            updateConfig()
        } else {
            // The did argument is only logged. The decision re-reads CubeAppLogger.deviceId on
            // each poll.
            CubeAppLogger.registerDataCallback(object : AppLogDataCallback {
                override fun onReceive(did: String, iid: String) {
                    CubeLogger.d(TAG, "onReceive appLogService did :" + did)
                    // Poll every second until a device id is available, then load the config
                    checkDidDispose?.cancel()
                    checkDidDispose = GlobalScope.launch(Dispatchers.Default){
                        // After updateConfig, cancel() marks the job cancelled, and the following
                        // delay throws and ends the loop.
                        while (isActive){
                            CubeLogger.d(TAG, "dispose check appLogService did :" + CubeAppLogger.deviceId())
                            if(CubeAppLogger.deviceId().isNotEmpty()){
                                updateConfig()
                                cancel()
                            }
                            delay(1000)
                        }
                    }
                }
            })
        }
    }

    private fun updateConfig() {
        CubeLogger.d(TAG, "start load net config")
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val result = NetconfigRepository.getNetConfig()
                CubeLogger.d(TAG, "load finish result:" + result)
                // This is true whenever the text parses with errno 0 and non-empty data, even if
                // it is identical to the current config.
                if (NetConfigSetting.update(result)) {
                    withContext(Dispatchers.Main){
                        // Takes a snapshot and clears it under the lock. Callbacks then run
                        // outside the lock, so a listener may re-register from onConfigChange
                        // without mutating the list mid-iteration.
                        val listeners = synchronized(changeListeners) {
                            changeListeners.toList().also { changeListeners.clear() }
                        }
                        listeners.forEach {
                            it.onConfigChange()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any failure from the fetch, parsing or listeners is reported and logged rather
                // than propagated, and no retry is scheduled.
                CubeNpth.reportCustomException(
                    ExceptionPriority.p2,
                    ExceptionBusinessType.Base,
                    "updateConfig",
                    null,
                    e
                )
                CubeLogger.d(TAG, " updateConfig exception:" + e.message)
            }
        }
    }

    // Invoked on Dispatchers.Main.
    interface OnConfigChangeListener{
        fun onConfigChange()
    }

}
