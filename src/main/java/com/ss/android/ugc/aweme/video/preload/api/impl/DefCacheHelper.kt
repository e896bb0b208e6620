/*
 * Default ICacheHelper that reports the cache as disabled, gives no video path and never finds a
 * local hit.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.ICacheHelper

object DefCacheHelper : ICacheHelper {
    override fun getVideoPath(sourceId: String?): String {
        return ""
    }

    override fun hitLocal(localPath: String?): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
