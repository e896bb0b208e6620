/*
 * Feeds values to the ticket-guard interceptor for two passport requests. The provider side reads
 * platform_app_id from the query of the get_oauth_token request. The consumer side reads
 * access_token from the body of the token_info request. Paths must match exactly, trailing slash
 * included, and any other request yields null.
 */
package com.bytedance.auto.lite.account

import android.util.Pair
import com.bytedance.android.sdk.bdticketguard.ConsumerInjector
import com.bytedance.android.sdk.bdticketguard.ProviderInjector
import com.bytedance.android.sdk.bdticketguard.TicketGuardInterceptorHelper
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.intercept.Interceptor
import java.io.IOException

object CubeTicketGuardInterceptorInjector : ProviderInjector, ConsumerInjector {
    /**
     * 对 get_oauth_token 请求，返回查询参数中 platform_app_id 的值，否则返回 null。
     */
    override fun injectProvider(chain: Interceptor.Chain): String? {
        val request: Request = chain.request()
        val passportOAuthUrlName = "/passport/auth/get_oauth_token/"
        //接入方判断对应的url
        return if (request.path == passportOAuthUrlName) {
            // find returns the first pair whose key matches. A missing key makes the result null.
            val kv = with(TicketGuardInterceptorHelper) { request.getParamFromQuery() }.find { it.first == "platform_app_id" }
            kv?.second
        } else {
            null
        }
    }

    /**
     * 对 token_info 请求，返回请求体中 access_token 的值，否则返回 null。
     */
    @Throws(IOException::class)
    override fun injectConsumer(chain: Interceptor.Chain): String? {
        val request: Request = chain.request()
        val oauthTokenInfoUrlName = "/passport/open/token_info/"
        //接入方判断对应的url
        return if (request.path == oauthTokenInfoUrlName) {
            // Reads the request body rather than the query, and returns null when access_token is
            // absent.
            val kv = with(TicketGuardInterceptorHelper) { request.getParamFromBody() }.find { it.first == "access_token" }
            kv?.second
        } else {
            null
        }
    }
}
