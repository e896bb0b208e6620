// Stand-in for the closed ByteBridge JS bridge SDK: its global switches.
package com.bytedance.sdk.bytebridge.base

object ByteBridge {
    class BridgeConfig(
        @JvmField var isDebug: Boolean = false,
        @JvmField var ignoreNameSpace: Boolean = true,
    )

    @JvmStatic
    var bridgeConfig = BridgeConfig()
}
