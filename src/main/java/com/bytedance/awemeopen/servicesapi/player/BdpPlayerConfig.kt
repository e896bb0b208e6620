/*
 * Holds the setup values for a player: a load listener, the SDK app id and license path, the app's
 * identity and the decoding mode.
 */
package com.bytedance.awemeopen.servicesapi.player

class BdpPlayerConfig {
    var loadListener: BdpPlayerLoadListener? = null

    var ttSDKAppId = 0L
    var ttSDKLicensePath = ""

    var appChannel: String = ""
    var appName: String = ""
    var appVersion: String = ""
    var debugMode: Boolean = false
    /**
     * Defaults to hardware decoding (value 1). DECODE_TYPE_SOFT is 0.
     */
    var decodeType: Int = DECODE_TYPE_HARDWARE
    var volumeBalanceEnabled: Boolean = true

    companion object {
        const val DECODE_TYPE_SOFT = 0
        const val DECODE_TYPE_HARDWARE = 1
    }
}
