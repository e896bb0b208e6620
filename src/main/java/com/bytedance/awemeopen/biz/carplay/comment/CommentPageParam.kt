/*
 * Carries the aweme a comment page opens for, plus an event type and a comment-enabled flag. The
 * derived getters yield an empty id or null when there is no aweme, and both setters return this
 * for chaining.
 */
package com.bytedance.awemeopen.biz.carplay.comment

import com.bytedance.awemeopen.bizmodels.feed.Aweme

class CommentPageParam(val aweme: Aweme? = null) {
    var eventType: String = ""
        private set

    val awemeId: String
        get() = aweme?.aid ?: ""

    val followerCount: Int?
        get() = aweme?.author?.followerCount?.toInt()

    val isFamiliar: Int?
        get() = aweme?.run { if (isFamiliar) 1 else 0 }

    var isEnableComment: Boolean = false
        private set

    fun setEnableComment(isEnableComment: Boolean): CommentPageParam {
        this.isEnableComment = isEnableComment
        return this
    }

    fun setEventType(eventType: String): CommentPageParam {
        this.eventType = eventType
        return this
    }
}
