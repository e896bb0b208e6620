/*
 * Routes log calls at five levels either to CubeLogger or to LogLancet.printLog. The log service
 * is looked up once, when the object is first used. If that lookup found nothing, d, e, i, v and w
 * fall back to the matching printX helper and replace a null message with an empty string. The
 * printX helpers always go to LogLancet, whether or not a service exists.
 */
package com.bytedance.auto.lite.adaption.gateway.south

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.alog.CubeLogService
import com.bytedance.auto.lite.serviceapi.config.log.Level

object AdaptionLogger {
    /**
     * Resolved during object initialisation, so a log service registered after AdaptionLogger is
     * first touched is never seen.
     */
    private val logService = CubeServiceManager.getServiceOrNull(CubeLogService::class.java)

    /**
     * Fixed after the first read, because logService is itself a val set once.
     */
    private val hasImpl: Boolean by lazy { logService != null }

    /**
     * Skips the service check and passes tag and msg through even when null.
     */
    @JvmStatic
    fun printDebug(tag: String?, msg: String?) = LogLancet.printLog(Level.D, tag, msg)

    @JvmStatic
    fun printError(tag: String?, msg: String?) = LogLancet.printLog(Level.E, tag, msg)

    @JvmStatic
    fun printInfo(tag: String?, msg: String?) = LogLancet.printLog(Level.I, tag, msg)

    @JvmStatic
    fun printVerbose(tag: String?, msg: String?) = LogLancet.printLog(Level.V, tag, msg)

    @JvmStatic
    fun printWarn(tag: String?, msg: String?) = LogLancet.printLog(Level.W, tag, msg)

    // Without a log service implementation, fall back to the lancet log printer
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // On the service path msg goes to CubeLogger as is, possibly null; only the fallback path
        // turns null into "".
        if (hasImpl) {
            CubeLogger.d(tag, msg)
        } else {
            printDebug(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.e(tag, msg)
        } else {
            printError(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.i(tag, msg)
        } else {
            printInfo(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.v(tag, msg)
        } else {
            printVerbose(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.w(tag, msg)
        } else {
            printWarn(tag, msg ?: "")
        }
    }
}
