/*
 * Reads mix-collection data from an Aweme that may be null, so any missing level gives null for
 * the id and 0 for episode counts. It also decides whether an item has enough data for a mix entry
 * and formats the name-and-episode label.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect

import android.content.res.Resources
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.bizmodels.feed.Aweme

object MixCollectShowHelper {
    /**
     * Stricter than isCanShowMixCollect: it also needs a non-empty mix id and an aweme that is not
     * a series.
     */
    fun canReallyShowMixCollect(aweme: Aweme?): Boolean {
        return if (!isCanShowMixCollect(aweme)) {
            false
        } else !(getCurrentMixId(aweme).isNullOrEmpty() || aweme?.isSeries() == true)
    }

    fun getCurrentMixId(aweme: Aweme?): String? {
        return aweme?.mixInfo?.mixId
    }

    fun getCurrentMixEpisode(aweme: Aweme?): Int {
        return aweme?.mixInfo?.statis?.currentEpisode ?: 0
    }

    fun getUpdateMixEpisode(aweme: Aweme?): Int {
        return aweme?.mixInfo?.statis?.updatedToEpisode ?: 0
    }

    /**
     * All three checks must pass. Example: name "x" with current episode 0 gives false.
     */
    fun isCanShowMixCollect(aweme: Aweme?): Boolean {
        if (aweme != null) {
            val mixInfo = aweme.mixInfo
            if (mixInfo != null) {
                val mixName = mixInfo.mixName
                val currentEpisode = mixInfo.statis?.currentEpisode ?: 0
                val updateEpisode = mixInfo.statis?.updatedToEpisode ?: 0
                return (!mixName.isNullOrEmpty() && currentEpisode > 0 && updateEpisode > 0)
            }
        }
        return false
    }

    /**
     * mixName and episode are the two format arguments of aoc_mixcollect_playlist_title, in that
     * order.
     */
    fun formatMixNameAndEpisode(res: Resources, mixName: String, episode: Int): String {
        return res.getString(R.string.aoc_mixcollect_playlist_title, mixName, episode)
    }
}
