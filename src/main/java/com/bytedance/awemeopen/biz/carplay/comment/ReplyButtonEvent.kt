/*
 * Events for a reply button: expand, collapse, or a change carrying a position.
 */
package com.bytedance.awemeopen.biz.carplay.comment

sealed class ReplyButtonEvent {
    object Expand : ReplyButtonEvent()
    object Collapse : ReplyButtonEvent()
    data class Changed(val position: Int) : ReplyButtonEvent()
}
