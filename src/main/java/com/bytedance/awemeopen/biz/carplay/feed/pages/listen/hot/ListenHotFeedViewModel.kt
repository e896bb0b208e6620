/*
 * View model for the hot listen feed. It creates a HotFeedDataModel and names the config "hot".
 * When the player has no adjacent item to skip to, it asks the data model to load and switch to
 * the next or previous hot topic.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.HotFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.infra.base.context.AoContext

class ListenHotFeedViewModel : ListenFeedViewModel<HotFeedDataModel>() {

    override fun convertFeedDataModel(dataModel: FeedDataModel): HotFeedDataModel {
        return dataModel as HotFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            fragmentName = "hot"
        }
    }

    override fun initFeedDataModel(): HotFeedDataModel {
        return HotFeedDataModel()
    }

    override fun skipToNext(): Boolean {
        // If canPlayNext is false, loadMoreAndSwitchNextHot runs with the application context,
        // since this view model holds no view context. Its Boolean becomes the skip result.
        return if (feedPlayerDataModel.canPlayNext()) {
            feedPlayerDataModel.skipToNext()
        } else {
            feedDataModel.loadMoreAndSwitchNextHot(AoContext.application)
        }
    }

    override fun skipToPrevious(): Boolean {
        // Mirrors skipToNext: it uses the player when possible, otherwise it loads forward and
        // switches to the previous hot topic.
        return if (feedPlayerDataModel.canPlayPrevious()) {
            feedPlayerDataModel.skipToPrevious()
        } else {
            feedDataModel.loadForwardAndSwitchPreviousHot(AoContext.application)
        }
    }
}
