/*
 * Backs the result feed with a SelectedFeedDataModel and adjusts the inherited feed config. The
 * adjustments mark the feed as the card-result page in the window container. The data model's aid
 * is also reported as the group id the feed comes from.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class SWResultFeedViewModel : WatchFeedViewModel<SelectedFeedDataModel>() {

    override fun initFeedDataModel(): SelectedFeedDataModel = SelectedFeedDataModel()

    /**
     * The cast assumes the model passed in is the SelectedFeedDataModel that initFeedDataModel
     * created.
     */
    override fun convertFeedDataModel(fm: FeedDataModel): SelectedFeedDataModel = fm as SelectedFeedDataModel

    override fun createFeedConfig(): FeedFragmentConfig {
        // Starts from the parent's config so only the fields set below differ from a normal watch
        // feed.
        return super.createFeedConfig().apply {
            fragmentName = SWResultFeedFragment.NAME
            // 重新框定展示Window
            container = Container.WINDOW
            isCardPage = true
            watchMixCollectEntryType = 2
        }
    }

    override fun fromGroupId(): String {
        return feedDataModel.aid
    }
}
