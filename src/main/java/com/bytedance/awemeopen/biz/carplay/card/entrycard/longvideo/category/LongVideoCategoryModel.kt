package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category

import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base.LongVideoCardViewBaseModel

/**
 * View model of a long-video category card, holding the card's data model.
 */
class LongVideoCategoryModel : LongVideoCardViewBaseModel<LongVideoCategoryDataModel>() {
    init {
        dataModel = LongVideoCategoryDataModel()
    }
}
