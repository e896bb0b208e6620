/*
 * Implements CubeLogService by delegating each logging call to ALog. It also registers a consumer
 * that answers log-fetch commands with ALog files for a time range. The annotation registers the
 * class for CubeLogService with priority -9.
 */
package com.bytedance.auto.lite.infra.impls.alog

import com.bytedance.auto.lite.serviceapi.alog.CubeLogService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import com.ss.android.agilelogger.ALog
import com.bytedance.apm.alog.ALogCommandManager
import com.bytedance.apm.alog.ConsumerResult
import com.bytedance.apm.alog.IALogConsumer
import org.json.JSONObject

@BdpServiceImpl(
    services = [CubeLogService::class],
    priority = -9
)
class CubeLogServiceImpl : CubeLogService {

    override fun d(tag: String?, msg: String?) {
        ALog.d(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        ALog.i(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        ALog.w(tag, msg)
    }

    override fun v(tag: String?, msg: String?) {
        ALog.v(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        ALog.e(tag, msg)
    }

    override fun e(tag: String?, msg: String?, t: Throwable?) {
        ALog.e(tag, msg, t)
    }

    override fun isInitSuccess(): Boolean {
        return ALog.isInitSuccess()
    }

    /**
     * The flush is asynchronous, so when this returns the logs are not necessarily on disk yet.
     */
    override fun flush() {
        ALog.asyncFlush()
    }

    /**
     * Returns an empty string when ALog has no config.
     */
    override fun logDirPath(): String {
        return ALog.sConfig?.logDirPath ?: ""
    }

    /**
     * Each call registers a fresh consumer object.
     */
    override fun handleLogCommandReport() {
        ALogCommandManager.registerAlogConsumer(object : IALogConsumer {

            // Holds the result of the latest call, read by getConsumerResult().
            private var alogList: List<String>? = null

            // Call this before getConsumerResult on the same consumer, because that method reads
            // the list stored here. A range with start >= end, for example start = end = 5000,
            // skips the flush and returns null, which makes the result a failure.
            override fun handleAlogData(start: Long, end: Long, params: JSONObject): List<String>? {
                // Reset first so that a failed call cannot leave an earlier list for
                // getConsumerResult.
                alogList = null
                if (start < end) {
                    ALog.asyncFlush()
                    // Give the async flush time to write pending logs before collecting files
                    try {
                        // This blocks the calling thread for 1000 ms on every valid request.
                        Thread.sleep(SLEEP_TIME.toLong())
                    } catch (e: InterruptedException) {
                        // An interruption is printed and swallowed, and the files are still
                        // collected.
                        e.printStackTrace()
                    }

                    alogList = ALog.getALogFiles(start, end)
                }
                return alogList
            }

            override fun getConsumerResult(): ConsumerResult {
                // Success requires a non-null, non-empty list, and ALog's last fetch error is
                // attached only on failure.
                val success = alogList != null && alogList!!.isNotEmpty()
                val msg = if (success) "" else "alog file not get"
                return ConsumerResult.build(
                    success,
                    msg,
                    if (!success) ALog.getLastFetchErrorInfo() else null
                )
            }

        })
    }

    companion object {
        /**
         * The number of milliseconds to wait after flushing before listing log files.
         */
        private const val SLEEP_TIME = 1000
    }

}
