/*
 * ViewModel holding a lateinit feed data model that must be assigned before first read.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base

import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel

open class LongVideoCardViewBaseModel<T : FeedDataModel> : ViewModel() {
    lateinit var dataModel: T
}
