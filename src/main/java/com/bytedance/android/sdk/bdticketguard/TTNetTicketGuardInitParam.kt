/*
 * Sends POST requests for the ticket-guard SDK through TTNet's Retrofit stack and exposes them as
 * the SDK's network interface. A call on the network object goes to doRealExecutePost, which
 * builds and synchronously runs the request. convertResponse then copies the result into the SDK's
 * own TTResponse and TTHeader types. A null at either step makes the whole call return null.
 */
package com.bytedance.android.sdk.bdticketguard

import android.text.TextUtils
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.utils.RetrofitUtils
import java.util.LinkedList

/**
 * 自动实现基于ttnet的network接口
 */
abstract class TTNetTicketGuardInitParam : TicketGuardInitParam {
    /**
     * The property has a getter, not a stored value, so every read builds a new anonymous
     * INetwork.
     */
    override val network: INetwork
        get() = object : INetwork {
            override fun executePost(
                maxLength: Int,
                url: String,
                postParams: Map<String, String>?,
                headers: MutableList<TTHeader>?
            ): TTResponse? {
                return convertResponse(doRealExecutePost(maxLength, url, postParams, headers))
            }
        }

    /**
     * Without a raw response, url stays empty and the status stays -1. Null header entries are
     * skipped, so three headers with one null give a list of two.
     */
    private fun convertResponse(ssResponse: SsResponse<String>?): TTResponse? {
        if (ssResponse != null) {
            var url = ""
            var statusCode = -1
            if (ssResponse.raw() != null) {
                url = ssResponse.raw().url
                statusCode = ssResponse.raw().status
            }
            val headers = ArrayList<TTHeader>()
            if (ssResponse.headers() != null && ssResponse.headers().size > 0) {
                for (header in ssResponse.headers()) {
                    if (header != null) {
                        headers.add(TTHeader(header.name, header.value))
                    }
                }
            }
            return TTResponse(url, statusCode, headers, ssResponse.body())
        }
        return null
    }

    private fun doRealExecutePost(
        maxLength: Int,
        url: String?,
        postParams: Map<String, String>?,
        headers: MutableList<TTHeader>?
    ): SsResponse<String>? {
        // A null or empty url returns null before any request is built.
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val params = mutableMapOf<String, String>()
        // parseUrl splits the url into a host (first) and a path (second) and puts the url's query
        // parameters into params. The !! throws if parseUrl returns null.
        val uploadUrlPair = UrlUtils.parseUrl(url, params)!!
        var response: SsResponse<String>? = null
        val urlHost = uploadUrlPair.first
        val urlPath = uploadUrlPair.second
        val rq = RetrofitUtils.createSsService(urlHost, INetworkApi::class.java)
        val ttHeaderList: MutableList<Header> = LinkedList()
        if (headers != null && headers.isNotEmpty()) {
            for (header in headers) {
                ttHeaderList.add(Header(header.name, header.value))
            }
        }
        val ttPostParams: MutableMap<String, String> = LinkedHashMap()
        if (postParams != null && postParams.isNotEmpty()) ttPostParams.putAll(postParams)
        // Common network params go into the same query map, after the url's own query parameters.
        NetworkParams.putCommonParams(params, true)
        // If no service can be created for the host, nothing is sent and null is returned.
        if (rq != null) {
            response = rq.doPost(maxLength, urlPath, params, ttPostParams, ttHeaderList, null).execute()
        }
        return response
    }
}
