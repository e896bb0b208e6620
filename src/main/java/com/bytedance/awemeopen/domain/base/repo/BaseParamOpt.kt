/*
 * Builds request URLs by appending the non-null entries of map as query parameters. Subclasses
 * fill the protected map, and parse does the same for a given map through a temporary instance.
 */
package com.bytedance.awemeopen.domain.base.repo

import android.net.Uri

open class BaseParamOpt {
    protected var map: MutableMap<String, Any?> = mutableMapOf()

    companion object {
        fun parse(url: String, map: Map<String, Any?>): String {
            val b = BaseParamOpt()
            b.map.clear()
            b.map.putAll(map)
            return b.url(url)
        }
    }

    fun url(url: String): String {
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in map) {
            // Null values are skipped, and other values use toString. Uri.Builder encodes them and
            // keeps any query already in the URL.
            if (value != null) {
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build().toString()
    }

    /**
     * url(OPEN_AWEME_BASE_URL, "/api/path")
     */
    fun url(baseUrl: String, path: String): String {
        val builder = Uri.parse(baseUrl).buildUpon()
            .path(path)
        for ((key, value) in map) {
            if (value != null) {
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build().toString()
    }

}
