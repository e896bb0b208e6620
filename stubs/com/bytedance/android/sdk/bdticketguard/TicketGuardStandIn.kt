// Stand-in for the closed ticket-guard SDK: its request/response types, the injector and init-param interfaces,
// and the framework entry that holds the ticket service (none unless one is registered; requests then pass
// through the interceptor unchanged). Kotlin because its callers use sealed-type `when` and property overrides.
package com.bytedance.android.sdk.bdticketguard

import android.content.Context
import android.util.Pair
import com.bytedance.retrofit2.intercept.Interceptor
import org.json.JSONObject

sealed class TicketGuardRequestType {
    object Ignore : TicketGuardRequestType()
    data class Provider(val type: String) : TicketGuardRequestType()
    data class Consumer(val target: String) : TicketGuardRequestType()
}

/** Names the provider ticket type a request asks for, or null. */
interface ProviderInjector {
    fun injectProvider(chain: Interceptor.Chain): String?
}

/** Names the ticket target a request consumes, or null. */
interface ConsumerInjector {
    fun injectConsumer(chain: Interceptor.Chain): String?
}

interface ILogger {
    fun log(tag: String, msg: String)
}

interface IMonitor {
    fun onEvent(event: String, params: JSONObject)
}

data class TTHeader(val name: String?, val value: String?)

data class TTResponse(val url: String, val status: Int, val headers: List<TTHeader>, val body: String?)

interface INetwork {
    fun executePost(maxLength: Int, url: String, postParams: Map<String, String>?, headers: MutableList<TTHeader>?): TTResponse?
}

interface TicketGuardInitParam {
    val logger: ILogger
    val monitor: IMonitor
    val applicationContext: Context
    val network: INetwork?
}

open class RequestParam(val host: String?, val path: String)

class ProviderRequestParam(host: String, path: String) : RequestParam(host, path)

open class ResponseParam<T>(val content: T, val responseHeaders: List<Pair<String, String>>)

open class ResponseContent<T>(val param: T, val logid: String)

/** Headers to add to a consumer request. */
open class ConsumerRequestContent(val headers: List<Pair<String, String>>?)

/** Headers to add to a provider request. */
open class ProviderRequestContent(val headers: List<Pair<String, String>>?)

class HandleProviderResponseParam(
    val type: String,
    val success: Boolean,
    providerContent: ProviderRequestContent,
    responseHeaders: List<Pair<String, String>>,
) : ResponseParam<ProviderRequestContent>(providerContent, responseHeaders)

/** Makes and checks tickets. */
interface TicketGuardService {
    fun getConsumerRequestContent(param: ConsumerRequestParam): ConsumerRequestContent?
    fun handleConsumerResponse(param: HandleConsumerResponseParam)
    fun getProviderContent(param: ProviderRequestParam): ProviderRequestContent?
    fun handleProviderResponse(param: HandleProviderResponseParam)
}

/** The SDK's manager once initialised; logs through the app's logger. */
class TicketGuardManager internal constructor(val initParam: TicketGuardInitParam) {
    fun log(msg: String) {
        initParam.logger.log("bd-ticket-guard", msg)
    }
}

object TicketGuardFramework {
    @JvmStatic
    @Volatile
    var service: TicketGuardService? = null
        private set

    @JvmStatic
    fun registerService(service: TicketGuardService?) {
        this.service = service
    }

    /** The first call wins and puts the SDK's interceptor on the network; onReady (may be null) runs once the manager is in place. */
    @JvmStatic
    @Synchronized
    fun tryInit(param: TicketGuardInitParam, onReady: Runnable?) {
        if (TicketGuardInnerFrameWork.manager == null) {
            TicketGuardInnerFrameWork.manager = TicketGuardManager(param)
            TicketGuardInjectManager.tryInit()
        }
        onReady?.run()
    }
}
