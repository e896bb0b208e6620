/*
 * Caches Retrofit service proxies by interface class and default-Gson Retrofit instances by base
 * URL, with one interceptor list shared by every Retrofit it builds.
 */
package com.bytedance.auto.lite.network.apiservice

import android.util.ArrayMap
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.network.intercept.CommonHeaderInterceptor
import com.bytedance.auto.lite.network.intercept.ImageQualityInterceptor
import com.bytedance.auto.lite.network.intercept.ResponseErrorCodeInterceptor
import com.bytedance.frameworks.baselib.network.http.retrofit.converter.gson.GsonConverterFactory
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.retrofit2.rxjava2.adapter.RxJava2CallAdapterFactory
import com.bytedance.ttnet.utils.RetrofitUtils
import com.google.gson.Gson

/**
 * Api 服务注册管理类
 *
 */
object ApiServiceManager {

    /**
     * Keyed by class alone, so the first call for a class fixes its base URL and Gson; later calls
     * with another baseUrl or gson get the cached service.
     */
    private val serviceMap: ArrayMap<Class<*>, Any> = ArrayMap(16)

    /**
     * Filled only by the default-Gson overload.
     */
    private val retrofitMap: ArrayMap<String, Retrofit> = ArrayMap(4)

    /**
     * Starts with the three interceptors added in init, in that order.
     */
    private val interceptors = mutableListOf<Interceptor>()

    @Synchronized
    fun <T> getContentApiService(clazz: Class<T>, baseUrl: String): T {
        val service = serviceMap[clazz] ?: run {
            if (retrofitMap[baseUrl] == null) {
                retrofitMap[baseUrl] = RetrofitUtils.createSsRetrofit(
                    baseUrl,
                    interceptors,
                    GsonConverterFactory.create(Gson()),
                    RxJava2CallAdapterFactory.create()
                )
            }

            val retrofit = retrofitMap[baseUrl]
            // !! throws if createService returns null, and then nothing is cached for the class.
            RetrofitUtils.createService(retrofit, clazz)!!
                .also {
                    serviceMap[clazz] = it
                }
        }
        @Suppress("UNCHECKED_CAST")
        return service as T
    }

    // 使用自定义 Gson 创建服务，不缓存 Retrofit 实例
    @Synchronized
    fun <T> getContentApiService(clazz: Class<T>, baseUrl: String, gson: Gson): T {
        // On a cache miss this builds a new Retrofit each time and does not store it in
        // retrofitMap.
        val service = serviceMap[clazz] ?: RetrofitUtils.createService(
            RetrofitUtils.createSsRetrofit(
                baseUrl,
                interceptors,
                GsonConverterFactory.create(gson),
                RxJava2CallAdapterFactory.create()
            ),
            clazz
        )!!
            .also {
                serviceMap[clazz] = it
            }
        @Suppress("UNCHECKED_CAST")
        return service as T
    }

    /**
     * Runs after the property initializers above because it is declared after them, so
     * interceptors already exists.
     */
    init {
        interceptors.add(CommonHeaderInterceptor())
        interceptors.add(ImageQualityInterceptor(CubePlatformConfig.imageQualityConfig().create()))
        interceptors.add(ResponseErrorCodeInterceptor())
    }


    /**
     * New interceptors go after the three defaults; unlike the getters, this method is not
     * synchronized.
     */
    fun registerInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }
}
