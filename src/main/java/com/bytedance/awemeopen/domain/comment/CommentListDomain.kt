/*
 * Runs comment operations (list, replies, like, publish, delete) by calling CommentRepo on the
 * AoPool IO executor, then switching to the UI thread to inspect the returned result. Each method
 * follows the same path: the repository call runs off the main thread, and `then` routes the
 * outcome to the matching callback in the supplied config object. No state is kept between calls.
 */
package com.bytedance.awemeopen.domain.comment

import android.content.Context
import com.bytedance.awemeopen.infra.base.task.AoPool

class CommentListDomain {
    /**
     * The cursor and count are passed to CommentRepo unchanged. The list reaches `config.success`
     * on the UI thread.
     */
    fun getCommentList(context: Context, aid: String, cursor: Long, count: Int, config: CommentListConfig) {
        AoPool.executeIO {
            val commentList = CommentRepo.getCommentList(context, aid, cursor, count)
            AoPool.runOnUIThread {
                // `then` picks the success or failure branch. A null error is replaced with a new
                // RuntimeException, so `fail` never receives null. Callbacks left null in the
                // config are skipped.
                commentList.then({ list ->
                    config.success?.invoke(list)
                }, { e, _ ->
                    config.fail?.invoke(e ?: RuntimeException())
                })
            }
        }
    }

    /**
     * All nullable filters, such as topIds and city, are forwarded as given. No defaults are
     * filled in here.
     */
    fun getReplyList(context: Context, commentId: String, cursor: Long, count: Int,
                     topIds: String?, itemId: String?, insertCids: String?, channelId: Int,
                     city: String?, followerCount: Int?, isFamiliar: Int?, userAvatarShrink: String?,
                     config: CommentListConfig) {
        AoPool.executeIO {
            val replyList = CommentRepo.getReplyList(
                context,
                commentId,
                cursor,
                count,
                topIds,
                itemId,
                insertCids,
                channelId,
                city,
                followerCount,
                isFamiliar,
                userAvatarShrink,
            )
            AoPool.runOnUIThread {
                replyList.then({ list ->
                    config.success?.invoke(list)
                }, { e, _ ->
                    config.fail?.invoke(e ?: RuntimeException())
                })
            }
        }
    }

    fun digg(context: Context, cid: String, aid: String, diggType: Int, config: CommentDiggConfig) {
        AoPool.executeIO {
            val result = CommentRepo.digg(context, cid, aid, diggType)
            AoPool.runOnUIThread {
                // The success value is discarded here, so `success` is invoked with no arguments.
                result.then({ _ ->
                    config.success?.invoke()
                }, { e, _ ->
                    config.fail?.invoke(e ?: RuntimeException())
                })
            }
        }
    }

    fun publishComment(context: Context, aid: String, comment: String, config: CommentPublishConfig) {
        AoPool.executeIO {
            val result = CommentRepo.publishComment(context, aid, comment)
            AoPool.runOnUIThread {
                // The create result is passed to `success` as returned.
                result.then({ commentCreateResult ->
                    config.success?.invoke(commentCreateResult)
                }, { e, _ ->
                    config.fail?.invoke(e ?: RuntimeException())
                })
            }
        }
    }

    fun delComment(context: Context, commentId: String, config: CommentDelConfig) {
        AoPool.executeIO {
            val result = CommentRepo.delComment(context, commentId)
            AoPool.runOnUIThread {
                // The delete result is passed straight through to `success`.
                result.then({ commentDelResult ->
                    config.success?.invoke(commentDelResult)
                }, { e, _ ->
                    config.fail?.invoke(e ?: RuntimeException())
                })
            }
        }
    }
}
