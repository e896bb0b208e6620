/*
 * Top-level helper that forwards a log message to TicketGuardInnerFrameWork.log.
 */
package com.bytedance.android.sdk.bdticketguard.util

import com.bytedance.android.sdk.bdticketguard.TicketGuardInnerFrameWork

fun log(msg: String) {
    TicketGuardInnerFrameWork.log(msg)
}
