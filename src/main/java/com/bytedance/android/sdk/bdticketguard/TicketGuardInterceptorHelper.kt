/*
 * Turns request bodies and URL queries into decoded name/value pair lists, and converts between
 * TTNet Header objects and Android Pair lists in both directions. The body reader and the query
 * reader each fetch raw text, fall back to an empty string on any exception, and pass the text to
 * parseParams. parseParams turns empty input into an empty list.
 */
package com.bytedance.android.sdk.bdticketguard

import android.net.Uri
import android.util.Log
import android.util.Pair
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Request
import java.io.ByteArrayOutputStream
import java.net.URLDecoder

object TicketGuardInterceptorHelper {

    /**
     * Parse body param as a List<Pair>
     */
    @JvmStatic
    fun Request.getParamFromBody(): List<Pair<String, String>> {
        var query = ""
        val out = ByteArrayOutputStream()
        try {
            // The body is serialized into memory and read with the platform default charset. A
            // failure leaves the query empty, so the result is an empty list.
            body.writeTo(out)
            query = out.toString()
        } catch (e: Exception) {
            log("getParamFromBody error, e=${Log.getStackTraceString(e)}")
        } finally {
            out.close()
        }
        return parseParams(query)
    }

    /**
     * Parse query param as a List<Pair>
     */
    @JvmStatic
    fun Request.getParamFromQuery(): List<Pair<String, String>> {
        var query = ""
        try {
            val uri = Uri.parse(this.url)
            query = uri.query ?: ""
        } catch (e: Exception) {
            log("getParamFromQuery error, e=${Log.getStackTraceString(e)}")
        }
        return parseParams(query)
    }

    private fun log(message: String) {
        TicketGuardInnerFrameWork.log(message)
    }

    @JvmStatic
    fun parseParams(queryString: String?): List<Pair<String, String>> {
        val params: MutableList<Pair<String, String>> = ArrayList()
        try {
            if (queryString != null && queryString.isNotEmpty()) {
                val pairs = queryString.split("&")
                for (pair in pairs) {
                    // A piece without "=" is kept with an empty value, and parsing goes on
                    // with the pieces after it.
                    val keyAndValue = pair.split("=")
                    // Only the first two '='-separated parts are used, so "a=b=c" gives ("a",
                    // "b"). Decoding also turns '+' into a space.
                    val key = URLDecoder.decode(keyAndValue[0], "UTF-8")
                    val value = URLDecoder.decode(keyAndValue.getOrElse(1) { "" }, "UTF-8")
                    params.add(Pair(key, value))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return params
    }


    /**
     * Convert TTNet Headers to List<Pair>
     */
    fun toPairList(headers: List<Header>?): List<Pair<String, String>> {
        val pairList = mutableListOf<Pair<String, String>>()
        if (headers == null) return pairList
        for (header in headers) {
            // String templates render a null name or value as the text "null" rather than skipping
            // the header.
            pairList.add(Pair("${header.name}", "${header.value}"))
        }
        return pairList
    }

    /**
     * Convert List<Pair> to TTNet Headers
     */
    fun toTTNetHeaders(headers: List<Pair<String, String>>?): List<Header> {
        val headersList = mutableListOf<Header>()
        if (headers == null) return headersList
        for (header in headers) {
            val ttHeader = Header(header.first, header.second)
            headersList.add(ttHeader)
        }
        return headersList
    }
}
