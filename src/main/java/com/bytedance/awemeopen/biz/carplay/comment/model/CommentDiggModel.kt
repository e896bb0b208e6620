/*
 * Sends a like request for a comment through the shared comment service and reports the result to
 * whichever view model is bound when the callback runs. Callers bind before calling digg and
 * unbind when the view goes away. After unbinding, results arriving later are dropped.
 */
package com.bytedance.awemeopen.biz.carplay.comment.model

import androidx.annotation.Keep
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.comment.view.ICommentDiggViewModel
import com.bytedance.awemeopen.common.service.comment.CommentDiggCallback
import com.bytedance.awemeopen.common.service.comment.ICommentService
import com.bytedance.awemeopen.infra.base.context.AoContext

@Keep
class CommentDiggModel {
    private var viewModel: ICommentDiggViewModel? = null

    fun bindViewModel(viewModel: ICommentDiggViewModel) {
        this.viewModel = viewModel
    }

    fun unbindViewModel() {
        this.viewModel = null
    }

    /**
     * 点赞
     * @param cid 评论id
     * @param aid aweme id
     */
    fun digg(cid: String, aid: String, diggType: Int) {
        val commentService: ICommentService = AoServiceManager.get(ICommentService::class.java)
        // Both onFail and onNetworkFail map to onDiggFailed, so the view model only learns which
        // comment failed, not why; diggType is passed through unchanged.
        commentService.digg(AoContext.getApplication(), cid, aid, diggType, object : CommentDiggCallback {
            override fun onSuccess() {
                viewModel?.onDiggSuccess(cid)
            }

            override fun onFail(e: Exception) {
                viewModel?.onDiggFailed(cid)
            }

            override fun onNetworkFail() {
                viewModel?.onDiggFailed(cid)
            }
        });
    }
}
