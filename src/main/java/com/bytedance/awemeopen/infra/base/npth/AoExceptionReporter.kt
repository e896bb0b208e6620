/*
 * Reports custom SDK errors through two services fetched from BdpManager, plus an analytics event
 * and an error log line. reportCustomException builds a string map of priority, type, sign and
 * errInfo and hands it to the ensure service under a composed key. It then flushes an
 * "ao_special_error" event and logs the map. init registers the SDK and its tags with the npth
 * service. In local test builds, a p0 report also schedules an exception to be thrown on the UI
 * thread after three seconds.
 */
package com.bytedance.awemeopen.infra.base.npth

import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.ActivityUtil
import com.bytedance.awemeopen.servicesapi.monitor.AoEnsureService
import com.bytedance.awemeopen.servicesapi.npth.AoCrashCallback
import com.bytedance.awemeopen.servicesapi.npth.AoNpthService
import com.bytedance.bdp.bdpbase.manager.BdpManager

object AoExceptionReporter {
    val TAG: String = "AoExceptionReporter"
    val SLADAR_EXCEPTION_PREFIX: String = "aosdk"

    /**
     * Both services are looked up once, when the object is first used, and every later call reuses
     * them.
     */
    private val service: AoNpthService = BdpManager.getInst().getService(AoNpthService::class.java)
    private val serviceEnsure: AoEnsureService =
        BdpManager.getInst().getService(AoEnsureService::class.java)

    private fun addAttachUserData(map: MutableMap<String, String>) {
        service.addAttachUserData(map)
    }

    private fun addCrashCallback(callback: AoCrashCallback) {
        service.addCrashCallback(callback)
    }

    private fun addTags(map: MutableMap<String, String>) {
        service.addTags(map)
    }

    private fun registerSdk(sdkId: Int, versionCode: String) {
        service.registerSdk(sdkId, versionCode)
    }

    private fun reportToTeaZone(
        priority: Int,
        type: String,
        sign: String,
        errInfo: String,
        throwable: Throwable
    ) {
        // Only the event copy is truncated: a 450-character errInfo is sent as its first 300
        // characters, and one of 300 or fewer is sent whole, while the ensure map and the log keep
        // the full text.
        val jsonStr =
            if (errInfo.length > 300) errInfo.substring(
                0,
                300
            ) else errInfo
        AoEvent.builder("ao_special_error")
            .kv("priority", priority)
            .kv("type", type)
            .kv("sign", sign)
            .kv("err_info", jsonStr)
            .kv("throwable", throwable)
            .build().flush()
    }

    private fun updateParams(map: MutableMap<String, Any>) {
        service.updateParams(map)
    }

    /**
     * registerSdk runs before addTags, so a throw during registration also skips the tags; any
     * failure is only logged and never reaches the caller.
     */
    fun init(sdkId: Int, versionName: String, tagsMap: MutableMap<String, String>) {
        try {
            registerSdk(sdkId, versionName)
            addTags(tagsMap)
        } catch (t: Throwable) {
            AoLogger.e(TAG, t)
        }
    }

    fun reportAwemeObjShouldNotNull(exception: Exception, extraMsg: String, awemeJson: String) {
        val exceptionStackStr: String = with(ActivityUtil) { exception.stackTraceToString() }
        // The sign is the frame at index 2 of the stack, two frames out from where the exception
        // was built; with two or fewer frames it is an empty string.
        val sign = if (exception.stackTrace.size > 2) exception.stackTrace[2].toString() else ""
        reportCustomException(
            ErrorPriority.p0,
            "aweme_obj_null",
            sign,
            "exception stack:" + exceptionStackStr + ", awemeJson: " + awemeJson + " extraMsg: " + extraMsg,
            exception
        )
    }

    /**
     * When no throwable is passed, a new Throwable is created at the call site, so its stack shows
     * the caller.
     */
    fun reportCustomException(
        priority: ErrorPriority,
        type: String,
        sign: String = "",
        errInfo: String,
        throwable: Throwable = Throwable(),
    ) {
        val map =
            hashMapOf(
                Pair("priority", priority.priorityNum.toString()),
                Pair("type", type),
                Pair("sign", sign),
                Pair("errInfo", errInfo)
            )
        // For example, priority p0, type "aweme_obj_null" and an empty sign give
        // "aosdk_p0_aweme_obj_null_".
        val apiStr = SLADAR_EXCEPTION_PREFIX + "_" + priority.name + "_" + type + "_" + sign
        serviceEnsure.ensureNotReachHere(throwable, apiStr, map)
        reportToTeaZone(
            priority.priorityNum, type, sign, errInfo, throwable
        )
        val mapStr = map.toString()
        AoLogger.e(
            TAG, "reportCustomException: data:$mapStr,exception: $throwable"
        )
        // The delayed throw wraps the original throwable, so in local tests a p0 report surfaces
        // as a crash on the UI thread 3000 ms later, outside the reporter's own call.
        if (AoEnv.isLocalTest()) {
            if (priority == ErrorPriority.p0) {
                val delayTime = 3 * 1000L
                AoPool.postUIDelay(
                    {
                        throw DelayedCustomException(
                            "reported a P0 custom exception before $delayTime ms,data:$mapStr",
                            throwable
                        )
                    },
                    delayTime
                )
            }
        }
    }
}
