/*
 * View model for the hot feed. It creates a HotFeedDataModel and a page config named for the hot
 * fragment, with the dislike option hidden. Skipping first uses the player's own queue. At either
 * end of that queue it asks the data model to switch to the previous or next hot topic.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.HotFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.infra.base.context.AoContext

open class HotFeedViewModel() : WatchFeedViewModel<HotFeedDataModel>() {

    override fun initFeedDataModel() = HotFeedDataModel()

    /**
     * The cast throws ClassCastException if given any other data model type.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel) = dataModel as HotFeedDataModel

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            fragmentName = HotFeedFragment.NAME
            showDislikeOption = false
            watchMixCollectEntryType = 2
        }
    }

    /**
     * Example: at the first video canPlayPrevious is false, so the call loads forward and switches
     * to the previous hot topic, and returns that call's result.
     */
    override fun skipToPrevious(): Boolean {
        return if (feedPlayerDataModel.canPlayPrevious()) {
            feedPlayerDataModel.skipToPrevious()
        } else feedDataModel.loadForwardAndSwitchPreviousHot(AoContext.application)
    }

    override fun skipToNext(): Boolean {
        if (feedPlayerDataModel.canPlayNext()) {
            return feedPlayerDataModel.skipToNext()
        }
        // Uses the application context, since the view model holds no fragment context.
        return feedDataModel.loadMoreAndSwitchNextHot(AoContext.application)
    }
}
