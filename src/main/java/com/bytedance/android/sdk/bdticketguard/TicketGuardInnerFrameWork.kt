/*
 * Routes SDK log messages to the manager when one is set. If manager is null, or its log call
 * yields null, the message is printed at debug level under the bd-ticket-guard tag.
 */
package com.bytedance.android.sdk.bdticketguard

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level

object TicketGuardInnerFrameWork {

    var manager: TicketGuardManager? = null

    @JvmStatic
    fun log(msg: String) {
        manager?.log(msg) ?: run {
            LogLancet.printLog(Level.D, "bd-ticket-guard", msg)
        }
    }
}
