/*
 * Gives one process-wide access point to the SDK settings. Every method forwards to a single
 * AoSDKSettingsService, which is fetched from BdpManager on first use.
 */
package com.bytedance.awemeopen.infra.base.settings

import com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import org.json.JSONArray
import org.json.JSONObject

object AoSettings {

    /**
     * The service is fetched on the first call to any method. Before it is returned,
     * updateSettings(true, "lazyinit") runs once. So even a plain read or a mock call first starts
     * a cold-boot update.
     */
    private val service: AoSDKSettingsService by lazy {
        BdpManager.getInst().getService(AoSDKSettingsService::class.java).apply {
            updateSettings(true, "lazyinit")
        }
    }

    fun clearMockSettings() {
        service.clearMockSettings()
    }

    fun getSettings(): JSONObject {
        return service.getSettings()
    }

    fun getSettings(key: String): JSONObject {
        return service.getSettings(key)
    }

    fun getSettingsArray(key: String): JSONArray {
        return service.getSettingsArray(key)
    }

    fun setMockSettings(key: String, json: JSONObject?) {
        service.setMockSettings(key, json)
    }

    fun updateSettings(coldBoot: Boolean, from: String) {
        service.updateSettings(coldBoot, from)
    }
}
