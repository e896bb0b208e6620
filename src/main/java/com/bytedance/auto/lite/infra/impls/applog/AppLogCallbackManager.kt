/*
 * Holds listeners that arrive before AppLog has ids or has finished init, and replays them later.
 * Each register call fires the callback at once when the service already reports ids or init, and
 * otherwise queues it. Each dispatch call runs every queued callback while holding that set's
 * lock, then empties the set. Each LinkedHashSet is its own lock, keeps insertion order and drops
 * duplicate registrations.
 */
package com.bytedance.auto.lite.infra.impls.applog

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.auto.lite.serviceapi.applog.AppLogInitSuccessCallback
import com.bytedance.auto.lite.serviceapi.applog.CubeAppLogService

import java.util.LinkedHashSet

/**
 * 缓存一些监听回调
 */
object AppLogCallbackManager {

    private val appLogService = CubeServiceManager.getService(CubeAppLogService::class.java)

    private val initSuccessCallbacks = LinkedHashSet<AppLogInitSuccessCallback>()
    private val dataCallbacks = LinkedHashSet<AppLogDataCallback>()

    fun registerDataCallback(callback: AppLogDataCallback) {
        val did = appLogService.getDeviceId()
        val iid = appLogService.getInstallId()
        // Both ids must be non-empty to fire at once, so a single empty id still queues the
        // callback.
        if (did.isNotEmpty() && iid.isNotEmpty()) {
            callback.onReceive(did, iid)
        } else {
            synchronized(dataCallbacks) {
                dataCallbacks.add(callback)
            }
        }
    }

    fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback) {
        if (appLogService.isInit()) {
            callback.onSuccess()
        } else {
            synchronized(initSuccessCallbacks) {
                initSuccessCallbacks.add(callback)
            }
        }
    }

    fun dispatchDataGet(did: String?, iid: String?) {
        synchronized(dataCallbacks) {
            dataCallbacks.forEach {
                // Null ids reach listeners as empty strings.
                it.onReceive(did.orEmpty(), iid.orEmpty())
            }
            dataCallbacks.clear()
        }
    }

    fun dispatchInitSuccess() {
        synchronized(initSuccessCallbacks) {
            initSuccessCallbacks.forEach {
                it.onSuccess()
            }
            initSuccessCallbacks.clear()
        }
    }
}
