/*
 * Converts the service-layer token result into the business-model AccessTokenResult, copying the
 * token, open id, nickname and login channel field by field.
 */
package com.bytedance.awemeopen.domain.user

import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

fun AoAccessTokenResult.toAccessTokenResult() : AccessTokenResult {
    return AccessTokenResult(this.accessToken, this.openId, this.nickName, this.loginChannel)
}
