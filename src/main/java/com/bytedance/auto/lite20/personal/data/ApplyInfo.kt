/*
 * Gson model of one application record: its id and integer status, the application time, the
 * expected and actual delivery and effective times, a receiving email and a description. All times
 * are strings, and every field except applyStatus has an empty default.
 */
package com.bytedance.auto.lite20.personal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplyInfo(
    @SerializedName("apply_id") @Expose val applyId: String = "",
    @SerializedName("apply_status") @Expose val applyStatus: Int,
    @SerializedName("apply_time") @Expose val applyTime: String = "",
    @SerializedName("expect_deliver_time") @Expose val applyDeliverTime: String = "",
    @SerializedName("expect_effective_time") @Expose val applyEffectiveTime: String = "",
    @SerializedName("deliver_time") @Expose val deliverTime: String = "",
    @SerializedName("effective_time") @Expose val effectiveTime: String = "",
    @SerializedName("receive_email") @Expose val receiveEmail: String = "",
    @SerializedName("description") @Expose val description: String = ""
)
