/*
 * Wraps the comment HTTP endpoints. Each method turns its arguments into request parameters with
 * BaseParamOpt.parse, issues a GET through AoNet and decodes the JSON with Gson. It returns the
 * model together with any caught exception in a RepoResult, so errors are handed back instead of
 * thrown. The digg, comment-list and reply-list calls also record the status code and log id, then
 * pass every outcome to ApiResultEventReporter.checkResult; delete and publish return without
 * reporting.
 */
package com.bytedance.awemeopen.domain.comment

import android.content.Context
import com.bytedance.awemeopen.bizmodels.comment.CommentCreateResult
import com.bytedance.awemeopen.bizmodels.comment.CommentDelResult
import com.bytedance.awemeopen.bizmodels.comment.CommentDigg
import com.bytedance.awemeopen.bizmodels.comment.CommentList
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.google.gson.JsonParser

object CommentRepo {
    private val BASE_URL = OPEN_AWEME_BASE_URL

    /**
     * Each endpoint is the shared base URL plus a fixed path, which BaseParamOpt.parse combines
     * with the parameters of a call.
     */
    private val COMMENT_LIST_URL = BASE_URL + "/aweme/open/export_sdk/comment/comment_list"
    private val COMMENT_REPLY_URL = BASE_URL + "/aweme/open/export_sdk/comment/reply_list"
    private val COMMENT_PUBLISH_URL = BASE_URL + "/aweme/open/export_sdk/comment/create"
    private val COMMENT_DELETE_URL = BASE_URL + "/aweme/open/export_sdk/comment/delete"
    private val COMMENT_DIGG_URL = BASE_URL + "/aweme/open/export_sdk/comment/digg"

    /**
     * Decodes the whole response object into CommentDelResult, not its data member as publish and
     * the list calls do. A null response string leaves both result and error null, so the caller
     * gets an empty RepoResult with no exception.
     */
    fun delComment(context: Context, commentId: String): RepoResult<CommentDelResult>{
        var commentDelResult: CommentDelResult? = null
        var error: java.lang.Exception? = null

        val url = BaseParamOpt.parse(COMMENT_DELETE_URL, mapOf("comment_id" to commentId))

        try {
            AoNet.getWithResponseStr(url)?.also {
                commentDelResult = JsonParser().parse(it).asJsonObject.run {
                    GsonHolder.gson.fromJson(this, CommentDelResult::class.java)
                }
            }
        } catch (e: Exception){
            // Network and JSON errors end up here, including a body that is not a JSON object,
            // since asJsonObject throws for that.
            error = e
        }

        return RepoResult(commentDelResult, error)
    }

    /**
     * diggType is sent unchanged as digg_type, and the whole body, not a data member, is decoded
     * into CommentDigg.
     */
    fun digg(context: Context, cid: String, aid: String, diggType: Int): RepoResult<CommentDigg>{

        var commentDiggResult: CommentDigg? = null
        var errorMsg: String? = null
        var errorException: java.lang.Exception? = null
        // Stays 0 when AoNet.get throws, so the report then carries code 0 and a null log id.
        var errorCode = 0
        var errorLogId: String? = null

        val url = BaseParamOpt.parse(COMMENT_DIGG_URL, mapOf("cid" to cid, "aweme_id" to aid, "digg_type" to diggType))

        try{
            run {
                val response = AoNet.get(url)
                val throwable = response.throwable
                // Read before the inner try, so the log id reaches the report and the error
                // message even when decoding later fails.
                errorLogId = response.getLogId()

                try {
                    errorCode = response.code

                    if (response.isSuccessful) {
                        // The body decoded here comes from a getWithResponseStr call on the same
                        // url, not from response.
                        AoNet.getWithResponseStr(url)?.also {
                            // The raw body is kept in errorMsg, so the reporter receives it both
                            // on success and when Gson rejects it.
                            errorMsg = it

                            commentDiggResult = GsonHolder.gson.fromJson(it, CommentDigg::class.java)

                        }
                    } else {
                        if (throwable != null){
                            errorException = throwable.toException()
                        } else {
                            // With no throwable the status is turned into an exception, for
                            // example a 503 response gives the message "code=503, logId=" followed
                            // by the log id.
                            errorException = RuntimeException("code=${response.code}, logId=${errorLogId}")
                        }
                    }
                } catch (e: Exception){
                    // Keeps the errorCode and errorLogId already recorded, unlike the outer catch.
                    errorException = e
                }
            }
        } catch (e: Exception){
            // Reached when fetching the response or reading its throwable or log id throws, before
            // any code was recorded.
            errorException = e
        }

        // Called once per request whatever the outcome, with a null result and the exception on
        // failure.
        ApiResultEventReporter.checkResult(COMMENT_DIGG_URL,
            commentDiggResult, errorCode, errorLogId, errorMsg, errorException)

        return RepoResult(commentDiggResult,errorException)
    }

