/*
 * Holds a YoungFondFeedDataModel in a ViewModel so list data survives configuration changes.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.young.myfond

import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungFondFeedDataModel

class YoungMyFondCardViewModel: ViewModel() {
    var dataModel = YoungFondFeedDataModel()
}
