package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Outside refresh/append/prefix, points the index at the item whose current episode equals
 * episodeSource().
 */
class MixCollectIndexConvert(
    // 剧集源
    val episodeSource: () -> Int
) : StandardIndexConvert() {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        // 处理刷新、分页、分页前缀情况
        if (condition.refresh || condition.append || condition.prefix) {
            super.convert(source, condition, inputs, share)
            return
        }
        // 寻找当前需要显示的index
        val episode = episodeSource()
        // The position counts every item in the list; only FeedAwemeItemEntity items can match.
        val index = source.datas.data
            .indexOfFirst {
                // A non-aweme item or a missing mixInfo or statis gives null, which never equals the episode.
                val episodeIndex = (it as? FeedAwemeItemEntity)?.aweme?.mixInfo?.statis?.currentEpisode
                episodeIndex == episode
            }
        // When no episode matches, only a warning is logged and the index is kept.
        if (index < 0) {
            AoLogger.w(
                "awemecarsdk_3.20.0.0-rc.17feed",
                "mix Collect calculateIndex fail, lost the index"
            )
        } else {
            source.datas.index = index
        }
    }
}
