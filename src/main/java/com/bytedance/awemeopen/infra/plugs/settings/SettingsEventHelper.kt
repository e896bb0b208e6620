/*
 * Sends settings telemetry: failed settings writes go out as a monitor event, and read results and
 * request results go out as analytics events. The two @MainProcess methods move building and
 * sending onto the IO pool, so the caller returns at once. mpSettingsOptResult instead builds and
 * flushes on the calling thread, with its fields supplied through a lazy parameters callback.
 */
package com.bytedance.awemeopen.infra.plugs.settings

import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.monitor.AoMonitor
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.bdp.bdpbase.annotation.AnyProcess
import com.bytedance.bdp.bdpbase.annotation.MainProcess

import org.json.JSONObject

object SettingsEventHelper {
    private const val TAG = "SettingsEventHelper"

    @MainProcess
    fun monitorWriteFailed(aoAppId: String, from: String, reason: String) {
        AoPool.executeIO { ->
            val monitorCategory = JSONObject().apply {
                put("ao_app_id", aoAppId)
                put("from", from)
            }
            val monitorMetric = JSONObject().apply {
                put("reason", reason)
            }
            val monitorExtra = JSONObject()
            val eventName = "ao_settings_write_failed"

            AoMonitor.event(eventName, monitorCategory, monitorMetric, monitorExtra)
            AoLogger.i(TAG, "monitorWriteFailed", monitorCategory, monitorMetric)
        }
    }

    @AnyProcess
    fun mpSettingsOptResult(
        bdpAppId: String,
        duration: Long,
        key: String,
        result: String,
        settingsTime: Long,
        settingsIntervalTime: Long,
    ) {
        // The fields are set inside lazyParams, which the event builder invokes rather than this
        // method.
        AoEvent.builder("ao_settings_get_result").lazyParamsBuilder(object :
                AoEvent.LazyParamsBuilder() {
                override fun lazyParams() {
                    kv("bdp_id", bdpAppId)
                    kv("duration", duration)
                    kv("key", key)
                    kv("settings_time", settingsTime)
                    kv("settings_interval_time", settingsIntervalTime)
                    kv("result", result)
                }
            }).build().flush()
    }

    @MainProcess
    fun mpSettingsRequestResult(
        bdpAppId: String,
        duration: Long,
        result: String,
        settingsTime: Long,
        errorCode: Int,
        errorMsg: String,
        from: String,
        index: Int
    ) {
        // Every argument is sent as is, and result is recorded under result_type.
        AoPool.executeIO { ->
            AoEvent.builder("ao_settings_request_result").kv("bdp_id", bdpAppId)
                .kv("duration", duration)
                .kv("result_type", result)
                .kv("settings_time", settingsTime)
                .kv("error_code", errorCode).kv("error_msg", errorMsg).kv("from", from).kv("index", index).build().flush()
        }
    }
}
