/*
 * Holds a car account's binding state from JSON, with nullable text fields and a zero user ID by
 * default.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CarAccountBind(
    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("user_id")
    @Expose
    var userId: Long = 0,

    @SerializedName("user_name")
    @Expose
    var userName: String? = null,

    @SerializedName("third_account_id")
    @Expose
    var accountId: String? = null,
) {

    /**
     * True only when status equals "bound" exactly; a null or differently cased value gives false.
     */
    fun isBind(): Boolean {
        return "bound" == status
    }
}
