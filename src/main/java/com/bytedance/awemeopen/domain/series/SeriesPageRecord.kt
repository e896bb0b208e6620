/*
 * Holds mutable paging-history counters; clone() returns the shallow field-by-field copy that
 * Cloneable permits.
 */
package com.bytedance.awemeopen.domain.series

//分页历史数据
class SeriesPageRecord : Cloneable {
    // 剧总集数
    var totalSeq: Int = 0

    // 付费集数
    var lockSeq: Long = 0

    var adUnlockNum: Long = 0
    var wathchedIndex = 0
    var segmentCount: Int = 0
    var enterMethod: String = ""

    public override fun clone(): Any {
        return super.clone()
    }
}
