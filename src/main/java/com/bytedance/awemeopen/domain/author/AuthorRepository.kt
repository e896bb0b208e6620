/*
 * Fetches a user's profile and three kinds of paged video lists through AoNet.get and parses the
 * JSON bodies with the shared GsonHolder instance. Every request method runs the same steps. It
 * builds the request from a URL and parameter map with BaseParamOpt.parse and records the log id
 * and status code. It parses the body only when the response is successful; otherwise the error is
 * the response's throwable, or a RuntimeException carrying the code and log id. Any Exception
 * raised along the way is caught, and the outcome goes to ApiResultEventReporter.checkResult. The
 * caller gets a RepoResult whose data is null whenever its error is set. The public list methods
 * delegate to private inner methods with the same arguments.
 */
package com.bytedance.awemeopen.domain.author

import android.content.Context
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoNet

object AuthorRepository {

    private val BASE_URL = OPEN_AWEME_BASE_URL

    /**
     * Every endpoint is a path under OPEN_AWEME_BASE_URL.
     */
    private val PROFILE_URL = BASE_URL + "/aweme/open/export_sdk/user/profile"
    private val ARTICLE_LIST_URL = BASE_URL + "/aweme/open/export_sdk/user/published_video"
    private val FAVOURITE_LIST_URL = BASE_URL + "/aweme/open/export_sdk/user/favourite"
    private val MY_FAVOURITE_LIST_URL = BASE_URL + "/aweme/open/export_sdk/user/self_favourite"

    public fun getUserProfile(
        context: Context,
        userOpenId: String
    ): RepoResult<AuthorResult> {
        // These locals start as null or 0 so the report and the return still have values when
        // something throws before they are assigned. code stays 0 if no response was obtained.
        var resultString: String? = null
        var profileResult: AuthorResult? = null
        var e: Exception? = null
        var code: Int = 0
        var logId: String? = null

        try {
            val parameters = mapOf("user_open_id" to userOpenId)
            val request = BaseParamOpt.parse(PROFILE_URL, parameters)
            val response = AoNet.get(request)
            val err = response.throwable
            // The log id and code are captured before the success check, so failed calls are
            // reported with them too.
            logId = response.getLogId()
            code = response.code
            if (response.isSuccessful) {
                resultString = response.stringBody()
                // If parsing throws, it happens inside the try. profileResult stays null and e is
                // set, so a malformed body is reported like a failed request.
                profileResult = GsonHolder.gson.fromJson(resultString, AuthorResult::class.java)
            } else {
                // The response's own throwable takes priority. For example, a non-successful
                // response with code 500 and no throwable produces the message "code=500, logId="
                // followed by the log id.
                e = err?.toException() ?: RuntimeException("code=${response.code}, logId=$logId")
            }
        } catch (ex: Exception) {
            // Only Exception is caught, so an Error propagates and skips the logging and reporting
            // below.
            e = ex
        }
        // This line logs both successful and failed calls, using whatever log id was captured,
        // possibly null.
        AoLogger.i("AuthorRep", "Author Result userOpenId: $userOpenId, logid: $logId")
        // Reached exactly once per call whether the request succeeded, failed or threw an
        // Exception.
        ApiResultEventReporter.checkResult(
            url = PROFILE_URL,
            result = profileResult,
            statusCode = code,
            logId = logId,
            rawResponse = resultString,
            exception = e
        )
        // data and error are never both non-null: e is assigned only on paths where the parse did
        // not complete.
        return RepoResult(data = profileResult, error = e)
    }

    private fun innerGetArticleListResult(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ): RepoResult<ArticleList> {
        var resultString: String? = null
        var articleList: ArticleList? = null
        var e: Exception? = null
        var code: Int = 0
        var logId: String? = null

        try {
            // Unlike the two favourite endpoints, this one takes a single cursor parameter next to
            // count.
            val parameters = mapOf("user_open_id" to userOpenId, "count" to count, "cursor" to cursor)
            val request = BaseParamOpt.parse(ARTICLE_LIST_URL, parameters)
            val response = AoNet.get(request)
            val err = response.throwable
            logId = response.getLogId()
            code = response.code
            if (response.isSuccessful) {
                resultString = response.stringBody()
                articleList = GsonHolder.gson.fromJson(resultString, ArticleList::class.java)
            } else {
                e = err?.toException() ?: RuntimeException("code=${response.code}, logId=$logId")
            }
        } catch (ex: Exception) {
            e = ex
        }
        // The parsed list is also passed as CheckItems, so the reporter receives the items too.
        // They are null when the request or parse failed.
        ApiResultEventReporter.checkResult(
            url = ARTICLE_LIST_URL,
            result = articleList,
            statusCode = code,
            logId = logId,
            rawResponse = resultString,
            exception = e,
            items = CheckItems(articleList?.list)
        )
        return RepoResult(data = articleList, error = e)
    }

