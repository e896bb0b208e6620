/*
 * Backs the mix-collection listen page with a MixCollectFeedDataModel and marks its fragment
 * config as a mix-collection page. When a snapshot is bound from an item, it copies that item's
 * mix id and episode numbers into the data model. It also sets the paging flags before the base
 * class binds the rest.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MixCollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class ListenMixCollectFeedViewModel: ListenFeedViewModel<MixCollectFeedDataModel>() {
    override fun initFeedDataModel(): MixCollectFeedDataModel {
        return MixCollectFeedDataModel()
    }

    override fun convertFeedDataModel(dataModel: FeedDataModel): MixCollectFeedDataModel {
        // The cast throws ClassCastException if a data model of any other type is passed in.
        return dataModel as MixCollectFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        val config = super.createFeedConfig()
        config.fragmentName = "mixcollect"
        config.isMixCollectPage = true
        config.listenPreferTitleType = 2
        config.listenPreferPlayListType = 1
        return config
    }

    override fun bindSnapshotByAweme(aweme: Aweme, playId: String, offset: Long) {
        val mixId = MixCollectShowHelper.getCurrentMixId(aweme)
        val episode = MixCollectShowHelper.getCurrentMixEpisode(aweme)
        val updateEpisode = MixCollectShowHelper.getUpdateMixEpisode(aweme)
        val currentEpisode = aweme.mixInfo?.statis?.currentEpisode
        // The !! throws NullPointerException when the helper finds no mix id for the item, before
        // any field of the data model is changed.
        feedDataModel.mixId = mixId!!
        feedDataModel.episode = episode
        feedDataModel.updateEpisode = updateEpisode
        // hasForward is only ever set here, never cleared: a currentEpisode of 3 sets it, while 0
        // or null leaves the previous value.
        if (currentEpisode != null && currentEpisode > 0) {
            feedDataModel.hasForward = true
        }
        // When the current episode equals the latest updated one, for example both 12, hasMore is
        // cleared; otherwise it keeps its previous value.
        if (episode == updateEpisode) {
            feedDataModel.hasMore = false
        }
        // The base binding runs after the mix fields and flags are set, so anything it does with
        // the data model sees them.
        super.bindSnapshotByAweme(aweme, playId, offset)
    }
}
