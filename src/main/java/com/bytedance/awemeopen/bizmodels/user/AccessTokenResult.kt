package com.bytedance.awemeopen.bizmodels.user

/**
 * The access token and open id of the signed-in account, as the SDK hands them around.
 */
data class AccessTokenResult(
    val accessToken: String,
    val openId: String,
    val nickName: String? = null,
    val loginChannel: String? = null
)
