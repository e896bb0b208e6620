/*
 * Gives the device an identity. The uuid is a prefixed device name plus a random UUID, saved in
 * settings and cached in memory. The vehicle type uses the same prefix followed by the trimmed
 * build model.
 */
package com.bytedance.auto.lite30.llm.platform

import android.os.Build
import com.bytedance.auto.lite.adaption.common.IVehicle
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import java.util.UUID

class DefaultLLMVehicle : IVehicle {

    companion object {
        private const val TAG = "DefaultLLMVehicle"

        private const val CACHE_KEY_LLM_UUID = "llm_uuid"

        private const val PREFIX = "LLM_"
    }

    private var cachedUuid: String = ""

    private val deviceName: String by lazy {
        PREFIX + CubeEnv.getDeviceName() + "_"
    }

    /**
     * Checks memory first, then stored settings. Only if both are empty is a new id generated and
     * stored, so the value stays the same across restarts.
     */
    override fun getUuid(): String {
        if (cachedUuid.isEmpty()) {
            cachedUuid = CubeStorage.getSettingManager().getValue(CACHE_KEY_LLM_UUID, "")

            CubeLogger.d(TAG, "getUuid() = $cachedUuid")
        }

        if (cachedUuid.isEmpty()) {
            cachedUuid = deviceName + UUID.randomUUID()
            CubeStorage.getSettingManager().storeValue(CACHE_KEY_LLM_UUID, cachedUuid)

            CubeLogger.d(TAG, "getUuid() = $cachedUuid")
        }

        return cachedUuid
    }

    override fun getVehicleType(): String {
        return deviceName + Build.MODEL.trim()
    }
}
