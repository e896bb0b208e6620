/*
 * Network interceptor that adds per-request settings before passing the request down the chain: a
 * protect timeout from platform config, account headers when the user is logged in, and PPE
 * environment headers when a PPE name is set. Headers are collected into a copy of the existing
 * list, and the request is rebuilt only if at least one header was added; otherwise the original
 * request proceeds.
 */
package com.bytedance.auto.lite.network.intercept

import android.text.TextUtils

import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.http.RequestContext

class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        var request = chain.request()
        // A non-positive configured timeout leaves extraInfo untouched; a configured value of 5
        // yields a protect_timeout of 5000.
        if (PlatformConfigManager.getGlobalNetworkTimeout() > 0) {
            val requestContext = RequestContext()
            requestContext.protect_timeout =
                PlatformConfigManager.getGlobalNetworkTimeout() * 1000L
            CubeLogger.d(TAG, "set global timeout " + requestContext.protect_timeout)
            request.extraInfo = requestContext
        }
        var needAddHeader = false
        val requestBuilder = request.newBuilder()
        // A copy, so the original request's header list is not modified, and new headers are
        // appended after the existing ones.
        val list: MutableList<Header?> = ArrayList(request.headers)
        if (CubeAccount.isLogin()) {
            needAddHeader = true
            list.add(
                Header(
                    "douyin-access-token",
                    CubeAccount.getLocalDouYinAccessToken()
                )
            )
            list.add(Header("douyin-open-id", CubeAccount.getLocalDouYinOpenId()))
        }
        if (Preference.isPPEEnvEnabled()) {
            val ppeEnvName = Preference.getCurrentPPEName()
            CubeLogger.d(TAG, "current env ppe: ${ppeEnvName}")
            // An enabled PPE flag with an empty name adds no headers and leaves needAddHeader
            // unchanged.
            if (!TextUtils.isEmpty(ppeEnvName)) {
                list.add(Header("x-tt-env", ppeEnvName))
                list.add(Header("x-use-ppe", "1"))
                needAddHeader = true
                CubeLogger.d(TAG, "x-use-ppe 1")
            }
        }
        return if (needAddHeader) {
            chain.proceed(requestBuilder.headers(list).build())
        } else chain.proceed(request)
    }

    companion object {
        const val TAG = "CommonHeaderInterceptor"
    }
}
