/*
 * Maps a URL to a channel name: an exact key match wins; otherwise the first key contained in the
 * URL, in the map's iteration order, is used; if neither is found, the result is null.
 */
package com.bytedance.awemeopen.servicesapi.network

class ByteNetEnvConfig(@ByteNetEnvHeaderName val envHeaderName: String, ppeConfigs: Map<String, String>) {

    private val ppeConfigs: Map<String, String> = ppeConfigs

    fun getChannelName(url: String): String? {
        return if (ppeConfigs.keys.contains(url)) {
            ppeConfigs[url]
        } else {
            for (it in ppeConfigs.keys) {
                if (url.contains(it)) {
                    return ppeConfigs[it]
                }
            }
            return null
        }
    }
}
