/*
 * Routes comment operations for a video to a lazily created CommentListDomain, and a report
 * setting to a lazily created ReportDomain. Each operation passes the application context and a
 * new config object whose handlers are method references to the caller's callback, so results
 * reach the caller through that callback. The comment-count map is the only mutable state here,
 * and onRecycle empties it.
 */
package com.bytedance.awemeopen.appserviceimpl.comment

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.comment.CommentDelCallback
import com.bytedance.awemeopen.common.service.comment.CommentDiggCallback
import com.bytedance.awemeopen.common.service.comment.CommentListCallback
import com.bytedance.awemeopen.common.service.comment.CommentPublishCallback
import com.bytedance.awemeopen.common.service.comment.ICommentService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.comment.CommentDelConfig
import com.bytedance.awemeopen.domain.comment.CommentDiggConfig
import com.bytedance.awemeopen.domain.comment.CommentListConfig
import com.bytedance.awemeopen.domain.comment.CommentListDomain
import com.bytedance.awemeopen.domain.comment.CommentPublishConfig
import com.bytedance.awemeopen.domain.report.ReportDomain

class CommentService : ICommentService {

    /**
     * Keyed by a video's aid; the shown code only reads it in commentCount and clears it in
     * onRecycle.
     */
    val commentCountMap = mutableMapOf<String, Int>()

    /**
     * Built on the first comment call and then shared by the list, reply, publish, delete and digg
     * operations.
     */
    private val listDomain by lazy {
        CommentListDomain()
    }

    private val reportDomain by lazy {
        ReportDomain()
    }

    override fun getCommentList(
        context: Context,
        aid: String,
        cursor: Long,
        count: Int,
        callback: CommentListCallback
    ) {
        // Hands the domain the application context rather than the context the caller passed in.
        listDomain.getCommentList(
            context.applicationContext,
            aid,
            cursor,
            count,
            CommentListConfig().apply {
                // Each call builds its own config, so these handlers stay bound to this request's
                // callback instance.
                success = callback::onSuccess
                fail = callback::onFail
            })
    }

    override fun getReplyList(
        context: Context,
        commentId: String,
        cursor: Long,
        count: Int,
        cid: String?,
        itemType: String?,
        pageToken: String?,
        hintId: Int,
        offset: String?,
        sortRule: Int?,
        msgId: Int?,
        categoryId: String?,
        callback: CommentListCallback
    ) {
        // All paging and filter arguments, including nullable ones, are forwarded unchanged.
        listDomain.getReplyList(
            context.applicationContext,
            commentId,
            cursor,
            count,
            cid,
            itemType,
            pageToken,
            hintId,
            offset,
            sortRule,
            msgId,
            categoryId,
            CommentListConfig().apply {
                success = callback::onSuccess
                fail = callback::onFail
            })
    }

    override fun publishComment(
        context: Context,
        aid: String,
        comment: String,
        callback: CommentPublishCallback
    ) {
        listDomain.publishComment(
            context.applicationContext,
            aid,
            comment,
            CommentPublishConfig().apply {
                success = callback::onSuccess
                fail = callback::onFail
            })
    }

    override fun delComment(context: Context, commentId: String, callback: CommentDelCallback) {
        listDomain.delComment(
            context.applicationContext,
            commentId,
            CommentDelConfig().apply {
                success = callback::onSuccess
                fail = callback::onFail
            })
    }

    /**
     * The first call here is what creates reportDomain.
     */
    override fun commentReportUseToast(): Boolean {
        return reportDomain.commentReportUseToast()
    }

    override fun commentCount(aweme: Aweme): Long {
        // The cached count is looked up but not used; the statistics value is returned.
        commentCountMap[aweme.aid]?.toInt()
        // Falls back to 0 when statistics is null or its commentCount is null.
        return aweme.statistics?.commentCount
            ?: 0L
    }

    override fun digg(
        context: Context,
        cid: String,
        aid: String,
        digType: Int,
        callback: CommentDiggCallback
    ) {
        listDomain.digg(
            context.applicationContext,
            cid,
            aid,
            digType,
            CommentDiggConfig().apply {
                // This is a lambda, so the token is read whenever the domain invokes it, not when
                // the config is built; a missing token or a null accessToken yields an empty
                // string.
                tokenSource = {
                    AoServiceManagerInner
                        .get(IUserInfoService::class.java)
                        .getAccessToken()
                        ?.accessToken ?: ""
                }
                success = callback::onSuccess
                // Of these operations, only digg has a separate no-network path, which goes to
                // onNetworkFail instead of onFail.
                noNetwork = callback::onNetworkFail
                fail = callback::onFail
            })
    }

    override fun onRecycle() {
        // Empties the count map when the service is recycled.
        commentCountMap.clear()
    }
}
