/*
 * Serves an author's article list, favourite lists and profile by running an AuthorRepository
 * fetch on the AoPool IO thread, then handling the result on the UI thread and answering through
 * the caller's callback. The list methods share one post-processing path: a missing list becomes
 * empty, the cursor string is parsed to a Long, every Aweme gets the response's logPb, items pass
 * through filter, and hasMore is reported only with a non-zero cursor. The signed-in favourites
 * path first builds a FondConfigList holding the token source, login-expiry handler, repository
 * function and result callback. It then checks the network and token before fetching, and when the
 * server reports an expired login it can run a login and fetch once more.
 */
package com.bytedance.awemeopen.appserviceimpl.author

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.common.service.author.ArticleListParams
import com.bytedance.awemeopen.common.service.author.IAuthorService
import com.bytedance.awemeopen.common.service.feed.filter.FeedPhotoFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedVideoFilter
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.author.AuthorRepository
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.NetworkUtils

class AuthorService : IAuthorService {
    private val TAG = "AuthorService"

    override fun getArticleList(context: Context, params: ArticleListParams, callback: ArticleListCallback) {

        // The background task captures only the application context, not the context the caller
        // passed in.
        val applicationContext = context.applicationContext
        AoPool.executeIO {
            val result = AuthorRepository.getArticleListResultByUserOpenId(applicationContext, params.userOpenId, params.count, params.cursor)
            AoPool.runOnUIThread {
                result.then({
                    if (it.list== null) {
                        it.list = arrayListOf()
                    }
                    // Here a missing cursor ends the request as a failure with a null error,
                    // whereas both favourite paths default it to "0".
                    if (it.maxCursor == null) {
                        callback.onFail(null)
                        return@then
                    }
                    val maxCursor: Long
                    try {
                        // toLong throws NumberFormatException for a non-numeric cursor such as
                        // "abc", and the catch turns that into onFail with the exception.
                        maxCursor = it.maxCursor?.toLong() ?: throw IllegalArgumentException()
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return@then
                    }

                    val items = it.list
                    // Items are copied into a fresh list before the response's logPb is stamped
                    // onto each one.
                    val list = arrayListOf<Aweme>()
                    items?.let { itx -> list.addAll(itx) }
                    for (m in list) {
                        m.logPb = it.logPb
                    }
                    val filters = filter(list, params)
                    // A zero cursor overrides the server: hasMore=true with maxCursor "0" is
                    // reported as false, so the caller stops paging.
                    val hasMoreSafe : Boolean = it.hasMore && maxCursor != 0L
                    callback.onSuccess(filters, maxCursor, hasMoreSafe)
                }, { t, _ ->
                    callback.onFail(t)
                })
            }
        }
    }


    override fun getFavouriteList(context: Context, params: ArticleListParams, callback: ArticleListCallback) {

        val applicationContext = context.applicationContext
        AoPool.executeIO {
            val result = AuthorRepository.getFavouriteListResultByUserOpenId(applicationContext, params.userOpenId, params.count, params.cursor)
            AoPool.runOnUIThread {
                result.then({
                    if (it.list== null) {
                        it.list = arrayListOf()
                    }
                    if (it.maxCursor == null) {
                        // Defaulting to "0" means a response without a cursor still succeeds with
                        // its items, but always with hasMore false.
                        it.maxCursor = "0"
                    }
                    val maxCursor: Long
                    try {
                        maxCursor = it.maxCursor?.toLong() ?: throw IllegalArgumentException()
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return@then
                    }

                    val items = it.list
                    val list = arrayListOf<Aweme>()
                    items?.let { itx -> list.addAll(itx) }
                    for (m in list) {
                        m.logPb = it.logPb
                    }
                    val filters = filter(list, params)
                    val hasMoreSafe : Boolean = it.hasMore && maxCursor != 0L
                    callback.onSuccess(filters, maxCursor, hasMoreSafe)
                }, { t, _ ->
                    callback.onFail(t)
                })
            }
        }
    }

    override fun getMyFavouriteList(
        context: Context,
        params: ArticleListParams,
        callback: ArticleListCallback,
        config: LoginConfig?
    ) {
        val applicationContext = context.applicationContext
        // configList only wires the callbacks together; innerGetMyFavoriteList drives the token
        // check, fetch and any login retry.
        val fondConfigList = configList(applicationContext, config, callback)
        innerGetMyFavoriteList(applicationContext, params, fondConfigList)
    }

    override fun getUserProfileByOpenId(context: Context, userOpenId: String, callback: ObjectCallback<User>) {
        val applicationContext = context.applicationContext
        innerGetUserProfile(applicationContext, userOpenId, callback)
    }

    override fun onRecycle() {
    }

    private fun configList(context: Context, config: LoginConfig?, cb: ArticleListCallback): FondConfigList {
        val fondConfigList = FondConfigList()
        // Gives the current token's openId, or an empty string when there is no token; the
        // continuable treats empty as "still not logged in".
        fondConfigList.userHolder = {
            AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken()?.openId ?: ""
        }
        fondConfigList.resultCallback = cb
        // Without an activity the stored token, possibly null, is handed on directly; with one,
        // getVerifiedToken supplies the result through its own callback.
        fondConfigList.tokenSource = {
            if (config?.activity == null) {
                it.invoke(AoServiceManagerInner.get(IUserInfoService::class.java).getAccessToken())
            } else {
                AoServiceManagerInner.get(IUserInfoService::class.java).getVerifiedToken(config) { accessTokenResult ->
                    it.invoke(accessTokenResult)
                }
            }
        }
        // On login expiry there is nothing to log in with when no activity is given, so the
        // request fails with null. Otherwise login runs, and on success the continuable resumes
        // with the new access token.
        fondConfigList.loginExpire = ExpireCall(config, { continuable ->
            if (config?.activity == null) {
                cb.onFail(null)
            } else {
                AoServiceManagerInner.get(IUserInfoService::class.java).login(config, object :
                    AccessTokenCallback {
                    override fun onSuccess(accessTokenResult: AccessTokenResult) {
                        continuable.processed(accessTokenResult.accessToken)
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        cb.onFail(null)
                    }

                })
            }
        })
        // Stored as a function reference so getMyFavoriteListToServer reaches the repository only
        // through the holder.
        fondConfigList.fondRepo = AuthorRepository::getMyFavouriteListResultByUserOpenId

        return fondConfigList
    }

