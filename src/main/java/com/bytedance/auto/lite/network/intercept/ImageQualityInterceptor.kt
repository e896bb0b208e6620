/*
 * Interceptor that appends a cover_definition query parameter to GET requests whose URL path is a
 * key in the supplied map, using that entry's imageHeight as the value. Requests that already
 * carry the parameter, non-GET requests and unmapped paths proceed unchanged.
 */
package com.bytedance.auto.lite.network.intercept

import android.net.Uri

import androidx.collection.ArrayMap

import com.bytedance.auto.lite.serviceapi.config.image.ImageQuality
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor

class ImageQualityInterceptor(private val apiList: ArrayMap<String, ImageQuality>) : Interceptor {

    companion object {
        const val TAG = "ImageQualityInterceptor"
        const val METHOD_GET = "GET"
        const val IMAGE_QUALITY = "cover_definition"
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        if (METHOD_GET == request.method) {
            val url = Uri.parse(request.url)
            // An existing cover_definition takes precedence, so a quality the caller already chose
            // is never overwritten.
            if (url.getQueryParameter(IMAGE_QUALITY) != null) {
                return chain.proceed(request)
            }

            // Lookup uses the exact URL path, so the host and query string do not affect the
            // match.
            if (apiList.containsKey(url.path)) {
                apiList[url.path]!!.let {
                    val urlWithIQ =
                        url.buildUpon().appendQueryParameter(IMAGE_QUALITY, it.imageHeight)
                            .build()
                    return chain.proceed(
                        request.newBuilder()
                            .url(urlWithIQ.toString())
                            .build()
                    )
                }

            }
        }
        return chain.proceed(request)
    }
}
