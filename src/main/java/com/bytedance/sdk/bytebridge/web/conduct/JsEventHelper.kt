/*
 * Finds the registered bridge info for an event name in a shared map that is safe to use across
 * threads. It tries the full namespaced name first. If that misses and the global config ignores
 * namespaces, it tries again with the namespace removed.
 */
package com.bytedance.sdk.bytebridge.web.conduct

import com.bytedance.sdk.bytebridge.base.ByteBridge
import com.bytedance.sdk.bytebridge.base.model.BridgeInfo
import com.bytedance.sdk.bytebridge.base.utils.BridgeUtils
import java.util.concurrent.ConcurrentHashMap

object JsEventHelper {
    private const val TAG = "ByteBridgeEventHelper"
    val commonEventInfoContainer = ConcurrentHashMap<String, BridgeInfo>()

    fun getEventMethodInfo(eventNameWithNameSpace: String): BridgeInfo? {
        var bridgeInfo = commonEventInfoContainer[eventNameWithNameSpace]
        if (bridgeInfo != null) {
            return bridgeInfo
        }
        // Fall back to the name without namespace when namespaces are ignored
        if (ByteBridge.bridgeConfig.ignoreNameSpace) {
            val withoutNameSpace = BridgeUtils.getBridgeNameWithoutNamespace(eventNameWithNameSpace)
            bridgeInfo = commonEventInfoContainer[withoutNameSpace]
        }
        // This is null when the exact key misses and namespaces are not ignored, or when both
        // lookups miss.
        return bridgeInfo
    }
}
