/*
 * Declares a service contract, registered through the BdpService annotation, for checking and
 * starting host login and requesting a Douyin access token, with results delivered through
 * callbacks rather than return values.
 */
package com.bytedance.awemeopen.user.serviceapi.silent

import android.app.Activity
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoHostLoginCallback
import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

@BdpService(
        owner = "jsmith",
        category = "静默授权接口",
        title = "静默授权接口",
        desc = "",
        since = "1.1.5"
)
interface AoSilentLoginService : IBdpService {
    fun isHostLogin(): Boolean

    fun startHostLogin(
            callback: AoHostLoginCallback,
            params: Map<String, String>? = null
    )


    /**
     * The scope and callback may be null, and params defaults to null when the caller omits it.
     */
    fun requestDouyinToken(
        activity: Activity,
        scope: String?,
        callback: AoAccessTokenCallback?,
        params: Map<String, String>? = null
    )


    fun forceClear()
}
