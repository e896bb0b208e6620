/*
 * View model for the series page: it supplies a SeriesFeedDataModel, adjusts the feed config, and
 * redefines next and previous. Navigation first moves within the player data model; only when that
 * has no neighbour does it ask the feed data model to load more or earlier items and switch index.
 * updateSelf refreshes the current item after the data model updates and then fires onReportEvent.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.infra.base.context.AoContext

class SeriesFeedViewModel: WatchFeedViewModel<SeriesFeedDataModel>() {
    override fun initFeedDataModel(): SeriesFeedDataModel {
        return SeriesFeedDataModel()
    }

    /**
     * The cast throws ClassCastException if any other FeedDataModel type is passed in.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): SeriesFeedDataModel {
        return dataModel as SeriesFeedDataModel
    }

    /**
     * Starts from the base config and then hides the report and dislike menu options for series
     * items.
     */
    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().also {
            it.fragmentName = SeriesFeedFragment.NAME
            it.showReportOption = false
            it.showDislikeOption = false
            it.watchMixCollectEntryType = 2
        }
    }

    override fun fromGroupId(): String {
        return ""
    }

    /**
     * The lambda runs once the data model finishes updating. It redraws the current index with
     * FeedItemUpdate(true), emits the report event, and then refreshes play state and UI. isPay is
     * passed through unchanged and defaults to false.
     */
    fun updateSelf(context: Context, isPay: Boolean = false) {
        (feedDataModel as SeriesFeedDataModel).updateSelf(context, isPay, {
            notifyItemChanged(currentIndex(), FeedItemUpdate(true))
            _onReportEvent.setValue(Unit)
            updatePlayStateAndUI()
        })
    }

    /**
     * Returns whichever branch's result applies. For example, on the last loaded episode
     * canPlayNext is false, so the data model loads more and switches to the next index.
     */
    override fun skipToNext(): Boolean {
        return if(feedPlayerDataModel.canPlayNext()){
            feedPlayerDataModel.skipToNext()

        }else{
            feedDataModel.loadMoreAndSwitchNextIndex(AoContext.application)
        }
    }

    override fun skipToPrevious(): Boolean {
        return if(feedPlayerDataModel.canPlayPrevious()){
            feedPlayerDataModel.skipToPrevious()

        }else{
            feedDataModel.loadForwardAndSwitchPreviousIndex(AoContext.application)
        }
    }

    /**
     * Observers should use onReportEvent, the read-only view. The mutable event is what updateSelf
     * writes to.
     */
    val _onReportEvent = MutableLiveEvent<Unit>()
    val onReportEvent: LiveEvent<Unit>
        get() = _onReportEvent
}