    /**
     * cursor and count page through the comments of item aid; only the data member of the response
     * is decoded into CommentList.
     */
    fun getCommentList(context: Context, aid: String, cursor: Long, count: Int): RepoResult<CommentList> {

        var commentResult: CommentList? = null
        var errorMsg: String? = null
        var errorException: java.lang.Exception? = null
        var errorCode = 0
        var errorLogId: String? = null

        val url = BaseParamOpt.parse(COMMENT_LIST_URL, mapOf("aweme_id" to aid, "cursor" to cursor, "count" to count))

        try{
            run {
                val response = AoNet.get(url)
                val throwable = response.throwable
                errorLogId = response.getLogId()

                try {
                    errorCode = response.code

                    if (response.isSuccessful) {
                        // Here the body is read from this response itself rather than by a second
                        // request.
                        errorMsg = response.stringBody()

                        commentResult = JsonParser().parse(errorMsg).asJsonObject.run {
                            val data = get("data")
                            GsonHolder.gson.fromJson(data, CommentList::class.java)
                        }
                    } else {
                        if (throwable != null){
                            errorException = throwable.toException()
                        } else {
                            errorException = RuntimeException("code=${response.code}, logId=${errorLogId}")
                        }
                    }
                } catch (e: Exception){
                    errorException = e
                }
            }
        } catch (e: Exception){
            errorException = e
        }

        // CheckItems passes the decoded items as an extra check, null when nothing was decoded.
        ApiResultEventReporter.checkResult(COMMENT_LIST_URL,
            commentResult, errorCode, errorLogId, errorMsg, errorException,
            CheckItems(commentResult?.items))

        return RepoResult(commentResult, errorException)
    }

    /**
     * Nullable arguments go into the parameter map as null values; how those are encoded is up to
     * BaseParamOpt.parse.
     */
    fun getReplyList(context : Context, commentId: String, cursor: Long, count: Int,
                     topIds: String?, itemId: String?, insertIds: String?, channelId: Int,
                     city: String?, followerCount: Int?, isFamiliar: Int?,
                     userAvatarShrink: String?): RepoResult<CommentList> {

        var commentResult: CommentList? = null
        var errorMsg: String? = null
        var errorException: java.lang.Exception? = null
        var errorCode = 0
        var errorLogId: String? = null

        val url = BaseParamOpt.parse(COMMENT_REPLY_URL, mapOf(
            "comment_id" to commentId,
            "cursor" to cursor,
            "count" to count,
            "top_ids" to topIds,
            "item_id" to itemId,
            "insert_ids" to insertIds,
            "channel_id" to channelId,
            "city" to city,
            "follower_count" to followerCount,
            "is_familiar" to isFamiliar,
            "user_avatar_shrink" to userAvatarShrink
            )
             )

        try{
            run {
                val response = AoNet.get(url)
                val throwable = response.throwable
                errorLogId = response.getLogId()

                try {
                    errorCode = response.code

                    if (response.isSuccessful) {
                        // The body for decoding comes from a second getWithResponseStr request on
                        // the same url, as in digg.
                        errorMsg = AoNet.getWithResponseStr(url)

                        commentResult = JsonParser().parse(errorMsg).asJsonObject.run {
                                val data = get("data")
                                GsonHolder.gson.fromJson(data, CommentList::class.java)
                            }
                    } else {
                        if (throwable != null){
                            errorException = throwable.toException()
                        } else {
                            errorException = RuntimeException("code=${response.code}, logId=${errorLogId}")
                        }
                    }
                } catch (e: Exception){
                    errorException = e
                }
            }
        } catch (e: Exception){
            errorException = e
        }


        ApiResultEventReporter.checkResult(COMMENT_REPLY_URL,
            commentResult, errorCode, errorLogId, errorMsg, errorException,
            CheckItems(commentResult?.items))

        return RepoResult(commentResult, errorException)
    }

    /**
     * aid is sent as item_id and comment as text; the data member of the response becomes
     * CommentCreateResult, and failures are returned, not reported.
     */
    fun publishComment(context: Context, aid: String, comment: String): RepoResult<CommentCreateResult>{
        var commentCreateResult: CommentCreateResult? = null
        var error: java.lang.Exception? = null

        val url = BaseParamOpt.parse(COMMENT_PUBLISH_URL, mapOf("item_id" to aid, "text" to comment))
        try {
            AoNet.getWithResponseStr(url)?.also {
                commentCreateResult = JsonParser().parse(it).asJsonObject.run {
                    val data = get("data")
                    GsonHolder.gson.fromJson(data, CommentCreateResult::class.java)
                }
            }
        } catch (e: Exception){
            error = e
        }

        return RepoResult(commentCreateResult, error)
    }

}
