/*
 * Connects the SDK's login service to the host account. Host login state comes from
 * AccountManager, while host-login and Douyin-binding requests report success at once without
 * showing any UI. requestDouyinToken asks DouYinTokenManager to refresh a token, stores the token
 * and openId in AccessTokenResultHolder on success and clears them on error, then passes the
 * outcome to the SDK callback. The from field records whether the last host login came from the
 * car-card like action ("card") or elsewhere ("sdk"); forceClear and each token request reset it
 * to empty.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Activity

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.account.data.AccessToken
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoBindDouyinCallback
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback
import com.bytedance.awemeopen.user.serviceapi.normal.AoNormalLoginService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoNormalLoginService::class])
class AoNormalLoginServiceImpl : AoNormalLoginService {

    companion object {
        val TAG = "AoNormalLoginService"
    }

    private var from = ""

    override fun isHostLogin(): Boolean {
        return AccountManager.instance().isLogin
    }

    override fun startHostLogin(activity: Activity, loginSource: String, callback: AoHostLoginCallback) {
        // Every login source other than the car-card like type maps to "sdk", and the callback
        // runs synchronously before this method returns.
        this.from = if (loginSource == AOLoginType.AOLoginType_CARCARD_LIKE) "card" else "sdk"
        callback.onSuccess(true)
    }

    override fun isBindDouyin(callback: AoBindDouyinCallback) {
        callback.onSuccess(true)
    }

    override fun bindDouyin(activity: Activity, callback: AoBindDouyinCallback) {
        callback.onSuccess(true)
    }

    override fun forceClear() {
        this.from = ""
    }

    override fun requestDouyinToken(activity: Activity, loginSource: String, callback: AoAccessTokenCallback) {
        CubeLogger.d(TAG, "requestDouyinToken loginSource: $loginSource")
        DouYinTokenManager.refreshAccessToken(loginSource, object : DouYinTokenManager.AccessTokenCallback {
            override fun onSuccess(accessToken: AccessToken) {
                AccessTokenResultHolder.updateTokenInfo(accessToken.accessToken, accessToken.openId)
                // If the holder gives no result after the update, the SDK callback is not called
                // on this path.
                AccessTokenResultHolder.getAccessTokenResult()?.let { result -> callback.onSuccess(result) }
                CubeLogger.d(TAG, "hostRefreshAccessToken: onSuccess")
            }

            override fun onError(code: Int) {
                AccessTokenResultHolder.clearTokenInfo()
                // The code from DouYinTokenManager is dropped, so the SDK always receives -1 with
                // a fixed message.
                callback.onFail(-1, "login fail")
            }

        }, false)

        // This runs as soon as refreshAccessToken returns, so if the refresh finishes later, from
        // is already cleared when its callback fires.
        this.from = ""
    }
}
