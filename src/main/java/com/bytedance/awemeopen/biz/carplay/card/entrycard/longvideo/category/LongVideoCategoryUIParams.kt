/*
 * Category card parameters that carry the tag id and set row to Int.MAX_VALUE.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category

import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams

class LongVideoCategoryUIParams : UIParams() {
    var tagId: String = ""

    init {
        row = Int.MAX_VALUE
    }
}
