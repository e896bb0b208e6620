/*
 * Serializable Gson model of a third-party platform entry. Name and icon default to empty strings,
 * and the link defaults to null.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenPlatformStruct(
    // 平台描述
    @SerializedName("name")
    val name: String? = "",
    // 平台icon
    @SerializedName("icon")
    val icon: String? = "",
    // 第三方链接
    @SerializedName("link")
    val link: String? = null,
) : Serializable
