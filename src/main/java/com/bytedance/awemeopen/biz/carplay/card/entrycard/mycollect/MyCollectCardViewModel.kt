/*
 * Keeps one CollectFeedDataModel so the card's list and paging state outlive the card view.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.mycollect

import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.CollectFeedDataModel

internal class MyCollectCardViewModel : ViewModel() {

    var dataModel = CollectFeedDataModel()
}
