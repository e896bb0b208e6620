/*
 * Adjusts the selected position after a load: a refresh resets it to 0 and a prefix load moves it
 * forward by share.prefixCount.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

/**
 * 标准index转换
 */
open class StandardIndexConvert : EntitiesConvert {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        val datas = source.datas
        if (condition.refresh) {
            datas.index = 0
        }
        if (condition.append) {
            datas.index = datas.index
        }
        if (condition.prefix) {
            // Example: index 3 with 5 items inserted in front becomes 8; if refresh and prefix are
            // both set, the result is prefixCount.
            datas.index = datas.index + share.prefixCount
        }
    }
}
