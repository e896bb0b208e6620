package com.bytedance.android.sdk.bdticketguard

import b5.c_2

/**
 * type and ticket are non-null, while ts_sign and cert may be null.
 */
data class TicketData(@field:c_2("type") val type: String, @field:c_2("ticket") val ticket: String, @field:c_2("ts_sign") val ts_sign: String?, @field:c_2("cert") val cert: String?)
