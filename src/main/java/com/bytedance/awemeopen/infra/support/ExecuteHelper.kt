/*
 * Runs a block and catches any Throwable, including Errors, instead of rethrowing it. The error is
 * reported at priority p0 with bizType, sign and its stack trace string, and the caller carries
 * on.
 */
package com.bytedance.awemeopen.infra.support

import android.util.Log
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

object ExecuteHelper {
    fun safeExecute(bizType:String,sign:String, block: () -> Unit) {
        try {
            block.invoke()
        } catch (e: Throwable) {
            val stackTraceString = Log.getStackTraceString(e)
            AoExceptionReporter.reportCustomException(ErrorPriority.p0,bizType,sign,stackTraceString,e)
        }
    }
}
