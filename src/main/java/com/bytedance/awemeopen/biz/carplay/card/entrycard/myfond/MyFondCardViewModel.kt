/*
 * Holds one MyFondFeedDataModel so list and paging state survive beyond the card view.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.myfond

import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MyFondFeedDataModel

internal class MyFondCardViewModel : ViewModel() {

    var dataModel = MyFondFeedDataModel()
}
