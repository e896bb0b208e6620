// Stand-in for the closed ByteBridge JS bridge SDK: a bridge method as the page named it, and its privilege.
package com.bytedance.sdk.bytebridge.base.model

class BridgeMethodInfo(
    var bridgeMethodName: String,
    var methodPrivilege: String = "public",
)

class BridgeInfo(val subscriber: Any?, val bridgeMethodInfo: BridgeMethodInfo)
