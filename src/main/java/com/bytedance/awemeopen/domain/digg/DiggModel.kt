/*
 * Mutable holder for one item's like state, like count and related statuses.
 */
package com.bytedance.awemeopen.domain.digg

class DiggModel(var aid: String, var isLike: Boolean) {
    var diggCount: Long = 0
    var privateStatus = 0
    var followStatus: Int = 0
    var openId : String? = null
}
