/*
 * Stores one access token and open id pair in a key-value store from the platform storage service,
 * and rebuilds an AoAccessTokenResult from it. saveToken writes only when both values are
 * non-empty. getAccessToken returns null unless both stored values are non-empty. clearToken
 * empties the whole store. Each call looks the store up again with the application context.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.auth

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.bdp.bdpbase.manager.BdpManager

object CachedTokenHelper {

    const val TOKEN_SP = "aweme_open_cached_t"
    const val KEY_TOKEN = "token"
    const val KEY_OPEN_ID = "open_id"

    private fun sp(context: Context): SharedPreferences {
        return BdpManager.getInst().getService(AoKVStorageService::class.java).getKVStorage(context, TOKEN_SP)
    }

    fun clearToken() {
        sp(AoContext.getApplication()).edit().clear().apply()
    }

    fun getAccessToken(): AoAccessTokenResult? {
        if (first) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17", "getAccessToken by CachedTokenHelper")
            first = false
        }
        val sp = sp(AoContext.getApplication())
        val token = sp.getString(KEY_TOKEN, "")
        val openId = sp.getString(KEY_OPEN_ID, "")
        // A half-present pair counts as no token: for example, a stored token with an empty open
        // id returns null.
        return if (token.isNullOrEmpty() || openId.isNullOrEmpty()) {
            null
        } else {
            AoAccessTokenResult(token, openId, null)
        }
    }

    fun saveToken(result: AoAccessTokenResult?) {
        if (result == null) {
            return
        }
        // A null result is ignored; otherwise both fields go through the same non-empty check as a
        // direct call.
        return saveToken(result.accessToken, result.openId)
    }

    fun saveToken(token: String?, openId: String?) {
        if (token.isNullOrEmpty() || openId.isNullOrEmpty()) {
            return
        }
        // Both keys go into one edit, so a stored token is always written together with its open
        // id.
        sp(AoContext.getApplication()).edit().putString(KEY_TOKEN, token).putString(KEY_OPEN_ID, openId).apply()
    }

    /**
     * Starts true and is cleared by the first getAccessToken call, so the log line is written only
     * once per process.
     */
    var first = true
}
