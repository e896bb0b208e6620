/*
 * Supplies a YoungFondFeedDataModel to the watch-feed base and casts any data model it receives to
 * that type. It also configures the page as the user's own page, with the report and dislike
 * options hidden.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungFondFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class YoungMyFondFeedViewModel : WatchFeedViewModel<YoungFondFeedDataModel>() {
    override fun initFeedDataModel(): YoungFondFeedDataModel {
        return YoungFondFeedDataModel()
    }

    /**
     * Any other FeedDataModel subtype makes this cast throw ClassCastException.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): YoungFondFeedDataModel {
        return dataModel as YoungFondFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            fragmentName = YoungMyFondFeedFragment.NAME
            isMySelfPage = true
            showReportOption = false
            showDislikeOption = false
        }
    }

    /**
     * The group id is the jump target aid, which the fragment copies from its "aid" argument.
     */
    override fun fromGroupId(): String {
        return feedDataModel.jumpToAid
    }
}
