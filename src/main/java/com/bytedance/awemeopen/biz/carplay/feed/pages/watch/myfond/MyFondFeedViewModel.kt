/*
 * A fond-feed view model for the user's own page: it creates a MyFondFeedDataModel, marks the base
 * config with this fragment's name and isMySelfPage, and narrows generic data models back to its
 * own type.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.myfond

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MyFondFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond.BaseFondFeedViewModel

open class MyFondFeedViewModel :
    BaseFondFeedViewModel<MyFondFeedDataModel>() {
    override fun initFeedDataModel(): MyFondFeedDataModel = MyFondFeedDataModel()

    /**
     * Starts from the base config, so inherited settings stay and only these two fields change.
     */
    override fun createFeedConfig(): FeedFragmentConfig = super.createFeedConfig().apply {
        fragmentName = MyFondFeedFragment.NAME
        isMySelfPage = true
    }

    /**
     * An unchecked cast: any other FeedDataModel subtype throws ClassCastException.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): MyFondFeedDataModel =
        dataModel as MyFondFeedDataModel
}
