package com.bytedance.awemeopen.domain.collect

/**
 * Told when the collect state of an item changes.
 */
interface CollectStatusListener {
    fun onChange(aid: String, isCollect: Boolean)
}
