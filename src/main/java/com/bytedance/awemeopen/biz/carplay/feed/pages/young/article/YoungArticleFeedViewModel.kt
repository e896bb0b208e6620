/*
 * Gives the young feed base a YoungArticleFeedDataModel and a page config with this page's name
 * and the dislike option turned off. The base class decides when these hooks are called.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.article

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungFeedViewModel

class YoungArticleFeedViewModel : YoungFeedViewModel<YoungArticleFeedDataModel>() {
    override fun initFeedDataModel(): YoungArticleFeedDataModel {
        return YoungArticleFeedDataModel()
    }

    /**
     * An unchecked cast: any other data model type throws ClassCastException.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): YoungArticleFeedDataModel {
        return dataModel as YoungArticleFeedDataModel
    }

    /**
     * The jump target aid doubles as the source group id; it is empty when no aid was passed in.
     */
    override fun fromGroupId():String{
        return feedDataModel.jumpToAid
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Starts from the base config and overrides only these two fields.
        return super.createFeedConfig().apply {
            fragmentName = YoungArticleFeedFragment.NAME
            showDislikeOption = false
        }
    }
}
