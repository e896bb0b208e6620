package com.ss.android.ugc.aweme.video.preload.api

/**
 * Asked to speed up a CDN host after a slow request: ipIndex is the index of the server address
 * that was used.
 */
interface IQOSSpeedUpService {
    fun speedUp(host: String, ipIndex: String)
}
