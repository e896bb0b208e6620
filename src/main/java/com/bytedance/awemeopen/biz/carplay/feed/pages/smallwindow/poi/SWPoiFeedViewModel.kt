/*
 * A view model that pairs the watch feed logic with a PoiFeedDataModel and marks its config as a
 * poi card in a window container.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.PoiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class SWPoiFeedViewModel : WatchFeedViewModel<PoiFeedDataModel>() {

    override fun convertFeedDataModel(dataModel: FeedDataModel): PoiFeedDataModel {

        // Throws if it is given any other kind of data model.
        return dataModel as PoiFeedDataModel
    }

    /**
     * Starts from the parent config and overrides only these fields.
     */
    override fun createFeedConfig() = (super.createFeedConfig()).apply {
        fragmentName = SWPoiFeedFragment.NAME
        container = Container.WINDOW
        isCardPage = true
        isPoiCardPage = true
        watchMixCollectEntryType = 2
    }

    override fun initFeedDataModel() = PoiFeedDataModel()
}
