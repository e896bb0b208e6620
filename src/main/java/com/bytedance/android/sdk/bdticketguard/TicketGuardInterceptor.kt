/*
 * Routes each outgoing request by its ticket-guard role. intercept indexes the request headers by
 * name, getRequestType classifies the request as provider, consumer or ignored, and the matching
 * handler rewrites the request and sends it. Both handlers ask TicketGuardFramework.service for
 * extra headers, append them to the request's header list and proceed down the chain. They then
 * hand the response headers back to the service as name/value pairs. When the service is absent or
 * returns no content, the request goes on unchanged and no response callback is made.
 */
package com.bytedance.android.sdk.bdticketguard

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.intercept.Interceptor

class TicketGuardInterceptor : Interceptor {

    /**
     *
     * Get the request type of the current interception, which is mainly used to determine whether it is a provider request or a consumer request.
     */
    private fun getRequestType(chain: Interceptor.Chain, headers: Map<String, Header?>):
            TicketGuardRequestType {
        // Pass 0 checks the provider role and pass 1 the consumer role, so a request that carries
        // both markers is always treated as a provider.
        for (i in 0..1) {
            if (i == 0) {
                var provider = headers["bd-ticket-guard-tag"]?.value ?: ""
                if (provider.isNullOrEmpty()) {
                    // With no header value, the injectors are asked in set order. Each result
                    // replaces the last, and the loop stops at the first non-empty one, so a set
                    // that yields only empty values leaves the value empty.
                    for (injector in TicketGuardInjectManager.providerInjectorSet) {
                        provider = injector.injectProvider(chain) ?: ""
                        if (provider.isNotEmpty()) break
                    }
                }
                if (provider.isNotEmpty()) {
                    return TicketGuardRequestType.Provider(provider)
                }
            } else {
                var consumer = headers["bd-ticket-guard-target"]?.value ?: ""
                if (consumer.isNullOrEmpty()) {
                    for (injector in TicketGuardInjectManager.consumerInjectorSet) {
                        consumer = injector.injectConsumer(chain) ?: ""
                        if (consumer.isNotEmpty()) break
                    }
                }
                if (consumer.isNotEmpty()) {
                    return TicketGuardRequestType.Consumer(consumer)
                }
            }
        }
        // Reached only when neither role yields a non-empty value, either from a header or from an
        // injector.
        return TicketGuardRequestType.Ignore
    }

    /**
     * Handle consumer requests.
     * 1. Remove bd-ticket-guard-target header.
     * 2. Ask TicketGuardSdk if need to inject headers for consumer request.
     * 3. Build new request and send.
     * 4. Handle consumer response.
     */
    private fun handleConsumer(chain: Interceptor.Chain, target: String): SsResponse<*> {
        log("handleConsumer: start")
        val originRequest = chain.request()
        val headers = originRequest.headers.toMutableList()
        // Drops every header whose name exactly equals the target marker, so the marker is not
        // sent on when new content is added below.
        headers.iterator().apply {
            while (hasNext()) {
                if (next().name == "bd-ticket-guard-target") {
                    remove()
                }
            }
        }

        // 2. Ask TicketGuardSdk if need to inject headers for consumer request.
        val consumerRequestContent = TicketGuardFramework.service?.getConsumerRequestContent(
            ConsumerRequestParam(
                target,
                originRequest.host,
                originRequest.path ?: "",
                "interceptor"
            )
        )
        // A null service also gives null here. The original request, marker header included, is
        // then sent as is and no response handling runs.
        return if (consumerRequestContent == null) {
            chain.proceed(originRequest)
        } else {
            // 3. Build new request and send.
            headers.addAll(TicketGuardInterceptorHelper.toTTNetHeaders(consumerRequestContent.headers))
            // The rebuilt request carries the stripped header list with the service headers
            // appended after it.
            val newRequest = originRequest.newBuilder().headers(headers).build()

            chain.proceed(newRequest).also {
                // 4. Handle consumer response.
                TicketGuardFramework.service?.handleConsumerResponse(
                    HandleConsumerResponseParam(
                        consumerRequestContent,
                        TicketGuardInterceptorHelper.toPairList(it.headers() as List<Header>)
                    )
                )
            }
        }
    }

    /**
     * Handle provider requests.
     * 1. Ask TicketGuardSdk for provider request params.
     * 2. Build new request and send.
     * 3. Handle provider response.
     */
    private fun handleProvider(chain: Interceptor.Chain, type: String): SsResponse<*> {
        log("handleProvider: start")
        val originRequest = chain.request()

        // 1. Ask TicketGuardSdk for provider request params.
        val providerContent =
            TicketGuardFramework.service?.getProviderContent(
                ProviderRequestParam(
                    originRequest.host ?: "",
                    originRequest.path ?: ""
                )
            )
        return if (providerContent == null) {
            chain.proceed(originRequest)
        } else {
            // 2. Build new request and send.
            val headers = providerContent.headers
            val originHeaders = originRequest.headers.toMutableList()
            // Content without headers keeps the original request object, yet the response is still
            // reported to the service below.
            val newRequest = if (headers != null) {
                originHeaders.addAll(TicketGuardInterceptorHelper.toTTNetHeaders(headers))
                originRequest.newBuilder().headers(originHeaders).build()
            } else {
                originRequest
            }
            val start = System.currentTimeMillis()
            val response = chain.proceed(newRequest)
            val duration = System.currentTimeMillis() - start
            log("handleProvider: provider request respond.")

            // 3. Handle provider response.
            val pairResponseHeaders = TicketGuardInterceptorHelper.toPairList(response.headers() as List<Header>)
            // The response is passed back with the role value taken from the request and a fixed
            // true flag.
            TicketGuardFramework.service?.handleProviderResponse(
                HandleProviderResponseParam(
                    type,
                    true,
                    providerContent,
                    pairResponseHeaders
                )
            )
            response
        }
    }

    /**
     * Later headers with a repeated name overwrite earlier ones, so lookups see the last value. A
     * null or empty list gives an empty map.
     */
    private fun headerListToMap(headers: List<Header>?): Map<String, Header> {
        val map = mutableMapOf<String, Header>()
        if (headers.isNullOrEmpty()) return map
        for (header in headers) {
            map[header.name] = header
        }
        return map
    }

    private fun log(message: String) {
        TicketGuardInnerFrameWork.log(message)
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val originRequest = chain.request()
        val requestHeadersMap = headerListToMap(originRequest.headers)
        val requestType = getRequestType(chain, requestHeadersMap)

        // Only classified requests are logged.
        val isIgnoreRequest = requestType == TicketGuardRequestType.Ignore
        if (!isIgnoreRequest) {
            log("intercept: req.path=${originRequest.path},type=$requestType")
        }

        return when (requestType) {
            is TicketGuardRequestType.Ignore -> chain.proceed(originRequest)
            is TicketGuardRequestType.Provider -> handleProvider(chain, requestType.type)
            is TicketGuardRequestType.Consumer -> handleConsumer(
                chain,
                requestType.target
            )
        }
    }
}
