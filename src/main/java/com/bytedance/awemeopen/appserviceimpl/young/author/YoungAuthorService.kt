/*
 * Loads a young author's profile and article list from YoungRepository inside AoPool.executeIO. It
 * then goes through AoPool.runOnUIThread to turn the RepoResult into calls on the caller's
 * callback. Each method keeps only the application context for the background work. Before success
 * is reported, the article path checks the cursor, sets logPb on each item and recomputes hasMore.
 */
package com.bytedance.awemeopen.appserviceimpl.young.author

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.common.service.young.author.IYoungAuthorService
import com.bytedance.awemeopen.common.service.young.author.YoungArticleListParams
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.domain.young.common.YoungArticleFeedResult
import com.bytedance.awemeopen.domain.young.common.YoungAuthorResult
import com.bytedance.awemeopen.domain.young.common.YoungRepository
import com.bytedance.awemeopen.infra.base.task.AoPool

class YoungAuthorService : IYoungAuthorService {
    override fun getUserProfile(context: Context, userOpenId: String, callback: ObjectCallback<User>) {
        // Only the application context is captured by the background task, so an Activity passed
        // in is not held while the request runs.
        val applicationContext = context.applicationContext
        AoPool.executeIO {
            val result: RepoResult<YoungAuthorResult> =
                YoungRepository.getUserProfile(applicationContext, userOpenId)
            // Even on repository success, a response with no user fails with a null exception. On
            // errors the exception is passed on and the int is ignored.
            AoPool.runOnUIThread { ->
                result.then({ authorResult: YoungAuthorResult ->
                    authorResult.data?.user?.let { callback.onSuccess(it) } ?: callback.onFail(null)
                }, { e: Exception?, _: Int ->
                    callback.onFail(e)
                })
            }
        }
    }

    override fun getArticleList(context: Context, params: YoungArticleListParams, callback: ArticleListCallback) {
        val applicationContext = context.applicationContext
        AoPool.executeIO {
            val result: RepoResult<YoungArticleFeedResult> =
                YoungRepository.getArticleListResult(applicationContext, params.userOpenId, params.count, params.cursor)
            // Results are handed back via runOnUIThread. A response without data fails with null.
            AoPool.runOnUIThread { ->
                result.then({ result: YoungArticleFeedResult ->
                    val data = result.data ?: return@then callback.onFail(null)

                    // return case when error cursor.
                    val nextCursor: Long = try {
                        // A null cursor throws here too, so null and unparsable values such as
                        // "abc" both end in onFail, and success is never reported.
                        data.cursor?.toLong() ?: throw IllegalArgumentException()
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return@then
                    }

                    // A missing list counts as an empty page, not as an error.
                    val articleList: List<Aweme> = data.list ?: mutableListOf()

                    // Fill [logPb] to each [Aweme].
                    val copyArticlelist: MutableList<Aweme> = mutableListOf();
                    // Only the list is copied; the Aweme objects are shared, so setting logPb
                    // changes the items in data.list too.
                    copyArticlelist.addAll(articleList)
                    for (aweme in copyArticlelist) {
                        aweme.logPb = data.logPb
                    }

                    // Fix [hasMore] case if [data.cursor] is 0.
                    val hasMore = data.hasMore && nextCursor != 0L
                    // hasMore true with cursor "0" gives false, while cursor "20" keeps it true;
                    // nextCursor is the parsed value.
                    callback.onSuccess(copyArticlelist, nextCursor, hasMore)
                }, { e: Exception?, _: Int ->
                    callback.onFail(e)
                })
            }
        }
    }

    /**
     * Nothing to release: the service keeps no fields, and IO tasks already queued are not
     * cancelled here.
     */
    override fun onRecycle() {

    }
}
