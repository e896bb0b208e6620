package com.bytedance.awemeopen.domain.digg

/**
 * Told when the like state of an item changes.
 */
interface DiggStatusListener {
    fun onChange(aid: String)
}
