/*
 * Gson model of a grant response holding a code, ticket, error code and description under their
 * snake_case JSON keys.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GrantCode(@Expose @SerializedName("code") var code: String,
                     @Expose @SerializedName("ticket") var ticket: String,
                     @Expose @SerializedName("error_code") var errorCode: String,
                     @Expose @SerializedName("description") var description: String)
