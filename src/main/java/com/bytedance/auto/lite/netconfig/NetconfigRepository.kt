/*
 * Fetches the raw config text synchronously from a fixed domain, through an API service created
 * lazily on first use, sending name=default.
 */
package com.bytedance.auto.lite.netconfig

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager

object NetconfigRepository {

    private const val DOMAIN: String = "https://service.example"

    private val api: NetConfigApi by lazy {
        ApiServiceManager.getContentApiService(
            NetConfigApi::class.java,
            DOMAIN
        )
    }

    fun getNetConfig(): String {
        val param: HashMap<String, Any> = HashMap<String, Any>()
        param.put("name", "default")
        // execute() blocks the calling thread. A null body makes the cast throw, and updateConfig
        // catches that.
        return api.getConfig(param).execute().body() as String
    }

}
