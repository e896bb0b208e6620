/*
 * Gson response model: a nullable list of ApplyInfo records plus a description that defaults to
 * empty.
 */
package com.bytedance.auto.lite20.personal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplyHistory(
    @SerializedName("history_list") @Expose val historyList: List<ApplyInfo>?,
    @SerializedName("description") @Expose val description: String = ""
)