    private fun innerGetFavouriteListResult(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ): RepoResult<ArticleList> {
        var resultString: String? = null
        var articleList: ArticleList? = null
        var e: Exception? = null
        var code: Int = 0
        var logId: String? = null

        try {
            // The caller's cursor is sent as max_cursor, with min_cursor fixed at 0. For cursor=20
            // and count=10, the map is user_open_id, count=10, max_cursor=20, min_cursor=0.
            val parameters = mapOf("user_open_id" to userOpenId,
                "count" to count,
                "max_cursor" to cursor,
                "min_cursor" to 0)
            val request = BaseParamOpt.parse(FAVOURITE_LIST_URL, parameters)
            val response = AoNet.get(request)
            val err = response.throwable
            logId = response.getLogId()
            code = response.code
            if (response.isSuccessful) {
                resultString = response.stringBody()
                articleList = GsonHolder.gson.fromJson(resultString, ArticleList::class.java)
            } else {
                e = err?.toException() ?: RuntimeException("code=${response.code}, logId=$logId")
            }
        } catch (ex: Exception) {
            e = ex
        }
        ApiResultEventReporter.checkResult(
            url = FAVOURITE_LIST_URL,
            result = articleList,
            statusCode = code,
            logId = logId,
            rawResponse = resultString,
            exception = e,
            items = CheckItems(articleList?.list)
        )
        return RepoResult(data = articleList, error = e)
    }

    private fun innerGetMyFavouriteListResult(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ): RepoResult<ArticleList> {
        var resultString: String? = null
        var articleList: ArticleList? = null
        var e: Exception? = null
        var code: Int = 0
        var logId: String? = null

        try {
            // Builds the same parameter map as the favourite list, but the request goes to the
            // self_favourite path.
            val parameters = mapOf("user_open_id" to userOpenId,
                "count" to count,
                "max_cursor" to cursor,
                "min_cursor" to 0)
            val request = BaseParamOpt.parse(MY_FAVOURITE_LIST_URL, parameters)
            val response = AoNet.get(request)
            val err = response.throwable
            logId = response.getLogId()
            code = response.code
            if (response.isSuccessful) {
                resultString = response.stringBody()
                articleList = GsonHolder.gson.fromJson(resultString, ArticleList::class.java)
            } else {
                e = err?.toException() ?: RuntimeException("code=${response.code}, logId=$logId")
            }
        } catch (ex: Exception) {
            e = ex
        }
        ApiResultEventReporter.checkResult(
            url = MY_FAVOURITE_LIST_URL,
            result = articleList,
            statusCode = code,
            logId = logId,
            rawResponse = resultString,
            exception = e,
            items = CheckItems(articleList?.list)
        )
        return RepoResult(data = articleList, error = e)
    }

    /**
     * These public entry points only delegate to the private inner methods and pass every argument
     * through unchanged.
     */
    public fun getArticleListResultByUserOpenId(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ): RepoResult<ArticleList> {
        return innerGetArticleListResult(context, userOpenId, count, cursor)
    }

    public fun getFavouriteListResultByUserOpenId(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ): RepoResult<ArticleList> {
        // Returns the inner result as is, including its error, so callers must check
        // RepoResult.error themselves.
        return innerGetFavouriteListResult(context, userOpenId, count, cursor)
    }

    public fun getMyFavouriteListResultByUserOpenId(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ): RepoResult<ArticleList> {
        // As with the other list methods, paging is driven entirely by the caller-supplied count
        // and cursor.
        return innerGetMyFavouriteListResult(context, userOpenId, count, cursor)
    }
}
