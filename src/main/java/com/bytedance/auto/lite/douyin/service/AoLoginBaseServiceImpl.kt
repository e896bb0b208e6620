/*
 * Registered login service that forwards all three calls to the AoLoginBaseServiceImplStateHelper
 * singleton. The token state and the listener are therefore shared by every instance. The first
 * forwarded call also triggers the helper's object initialization, which subscribes its account
 * observers.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoLoginBaseService
import com.bytedance.awemeopen.user.serviceapi.AoLoginListener
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoLoginBaseService::class], priority = 10000)
class AoLoginBaseServiceImpl : AoLoginBaseService {
    override fun getAccessToken(): AoAccessTokenResult? {
        return AoLoginBaseServiceImplStateHelper.getAccessToken()
    }

    /**
     * Replaces any previously set listener, because the helper keeps only one.
     */
    override fun setAoLoginCallback(listener: AoLoginListener) {
        AoLoginBaseServiceImplStateHelper.setAoLoginCallback(listener)
    }

    override fun refreshAccessTokenSilently(callback: AoAccessTokenCallback) {
        AoLoginBaseServiceImplStateHelper.refreshAccessTokenSilently(callback)
    }
}
