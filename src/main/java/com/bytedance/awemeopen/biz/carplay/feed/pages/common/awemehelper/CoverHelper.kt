/*
 * Picks cover image URLs from video models, always falling back to an empty string rather than
 * null. It can also reorder a URL list so that non-webp entries come first.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.Video

object CoverHelper {
    /**
     * 返回封面地址
     */
    fun findBestCover(
        video: Video?,
        preferOrigin: Boolean = true
    ): String {
        return if (preferOrigin) {
            // If originCover or its urlList is null, or the list is empty, the chain yields null.
            // Control then falls through to the first URL of the regular cover, and finally to "".
            video?.originCover?.urlList?.let {
                it.firstOrNull()
            } ?: let {
                video?.cover?.let { cover ->
                    cover.urlList?.firstOrNull()
                }
            } ?: ""
        } else {
            video?.cover?.urlList?.firstOrNull() ?: ""
        }
    }

    /**
     * The long-video cover is preferred. The fallback uses the regular cover, not the origin one,
     * because preferOrigin is false.
     */
    fun findLongVideoCover(aweme: Aweme?): String =
        aweme?.chanFeedVideo?.cover?.urlList?.firstOrNull()
            ?: findBestCover(aweme?.video, false)


    /**
     * Moves the non-webp covers to the front of the list
     */
    fun findNotWebpCover(
        coverList: List<String>?
    ): List<String>? {
        if (coverList == null) return null
        val result = mutableListOf<String>()
        coverList.forEach {
            if (!it.endsWith(".webp", true)) {
                // Each non-webp URL goes to index 0, which reverses their order. For example,
                // [a.jpg, b.webp, c.png] becomes [c.png, a.jpg, b.webp]. The suffix check ignores
                // case.
                result.add(0, it)
            } else {
                result.add(it)
            }
        }
        return result
    }

}
