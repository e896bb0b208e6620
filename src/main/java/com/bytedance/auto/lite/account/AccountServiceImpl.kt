/*
 * Exposes the account service by passing each call to the AccountManager singleton, and the
 * token-pair data to DouYinTokenManager, which is read again on every call. getToken turns a null
 * token into an empty string. The two scope checks split the stored scope string on commas and
 * look for an exact entry.
 */
package com.bytedance.auto.lite.account

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.api.CubeAccountService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [
        CubeAccountService::class
    ],
    priority = -10
)
class AccountServiceImpl : CubeAccountService {
    override fun login(from: String) {
        AccountManager.instance().login(from)
    }

    override fun getUserId(): String {
        return AccountManager.instance().getUserId()
    }

    override fun getUserName(): String {
        return AccountManager.instance().getUserName()
    }

    override fun getUserImage(): String {
        return AccountManager.instance().getUserImage()
    }

    override fun getToken(): String {
        // A missing token comes back as "", so callers get a non-null String but must treat an
        // empty value as no token.
        return AccountManager.instance().getToken() ?: ""
    }

    override fun isBindDouYin(): Boolean {
        return AccountManager.instance().isBindDouYin()
    }

    override fun bind(platform: String) {
        AccountManager.instance().bind(platform)
    }

    override fun isLogin(): Boolean {
        return AccountManager.instance().isLogin()
    }

    override fun logout() {
        AccountManager.instance().logout()
    }

    override fun loadUserInfo() {
        AccountManager.instance().tryLoadUserInfo()
    }

    override fun hasAuthSodaMemberState(): Boolean {
        // The split does not trim, so "a, luna.vohico.member" gives " luna.vohico.member" and the
        // check is false. An empty scope string splits to a single "" entry, which also returns
        // false.
        val scopes = getLocalDouYinScopes().split(",")
        CubeLogger.d("AccountServiceImpl", "hasAuthSodaMemberState scopes:$scopes")
        return scopes.contains("luna.vohico.member")
    }
    override fun hasAuthSodaWriteState(): Boolean {
        val scopes = getLocalDouYinScopes().split(",")
        CubeLogger.d("AccountServiceImpl", "hasAuthSodaWriteState scopes:$scopes")
        return scopes.contains("luna.vohico.collection_write")
    }

    override fun getLocalDouYinAccessToken(): String {
        return DouYinTokenManager.getLocalDouYinAccessToken().accessToken
    }

    override fun getLocalDouYinOpenId(): String {
        return DouYinTokenManager.getLocalDouYinAccessToken().openId
    }

    override fun getLocalDouYinScopes(): String {
        return DouYinTokenManager.getLocalDouYinAccessToken().scopes
    }
}
