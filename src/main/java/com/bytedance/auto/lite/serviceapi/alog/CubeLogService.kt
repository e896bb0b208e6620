package com.bytedance.auto.lite.serviceapi.alog

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * Writes the app's log to local files so they can be fetched for crash and issue analysis.
 */
@BdpService(title = "alog", desc = "本地日志文件服务，方便slardar日志回捞", category = "log")
interface CubeLogService : IBdpService {

    fun d(tag: String?, msg: String?)

    fun i(tag: String?, msg: String?)

    fun w(tag: String?, msg: String?)

    fun v(tag: String?, msg: String?)

    fun e(tag: String?, msg: String?)

    fun e(tag: String?, msg: String?, t: Throwable?)

    fun isInitSuccess(): Boolean

    /**
     * 异步写入缓存中的日志
     */
    fun flush()

    fun logDirPath(): String

    /**
     * 响应平台下发的日志回捞指令
     */
    fun handleLogCommandReport()
}
