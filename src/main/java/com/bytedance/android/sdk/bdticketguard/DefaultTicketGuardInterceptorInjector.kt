/*
 * Supplies the consumer value for an intercepted request: for the token-info path it returns the
 * access_token parameter read from the request body, and for any other path it returns null.
 */
package com.bytedance.android.sdk.bdticketguard

import com.bytedance.retrofit2.intercept.Interceptor
import java.io.IOException

object DefaultTicketGuardInterceptorInjector : ConsumerInjector {
    @Throws(IOException::class)
    override fun injectConsumer(chain: Interceptor.Chain): String? {
        val request = chain.request()
        // The path must match exactly, so a path without the trailing slash or with extra segments
        // returns null.
        return when (request.path) {
            "/passport/open/token_info/" -> {
                // Yields null when no access_token parameter exists;
                // duplicates use the first.
                return with(TicketGuardInterceptorHelper) { request.getParamFromBody() }.firstOrNull { param ->
                    param.first == "access_token"
                }?.second
            }
            else -> null
        }
    }
}
