/*
 * Mutable paging input for a list query, starting at cursor 0 with a count of 20.
 */
package com.bytedance.awemeopen.domain.collect.list

class CollectListParams {
    var cursor: Long = 0L
    var userOpenId: String = ""
    var count: Int = 20
}
