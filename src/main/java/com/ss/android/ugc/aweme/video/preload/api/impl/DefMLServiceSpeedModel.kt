/*
 * Default IMLServiceSpeedModel that hands back the caller's default refresh interval unchanged,
 * never null.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.IMLServiceSpeedModel

object DefMLServiceSpeedModel : IMLServiceSpeedModel {

    override fun getRefreshInterval(defInterval: Int): Int? {
        return defInterval
    }
}
