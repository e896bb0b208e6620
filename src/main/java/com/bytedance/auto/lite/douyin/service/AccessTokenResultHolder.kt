/*
 * Process-wide holder for the access token result, backed by CachedTokenHelper: reads load the
 * cache lazily, updates write both memory and cache, and clear empties both.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.biz.carplay.env.impl.auth.CachedTokenHelper
import com.bytedance.awemeopen.domain.user.UserInfoDomain
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

object AccessTokenResultHolder {

    private var accessTokenResult: AoAccessTokenResult? = null
    fun clearTokenInfo() {
        // The logged copy replaces the token with asterisks, so only the openId and other fields
        // appear in the log.
        CubeLogger.w("DouYinTokenManager", "AccessTokenResultHolder clear = ${accessTokenResult?.copy(accessToken = "***")}")
        accessTokenResult = null
        CachedTokenHelper.clearToken()
        UserInfoDomain.getAccessToken()
    }

    fun getAccessTokenResult(): AoAccessTokenResult? {
        // While the cache is empty the field stays null, so every call reads the cache again.
        if (accessTokenResult == null) {
            accessTokenResult = CachedTokenHelper.getAccessToken()
        }
        return accessTokenResult
    }

    fun updateTokenInfo(accessToken: String, openId: String) {
        CubeLogger.d(
            "DouYinTokenManager",
            "AccessTokenResultHolder update = *** , $openId"
        )
        val result = AoAccessTokenResult(accessToken, openId, null)
        accessTokenResult = result
        CachedTokenHelper.saveToken(result)
    }
}
