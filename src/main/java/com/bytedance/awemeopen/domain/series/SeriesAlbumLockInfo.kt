/*
 * Holds a series' lock state in mutable fields; clone copies each field, all primitives or a
 * String, so editing a copy leaves the original unchanged.
 */
package com.bytedance.awemeopen.domain.series

class SeriesAlbumLockInfo : Cloneable {
    /** 广告解锁剧集个数  */
    var adUnlockNum: Long = 0
    var firstLockSeq: Long = 0
    var wathchedIndex = 0

    /** 锁定seq  */
    var lockSeq = 0
    var latestSeqsCount = 0

    /** 是否是多设备强锁  */
    var isMultiDeviceLimit = false
    var enterMethod: String = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
