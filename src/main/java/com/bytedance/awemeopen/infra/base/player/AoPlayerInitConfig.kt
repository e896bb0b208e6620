/*
 * Holds the player's initialization settings. The debug flag and the app channel, name and version
 * default to values read from the debug and environment helpers when the object is constructed.
 */
package com.bytedance.awemeopen.infra.base.player

import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.env.AoEnv

class AoPlayerInitConfig(
    var debugMode: Boolean = AoDebug.isDebug(),
    var appChannel: String = AoEnv.getChannel(),
    var appName: String = AoEnv.getAppName(),
    var appVersion: String = AoEnv.getHostVersionName(),
    var ttSDKAppId: Long = 0L,
    var ttSDKLicensePath: String = "",
    var loadListener: IPlayerLoadListener? = null
)
