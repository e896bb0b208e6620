/*
 * Base for feeds that list one author's content. It holds the paging cursor, the author's open id
 * and a one-time jump target, and routes the generic load calls to overloads that take the open
 * id. canJump is true only while jumpToAid is non-empty and hasJumped is false. copy carries all
 * four fields over from another model of this family.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

abstract class AuthorContentFeedDataModel : FeedDataModel() {
    var maxCursor: Long = 0
    var openId: String = ""
    var jumpToAid: String = ""
    var hasJumped: Boolean = false

    abstract fun loadDatas(context: Context,openId: String)

    abstract fun loadMoreDatas(context: Context,openId: String)

    fun canJump(): Boolean {
        return jumpToAid.length > 0 && !hasJumped
    }

    /**
     * The refresh flag is dropped, so every load goes through the openId overload using the stored
     * openId.
     */
    override fun loadDatas(c: Context, refresh: Boolean) {
        loadDatas(c,openId)
    }

    override fun loadMoreDatas(c: Context) {
        loadMoreDatas(c,openId)
    }


    override fun copy(from: FeedDataModel) {
        if (from !is AuthorContentFeedDataModel) {
            return
        }
        super.copy(from)
        openId = from.openId
        maxCursor = from.maxCursor
        jumpToAid = from.jumpToAid
        hasJumped = from.hasJumped
    }
}
