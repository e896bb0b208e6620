package com.bytedance.awemeopen.biz.carplay.comment.view

/**
 * Receives the result of liking or unliking a comment, by comment id.
 */
interface ICommentDiggViewModel {
    fun onDiggSuccess(cid: String)

    fun onDiggFailed(cid: String)
}
