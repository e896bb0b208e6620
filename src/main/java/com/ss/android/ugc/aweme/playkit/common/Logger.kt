/*
 * Routes log messages to LogLancet.printLog at a fixed level per method. The
 * printD/printE/printI/printV methods always forward. The d, e, i and v methods forward only when
 * SimContext.appConfig().isDebug is true at the time of the call, and their overloads without a
 * tag use TAG.
 */
package com.ss.android.ugc.aweme.playkit.common

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.ss.android.ugc.playerkit.simapicommon.SimContext

object Logger {

    private const val TAG = "PlayerLog"

    /**
     * JvmStatic lets Java callers reach these as static methods without going through the INSTANCE
     * field.
     */
    @JvmStatic
    fun printD(tag: String, msg: String) = LogLancet.printLog(Level.D, tag, msg)

    @JvmStatic
    fun printE(tag: String, msg: String) = LogLancet.printLog(Level.E, tag, msg)

    @JvmStatic
    fun printE(tag: String, msg: String, tr: Throwable?) = LogLancet.printLog(Level.E, tag, msg, tr)

    @JvmStatic
    fun printI(tag: String, msg: String) = LogLancet.printLog(Level.I, tag, msg)

    @JvmStatic
    fun printV(tag: String, msg: String) = LogLancet.printLog(Level.V, tag, msg)

    fun d(msg: String) {
        d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        if (SimContext.appConfig().isDebug) {
            printD(tag, msg)
        }
    }

    fun e(msg: String) {
        e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        e(tag, msg, null)
    }

    /**
     * A null tr picks the two-argument printE, so e(tag, msg) ends up here and passes no throwable
     * on.
     */
    fun e(tag: String, msg: String, tr: Throwable?) {
        if (SimContext.appConfig().isDebug) {
            if (tr != null) {
                printE(tag, msg, tr)
            } else {
                printE(tag, msg)
            }
        }
    }

    fun i(msg: String) {
        if (SimContext.appConfig().isDebug) {
            printI(TAG, msg)
        }
    }

    fun v(msg: String) {
        if (SimContext.appConfig().isDebug) {
            printV(TAG, msg)
        }
    }
}
