/*
 * Gson-mapped ticket record in which type and ticket are required, while ts_sign and cert may be
 * null.
 */
package com.bytedance.android.sdk.bdticketguard

import com.google.gson.annotations.SerializedName

data class TicketData(@field:SerializedName("type") val type: String, @field:SerializedName("ticket") val ticket: String, @field:SerializedName("ts_sign") val ts_sign: String?, @field:SerializedName("cert") val cert: String?)
