/*
 * Configures the mix playback page and its MixCollectFeedDataModel. The feed config marks the page
 * as a mix page with no dislike option and no stored auto-play-next. Each snapshot aweme seeds the
 * mix id and the episode numbers that control loading in both directions.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MixCollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * desc   : 车载合集播放页ViewModel
 */
open class MixCollectFeedViewModel : WatchFeedViewModel<MixCollectFeedDataModel>() {

    override fun createFeedConfig(): FeedFragmentConfig {
        val feedConfig = super.createFeedConfig()
        feedConfig.isMixCollectPage = true
        // MixCollectFeed页面，不显示不喜欢按钮，播放播放结束时的动作需要区分
        feedConfig.showDislikeOption = false
        feedConfig.autoPlayNextStore = false
        feedConfig.watchMixCollectEntryType = 1
        feedConfig.fragmentName = MixCollectFeedFragment.NAME
        return feedConfig
    }

    override fun convertFeedDataModel(dataModel: FeedDataModel) =
        dataModel as MixCollectFeedDataModel

    override fun initFeedDataModel(): MixCollectFeedDataModel {
        return MixCollectFeedDataModel()
    }

    override fun bindSnapshotByAweme(aweme: Aweme, playId: String, timestamp: Long) {
        // mix id 以及 集数信息
        val mixId = MixCollectShowHelper.getCurrentMixId(aweme)
        val episode = MixCollectShowHelper.getCurrentMixEpisode(aweme)
        val episodeUpdate = MixCollectShowHelper.getUpdateMixEpisode(aweme)
        val current = aweme.mixInfo?.statis?.currentEpisode
        feedDataModel.mixId = mixId!!
        feedDataModel.episode = episode
        feedDataModel.updateEpisode = episodeUpdate
        // 合集在第一集时不触发前向加载
        if (current != null && current > 0) {
            // Only ever switched on here: a currentEpisode of 3 sets hasForward, while 0 or null
            // leaves it as it was.
            feedDataModel.hasForward = true
        }
        // 合集在最后一集时不触发后向加载
        if (episode == episodeUpdate) {
            // Only ever switched off here: episode 12 with update episode 12 clears hasMore, while
            // 11 against 12 leaves it unchanged.
            feedDataModel.hasMore = false
        }
        // The mix fields are stored before the base snapshot binding runs.
        super.bindSnapshotByAweme(aweme, playId, timestamp)
    }
}
