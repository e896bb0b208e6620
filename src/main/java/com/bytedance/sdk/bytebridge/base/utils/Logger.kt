/*
 * Thin logging facade: each public method logs "className - message" at debug, error or warning
 * level under the fixed tag "bridge", and only while the bridge config is in debug mode.
 */
package com.bytedance.sdk.bytebridge.base.utils

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.sdk.bytebridge.base.ByteBridge

object Logger {

    /**
     * 打印debug日志
     */
    private fun printDebugLog(tag: String, msg: String) {
        LogLancet.printLog(Level.D, tag, msg)
    }

    /**
     * 打印error日志
     */
    private fun printErrorLog(tag: String, msg: String) {
        LogLancet.printLog(Level.E, tag, msg)
    }

    /**
     * 打印警告日志
     */
    private fun printWarnLog(tag: String, msg: String) {
        LogLancet.printLog(Level.W, tag, msg)
    }

    fun d(className: String, message: String) {
        // The flag is read on every call, so changing isDebug takes effect at once; with it off,
        // even error-level messages are dropped. For example, d("Foo", "bar") logs "Foo - bar".
        if (ByteBridge.bridgeConfig.isDebug) {
            printDebugLog("bridge", "$className - $message")
        }
    }

    fun e(className: String, message: String) {
        if (ByteBridge.bridgeConfig.isDebug) {
            printErrorLog("bridge", "$className - $message")
        }
    }

    fun w(className: String, message: String) {
        if (ByteBridge.bridgeConfig.isDebug) {
            printWarnLog("bridge", "$className - $message")
        }
    }
}
