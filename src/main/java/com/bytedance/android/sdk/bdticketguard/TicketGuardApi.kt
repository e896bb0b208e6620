/*
 * Holds one TicketGuardService, and each call to register replaces the previous one.
 */
package com.bytedance.android.sdk.bdticketguard

object TicketGuardApi {

    fun register(service: TicketGuardService) {
        this.service = service
    }

    var service: TicketGuardService? = null
        private set
}
