/*
 * Backs the multi-column card list with one optional pinned item, held as a live event, ahead of
 * the data model's play list. It reports card clicks and first-time card shows under the
 * carplay_card_feed_tab and card labels.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.multicolumn

import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiColumnCardDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class MultiColumnCardViewModel : ViewModel() {
    var aweme = MutableLiveEvent<Aweme>()
    private val shownSet = mutableSetOf<Long>()

    var dataModel = MultiColumnCardDataModel()

    fun insertOrReplaceFirstItem(aweme: Aweme?) {
        // Posts only when the item differs by equals, which avoids firing a duplicate event for
        // the same value.
        if (this.aweme.value != aweme) {
            this.aweme.value = aweme
        }
    }

    /**
     * Builds a new list each call, with the pinned item first when present, then the play list.
     */
    fun getAwemeList(): List<Aweme> {
        val list = mutableListOf<Aweme>()
        this.aweme.value?.apply {
            list.add(this)
        }
        list.addAll(dataModel.getPlayList())
        return list
    }

    fun onVideoCardClick(item: Aweme) {
        FeedEventDataModel.videoCardClick(item, "carplay_card_feed_tab", "card")
    }

    fun onVideoCardShow(item: Aweme) {
        // shownSet limits show events to one per uniqueId for this ViewModel's lifetime, however
        // often the adapter rebinds.
        if (!shownSet.contains(item.uniqueId)) {
            shownSet.add(item.uniqueId)
            FeedEventDataModel.videoCardShow(item, "carplay_card_feed_tab", "card")
        }
    }
}