    /**
     * An item is kept only if a video filter is requested and the item is a video, or a photo
     * filter is requested and the item is a photo that is not a story. For example, filterTypes
     * holding only FeedVideoFilter drops all photos, and empty filterTypes drops every item.
     */
    internal fun filter(items: List<Aweme>, params: ArticleListParams): List<Aweme> {
        val hasVideoFilter = params.filterTypes.find { f -> f is FeedVideoFilter } != null
        val hasPhotoFilter = params.filterTypes.find { f -> f is FeedPhotoFilter } != null
        val feedItems = items.filter { itx ->
            if (hasVideoFilter && AoServiceManagerInner.get(IFeedItemTypeService::class.java).isVideoType(itx)) {
                return@filter true
            } else if (hasPhotoFilter && AoServiceManagerInner.get(IFeedItemTypeService::class.java).isPhotoAndNotStoryType(itx)) {
                return@filter true
            }
            return@filter false
        }
        return feedItems
    }

    /**
     * The third handler passed to then covers the login-expired outcome. The continuable is
     * non-null only on the first attempt; the retry started from processed passes null, so a
     * second expiry fails instead of starting another login.
     */
    internal fun getMyFavoriteListToServer(
        context: Context,
        params: ArticleListParams,
        fLeaf: FondConfigList,
        continuable: Continuable?
    ) {
        AoPool.executeIO {
            val rst = fLeaf.fondRepo(context, params.userOpenId, params.count, params.cursor)
            AoPool.runOnUIThread {
                rst.then({
                    if (it.list == null) {
                        it.list = arrayListOf()
                    }
                    if (it.maxCursor == null) {
                        it.maxCursor = "0"
                    }
                    val maxCursor: Long
                    try {
                        maxCursor = it.maxCursor?.toLong() ?: throw IllegalArgumentException()
                    } catch (e: Exception) {
                        fLeaf.resultCallback?.onFail(e)
                        return@then
                    }

                    val items = it.list
                    val list = arrayListOf<Aweme>()
                    items?.let { itx -> list.addAll(itx) }
                    for (m in list) {
                        m.logPb = it.logPb
                    }
                    val filters = filter(list, params)
                    val hasMoreSafe : Boolean = it.hasMore && maxCursor != 0L
                    fLeaf.resultCallback?.onSuccess(filters, maxCursor, hasMoreSafe)
                }, { t, _ ->
                    fLeaf.resultCallback?.onFail(t)
                }, {
                    // Login expired: retry through the login flow when possible
                    if (continuable != null) {
                        fLeaf.loginExpire?.invoke(continuable)
                    } else {
                        fLeaf.resultCallback?.onFail(null)
                    }
                })
            }
        }
    }

    private fun innerGetMyFavoriteList(
        context: Context,
        params: ArticleListParams,
        fLeaf: FondConfigList
    ) {
        // Without a network the request fails at once with null, before any token lookup or login.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fLeaf.resultCallback?.onFail(null)
            return
        }
        // Runs after a successful login. It ignores the token argument and reads the openId
        // through userHolder instead. It writes that openId into the caller's params only when
        // userOpenId is empty, so a requested user is kept.
        val continuable = object : Continuable {
            override fun processed(token: String) {
                val loginSuccessOpenId = fLeaf.userHolder.invoke()
                if (loginSuccessOpenId.isNotEmpty()) {
                    if (params.userOpenId.isEmpty()) {
                        params.userOpenId = loginSuccessOpenId
                    }
                    getMyFavoriteListToServer(context, params, fLeaf, null)
                } else {
                    // On this branch nothing is sent to the result callback; only an error is
                    // logged.
                    AoLogger.e(TAG, "getUserCollectList failed, login suceess but openId is still null")
                }
            }
        }
        fLeaf.tokenSource.invoke {
            // A token counts only if it exists and both accessToken and openId are non-empty;
            // anything else fails with null rather than prompting a login.
            if (it != null && it.accessToken.isNotEmpty() && it.openId.isNotEmpty()) {
                getMyFavoriteListToServer(context, params, fLeaf,continuable)
            } else {
                fLeaf.resultCallback?.onFail(null)
            }
        }
    }

    private fun innerGetUserProfile(
        context: Context,
        userOpenId: String,
        callback: ObjectCallback<User>
    ) {
        val applicationContext = context.applicationContext
        AoPool.executeIO {
            // userOpenId is passed as given, with no emptiness check before the fetch.
            val userResult = AuthorRepository.getUserProfile(applicationContext, userOpenId)
            AoPool.runOnUIThread {
                userResult.then({
                    val user = it.user
                    if (user != null) {
                        // The follow cache is keyed by the requested openId and updated with the
                        // server's followStatus before the user reaches the callback.
                        AoServiceManagerInner.get(IFollowService::class.java)
                            .updateFollowStatusCache(userOpenId, user.followStatus)
                        user.logPb = it.logPb
                        callback.onSuccess(user)
                    } else {
                        // A successful response without a user is reported as a failure with a
                        // null error.
                        callback.onFail(null)
                    }
                }, { t, _ ->
                    callback.onFail(t)
                })
            }
        }
    }

}
