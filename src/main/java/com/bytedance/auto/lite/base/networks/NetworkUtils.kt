/*
 * Helpers that turn a nullable header map into a list of retrofit `Header` objects, and split a
 * full URL into a base part (scheme, host, port) and a path-plus-query part.
 */
package com.bytedance.auto.lite.base.networks

import android.net.Uri
import android.util.Pair
import com.bytedance.retrofit2.client.Header
import java.util.stream.Collectors

object NetworkUtils {

    /**
     * 将 Map<String, String> 格式的 Header 转换为 List<Header>
     */
    fun convertHeaders(headers: Map<String, String>?) : List<Header> {

        // A null map gives an empty list rather than null, so callers can iterate over the result
        // directly.
        if (headers == null) {
            return emptyList()
        }

        return headers.entries.stream()
            .map { Header(it.key, it.value) }
            .collect(Collectors.toList())
    }

    fun parseUrl(url: String): Pair<String, String> {

        val uri = Uri.parse(url)
        val baseUrl = StringBuilder()
        val scheme = uri.scheme
        val host = uri.host
        val port = uri.port

        if (host != null) {
            if (scheme != null) {
                baseUrl.append(scheme)
                    .append("://")
            }
            baseUrl.append(host)
            if (port > 0) {
                baseUrl.append(':')
                    .append(port)
            }
        }

        var path = uri.path
        val query = uri.query
        if (query != null) {
            path += "?$query"
        }

        return Pair(baseUrl.toString(), path)
    }
}
