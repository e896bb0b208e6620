/*
 * Sends log calls at five levels to logcat and, through an optional log service, to ALog, deciding
 * each call from the debug flag and the platform log config. Every level method goes through
 * print, which first raises the level to the configured floor. In debug, messages go only to
 * logcat; in release, they go to logcat if the config allows and to the service only when release
 * ALog output is enabled. Supplier overloads call get before any of these checks.
 */
package com.bytedance.auto.lite.infra.core.log

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.alog.CubeLogService
import com.bytedance.auto.lite.serviceapi.config.log.ILogConfig
import com.bytedance.auto.lite.serviceapi.config.log.Level
import java.util.function.Supplier

/**
 * 说明：内置日志封装，支持在 release 下按配置输出到 logcat 及 ALog
 */
object CubeLogger {

    /**
     * May be null. Each service path then does nothing, flush returns null and logDirPath returns
     * an empty string.
     */
    private val logService = CubeServiceManager.getServiceOrNull(CubeLogService::class.java)
    private val logConfig: ILogConfig = CubePlatformConfig.logConfig()

    /**
     * 低于配置的最低级别时提升到该级别
     */
    @JvmStatic
    fun adjustLevel(lv: Level): Level {
        val upgradeTo = logConfig.upgradeLevelTo()
        // Compares declaration order: a level declared before the floor is replaced by the floor,
        // and any other level is kept.
        return if (lv.ordinal < upgradeTo.ordinal) upgradeTo else lv
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        print(Level.D, tag, message)
    }

    @JvmStatic
    fun d(tag: String?, supplier: Supplier<String>) {
        print(Level.D, tag, supplier.get())
    }

    @JvmStatic
    fun e(tag: String?, supplier: Supplier<String>) {
        print(Level.E, tag, supplier.get())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        print(Level.E, tag, message)
    }

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?) {
        // Unlike print, this skips adjustLevel and always logs at E, passing the throwable to both
        // outputs.
        if (CubeEnv.isDebug()) {
            LogLancet.printLog(Level.E, tag, message, throwable)
        } else {
            if (logConfig.releaseAlsoToLogcat()) {
                //release 也输出到logcat
                LogLancet.printLog(Level.E, tag, message, throwable)
            }
            if (logConfig.enableReleaseToALog()) {
                printToALogEWithThrowable(tag, message, throwable)
            }
        }
    }

    @JvmStatic
    fun flush() = logService?.flush()

    @JvmStatic
    fun i(tag: String?, supplier: Supplier<String>) {
        print(Level.I, tag, supplier.get())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        print(Level.I, tag, message)
    }

    @JvmStatic
    fun isInitSuccess() = logService?.isInitSuccess() == true

    @JvmStatic
    fun logDirPath(): String = logService?.logDirPath() ?: ""

    @JvmStatic
    private fun print(origin: Level, tag: String?, message: String?) {
        val level = adjustLevel(origin)
        // In debug the consumer is the logcat writer, invoked at the end. In release the logcat
        // write happens at once, and the consumer becomes the service writer or the method
        // returns.
        val consumer = if (CubeEnv.isDebug()) {
            printToLogcat(level)
        } else {
            if (logConfig.releaseAlsoToLogcat()) {
                //release 也输出到logcat
                printToLogcat(level).invoke(tag, message)
            }
            if (logConfig.enableReleaseToALog()) {
                printToALog(level)
            } else {
                // Returning here skips the final invoke, so only the optional logcat write
                // happens.
                return
            }
        }
        consumer.invoke(tag, message)
    }

    @JvmStatic
    fun printToALog(lv: Level): (String?, String?) -> Unit = when (lv) {
        // Each branch binds the matching service method, or a no-op when no service exists, so
        // callers can invoke the result without a null check.
        Level.V -> if (logService != null) logService::v else { _, _ -> }
        Level.D -> if (logService != null) logService::d else { _, _ -> }
        Level.I -> if (logService != null) logService::i else { _, _ -> }
        Level.W -> if (logService != null) logService::w else { _, _ -> }
        Level.E -> if (logService != null) logService::e else { _, _ -> }
    }

    @JvmStatic
    fun printToALogEWithThrowable(tag: String?, message: String?, throwable: Throwable?) = logService?.e(tag, message, throwable) ?: Unit

    @JvmStatic
    private fun printToLogcat(level: Level): (String?, String?) -> Int = when (level) {
        // Null messages become empty strings before reaching LogLancet; print discards the Int
        // result.
        Level.V -> { tag, message -> LogLancet.printLog(Level.V, tag, message ?: "") }
        Level.D -> { tag, message -> LogLancet.printLog(Level.D, tag, message ?: "") }
        Level.I -> { tag, message -> LogLancet.printLog(Level.I, tag, message ?: "") }
        Level.W -> { tag, message -> LogLancet.printLog(Level.W, tag, message ?: "") }
        Level.E -> { tag, message -> LogLancet.printLog(Level.E, tag, message ?: "") }
    }

    @JvmStatic
    fun v(tag: String?, message: String?) {
        print(Level.V, tag, message)
    }

    @JvmStatic
    fun v(tag: String?, supplier: Supplier<String>) {
        print(Level.V, tag, supplier.get())
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        print(Level.W, tag, message)
    }

    @JvmStatic
    fun w(tag: String?, supplier: Supplier<String>) {
        print(Level.W, tag, supplier.get())
    }
}
