/*
 * Starts a player test screen through an optional test service, and logs instead when that service
 * cannot be found.
 */
package com.bytedance.auto.lite.infra.core.debug

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.debug.CubePlayerTestService

object CubePlayerTest {

    private const val TAG = "CubePlayerTest"

    private val playerTestService by lazy {
        CubeServiceManager.getServiceOrNull(CubePlayerTestService::class.java)
    }

    @JvmStatic
    fun hasPlayerTest() = playerTestService != null

    @JvmStatic
    fun startPlayerTestActivity(mediaPlayUrl: String) {
        // The service is resolved only once, so a missing service makes every call log rather than
        // retry the lookup.
        if (hasPlayerTest()) {
            playerTestService?.startPlayerTestActivity(mediaPlayUrl)
        } else {
            CubeLogger.i(TAG, "no player test service")
        }
    }
}
