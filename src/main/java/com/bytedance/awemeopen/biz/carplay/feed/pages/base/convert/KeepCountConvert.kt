/*
 * Stores the size of the first input's data in share.prefixCount, which StandardIndexConvert adds
 * to the index on a prefix load so the current item keeps its place after items are inserted in
 * front.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

/**
 * 记录第一个输入的数据条数，供前插时修正index
 */
class KeepCountConvert : EntitiesConvert{

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        // first() throws on an empty inputs list.
        share.prefixCount = inputs.first().datas.size
    }
}
