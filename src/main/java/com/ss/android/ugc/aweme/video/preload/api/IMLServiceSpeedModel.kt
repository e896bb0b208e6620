/*
 * Returns a refresh interval given a default one, and may return null.
 */
package com.ss.android.ugc.aweme.video.preload.api


interface IMLServiceSpeedModel {
    fun getRefreshInterval(defInterval: Int): Int?

}
