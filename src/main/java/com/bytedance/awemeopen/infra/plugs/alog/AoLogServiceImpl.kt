/*
 * Implements the SDK log service on top of ALog, registered as a BdpServiceImpl for AoLogService.
 * One enabled flag, set through isEnabled, gates every write and flush. While the flag is false,
 * those calls do nothing.
 */
package com.bytedance.awemeopen.infra.plugs.alog

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.awemeopen.infra.plugs.alog.init.AlogInitializer
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import com.ss.android.agilelogger.ALog

@BdpServiceImpl(
    services = [AoLogService::class],
    desc = "",
    owner = "dev.owner",
    title = "alog",
    priority = -9,
)
class AoLogServiceImpl : AoLogService {
    private val TAG = "AoLogServiceImpl"
    private val initializer: AlogInitializer = AlogInitializer()
    /**
     * Starts as true, so messages go to ALog until isEnabled(false) is called.
     */
    private var enabled = true


    override fun isEnabled(enabled: Boolean) {
        // This check only prints an error through LogLancet. The flag below is assigned whether or
        // not ALog initialized.
        if (!ALog.isInitSuccess()) {
            LogLancet.printLog(Level.E, TAG, "alog is not initialized")
        }
        this@AoLogServiceImpl.enabled = enabled
    }

    override fun i(tag: String, messages: String) {
        if (enabled) {
            ALog.i(tag, messages)
        }
    }

    override fun d(tag: String, messages: String) {
        if (enabled) {
            ALog.d(tag, messages)
        }
    }

    override fun w(tag: String, messages: String) {
        if (enabled) {
            ALog.w(tag, messages)
        }
    }

    override fun e(tag: String, messages: String) {
        if (enabled) {
            ALog.e(tag, messages)
        }
    }

    override fun flush() {
        if (enabled) {
            // Asks ALog to flush asynchronously, so buffered lines may not be written yet when
            // this returns.
            ALog.asyncFlush()
        }
    }

    override fun enableAoSDKLogcatPrint(): Boolean {
        return true
    }
}
