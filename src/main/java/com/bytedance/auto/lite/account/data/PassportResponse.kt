/*
 * Generic Gson envelope whose payload and message are nullable and whose integer flags default to
 * 0.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 通用参数返回模型
 */
data class PassportResponse<T>(
    @Expose @SerializedName("data") val data: T? = null,
    @Expose @SerializedName("message") val msg: String? = null,
    @Expose @SerializedName("session_key") private val sessionKey: String? = null,
    /**
     * 后端标记是否需要引导用户绑定手机号
     */
    @Expose @SerializedName("should_bind_mobile") private val shouldBindMobile: Int = 0,
    /**
     * 是否是新用户
     */
    @Expose @SerializedName("new_user") private val newUser: Int = 0,
) {
    /**
     * True only when the message is exactly "success"; a null or different message gives false.
     */
    val success: Boolean
        get() = "success" == msg
}
