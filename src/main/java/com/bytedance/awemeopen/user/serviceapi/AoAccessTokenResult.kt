/*
 * Carries a token result with open id and optional nickname and login channel. expireAt is
 * Long.MAX_VALUE unless given.
 */
package com.bytedance.awemeopen.user.serviceapi

data class AoAccessTokenResult(
    var accessToken: String,
    var openId: String,
    var nickName: String?,
    var loginChannel: String? = null,
    var expireAt: Long = Long.MAX_VALUE
)
