/*
 * Sends follow, album-subscribe and collect requests to the server, turns server error codes into
 * toasts and login or bind actions, and broadcasts successful changes through GlobalData as
 * UgcEvents. The FeedItemModel extensions read ids and types off a feed item and call the private
 * doFollow or doSubscribe, or the public doCollect. Each request runs on the io scheduler, and its
 * results are handled on the main thread. The MediaEvents ugc action is reported once a follow or
 * subscribe request has been sent, but for collect only after the server accepts it. The login,
 * logout and bind actions come from init; until init is called they are null and are skipped
 * silently.
 */
package com.bytedance.auto.lite20.uishell.util

import android.text.TextUtils
import android.util.ArrayMap
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.event.UgcEvent
import com.bytedance.auto.lite.base.ext.asGetUrlParams
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite.network.request.NetObserver
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.api.ApiServer
import com.bytedance.auto.lite20.uishell.applog.MediaEvents
import com.bytedance.auto.lite20.uishell.data.DislikeEntity
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.ugc.FollowStatus
import com.bytedance.auto.lite20.uishell.repo.ConfigRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Singleton whose only mutable state is the three runnables set by init, shared by every request
 * helper below.
 */
object UgcUtil {

    /**
     * 抖音用户分类
     */
    const val USER_DOUYIN = "douyin"

    /**
     * 头条用户分类
     */
    const val USER_TOUTIAO = "toutiao"

    /**
     * 头条分类
     */
    const val CATEGORY_TOUTIAO = "toutiao"

    /**
     * 抖音分类
     */
    const val CATEGORY_DOUYIN = "douyin"

    /**
     * 西瓜分类
     */
    const val CATEGORY_XIGUA = "xigua"

    const val CATEGORY_MOTOR = "motor"

    /**
     * 取消关注
     */
    const val UNFOLLOW = 0

    /**
     * 已关注
     */
    const val FOLLOWING = 1

    /**
     * 以相互
     */
    const val FRIEND = 2

    /**
     * Returned by the server as a follow status and mapped to UgcEvent.PENDING in doFollow, but
     * isFollow does not count it as followed.
     */
    const val PENDING = 4

    /**
     * Log tag, also passed to asGetUrlParams when building each request.
     */
    private const val TAG = "UgcUtil"
    /**
     * Public follow source values for callers of follow; the two private ones below are picked by
     * FeedItemModel.follow.
     */
    const val FOLLOW_SEARCH = "111001"
    const val FOLLOW_AUTHOR = "111000"
    private const val FOLLOW_VIDEO = "111005"
    private const val FOLLOW_AUDIO = "111006"

    /**
     * Null until init runs, so every ?.run() below does nothing before then.
     */
    private var loginRunnable: Runnable? = null
    private var logoutRunnable: Runnable? = null
    private var bindDouYinRunnable: Runnable? = null

    /**
     * Each call replaces all three runnables; there is no way to clear them.
     */
    fun init(login: Runnable, logout: Runnable, bindDouYin: Runnable) {
        this.loginRunnable = login
        this.logoutRunnable = logout
        this.bindDouYinRunnable = bindDouYin
    }

    /**
     * Returns true only for errno 0; every other code returns false, usually after a toast. msg is
     * used only for 210006. For example, errno 102000 shows the expired toast, then runs logout
     * before login.
     */
    private fun checkResponse(errno: Int, msg: String? = ""): Boolean {
        when (errno) {
            0 -> {
                return true
            }
            210002 -> {
                ToastUtils.show(R.string.uishell_follow_failed, CubeContext.getApplication())
                return false
            }
            210006 -> {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg, CubeContext.getApplication())
                } else {
                    ToastUtils.show(
                        R.string.ugc_action_failed,
                        CubeContext.getApplication()
                    )
                }
                return false
            }
            102000, 102001 -> {
                ToastUtils.show(R.string.login_expired, CubeContext.getApplication())
                logoutRunnable?.run()
                loginRunnable?.run()
                return false
            }
            110004, 110005 -> {
                ToastUtils.show(R.string.uishell_please_bind_douyin, CubeContext.getApplication())
                bindDouYinRunnable?.run()
                return false
            }
            400003 -> {
                ToastUtils.show(R.string.uishell_please_auth_soda_favorite_song, CubeContext.getApplication())
                loginRunnable?.run()
                return false
            }
            else -> {
                // Unlisted codes that are zero or negative, such as -1, return false with no
                // toast.
                if (errno > 0) {
                    ToastUtils.show(R.string.ugc_action_failed, CubeContext.getApplication())
                }
                return false
            }
        }
    }

    /**
     * Returns false without sending anything if the user is not logged in (after starting login)
     * or authorId is empty. Otherwise it returns true as soon as the request is sent, before the
     * server answers. The callback later gets (true, status) or (false, null).
     */
    private fun doFollow(
        userType: String?,
        authorId: String?,
        followActionSource: String?,
        cancel: Boolean,
        callback: ((Boolean, Int?) -> Unit)? = null
    ): Boolean {
        if (!GlobalData.isLogin) {
            loginRunnable?.run()
            return false
        }
        if (TextUtils.isEmpty(authorId)) {
            return false
        }
        val params = ArrayMap<String, Any?>()
        params["target_user_type"] = userType
        params["target_user_id"] = authorId
        params["source"] = followActionSource
        // The cancel flag is sent as 1 or 0, so one endpoint handles both follow and unfollow.
        params["cancel"] = if (cancel) 1 else 0
        // Asks the server to return the new relation, which onSuccess reads from
        // response.data.status.
        params["need_return_status"] = true
        params.asGetUrlParams(TAG)
        // The request runs on the io scheduler, and results come back on the main thread, where
        // the toasts and callbacks run.
        ApiServer.getInstance().server.follow(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe(object: NetObserver<BaseResponse2<FollowStatus>>() {
                override fun onSuccess(response: BaseResponse2<FollowStatus>) {
                    CubeLogger.d(TAG, "follow(), onSuccess: ${response.msg}")
                    // No msg is passed, so a 210006 error here shows the generic failure text.
                    val checkResponseValid = checkResponse(response.errno)
                    if (checkResponseValid) {
                        // Status codes the server may return that are not listed here, such as 3,
                        // fall back to UgcEvent.UNFOLLOW.
                        var type = when(response.data.status) {
                            UNFOLLOW -> {
                                UgcEvent.UNFOLLOW
                            }
                            FOLLOWING -> {
                                UgcEvent.FOLLOWING
                            }
                            FRIEND -> {
                                UgcEvent.FRIEND
                            }
                            PENDING -> {
                                UgcEvent.PENDING
                            }
                            else -> {
                                UgcEvent.UNFOLLOW
                            }
                        }
                        // The event carries authorId, so listeners can match it to the author they
                        // show.
                        GlobalData.notifyUgcEvent(GlobalData.EventType.EVENT_TYPE_FOLLOW, type.setContent(authorId))
                        // Only UNFOLLOW shows the unfollow text; FOLLOWING, FRIEND and PENDING all
                        // show follow success.
                        ToastUtils.show(if (response.data.status == UNFOLLOW) R.string.uishell_unfollow_success else R.string.uishell_follow_success,
                            CubeContext.getApplication())
                        callback?.invoke(true, response.data.status)
                    }
                }

                // The failure toast depends on the requested cancel flag, because there is no
                // server status on this path.
                override fun onFailed(throwable: Throwable) {
                    CubeLogger.e(TAG, "follow(), onFailed: ${throwable.message}")
                    ToastUtils.show(if (cancel) R.string.uishell_unfollow_failed else R.string.uishell_follow_failed,
                        CubeContext.getApplication())
                    callback?.invoke(false, null)
                }

                override fun onAddDisposable(disposable: Disposable) {

                }

            })

        return true
    }

    /**
     * Same login gate as doFollow, but both source and collectionId must be non-empty. Here cancel
     * picks the endpoint instead of being sent as a parameter.
     */
    private fun doSubscribe(
        source: String?,
        collectionId: String?,
        cancel: Boolean,
        callback: ((Boolean) -> Unit)? = null
    ): Boolean {
        if (!GlobalData.isLogin) {
            loginRunnable?.run()
            return false
        }
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(collectionId)) {
            return false
        }
        val params = ArrayMap<String, Any?>()
        params["source"] = source
        params["collection_id"] = collectionId
        params.asGetUrlParams(TAG)
        val request = if (cancel) {
            ApiServer.getInstance().server.unsubscribeAlbum(params)
        } else {
            ApiServer.getInstance().server.subscribeAlbum(params)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe(object: NetObserver<BaseResponse2<String>>() {
                override fun onSuccess(response: BaseResponse2<String>) {
                    CubeLogger.d(TAG, "subscribe(), onSuccess: ${response.msg}")
                    val checkResponseValid = checkResponse(response.errno)
                    if (checkResponseValid) {
                        GlobalData.notifyUgcEvent(
                            GlobalData.EventType.EVENT_TYPE_SUBSCRIBE, if (cancel) UgcEvent.UNSUBSCRIBE.setContent(collectionId, source)
                        else UgcEvent.SUBSCRIBE.setContent(collectionId, source))
                    }
                    // The callback receives the checkResponse result, so a server error code
                    // yields false after its toast.
                    callback?.invoke(checkResponseValid)
                }

                override fun onFailed(throwable: Throwable) {
                    CubeLogger.e(TAG, "subscribe(), onFailed: ${throwable.message}")
                    callback?.invoke(false)
                }

                override fun onAddDisposable(disposable: Disposable) {

                }

            })

        return true
    }

    /**
     * Only FOLLOWING (1) and FRIEND (2) count as followed; UNFOLLOW (0) and PENDING (4) do not.
     */
    fun isFollow(followState: Int): Boolean {
        return followState == FOLLOWING || followState == FRIEND
    }

    fun subscribe(
        source: String,
        albumId: String,
        cancel: Boolean,
        callback: ((Boolean) -> Unit)? = null
    ) {
    }

    /**
     * 收藏
     */
    fun FeedItemModel.collect(
        cancel: Boolean,
        extraMap: Map<String, Any?>,
        callback: ((Boolean, Int) -> Unit)? = null,
    ): Boolean {
        // itemId must be numeric text, because toLong throws before any request is made.
        return doCollect(
            source,
            mediaType,
            itemId.toLong(),
            cancel
        ) { success: Boolean, result: Int ->
            callback?.invoke(success, result)
            // Reported only after the server accepts the request, unlike follow and subscribe,
            // which report once the request is sent.
            if (success) {
                MediaEvents.reportUgcAction("collect", cancel) { builder ->
                    extraMap.forEach {
                        builder.put(it.key, it.value)
                    }
                }
            }
        }
    }

    /**
     * 关注
     */
    fun FeedItemModel.follow(
        cancel: Boolean,
        extraMap: Map<String, Any?>,
        callback: ((Boolean, Int?) -> Unit)? = null
    ): Boolean {
        // Returns false with no request or report when the item has no author.
        val author = authorInfo ?: return false
        // Any mediaType other than "video" is sent with the audio source value.
        val source = if (mediaType == "video") FOLLOW_VIDEO else FOLLOW_AUDIO
        return follow(
            if (TextUtils.isEmpty(author.userType)) {
                USER_TOUTIAO
            } else {
                author.userType
            },
            author.userId,
            source,
            cancel,
            extraMap,
            callback
        )
    }

    /**
     * 关注
     */
    fun follow(
        userType: String,
        userId: String,
        followSource: String,
        cancel: Boolean,
        extraMap: Map<String, Any?>,
        callback: ((Boolean, Int?) -> Unit)? = null
    ): Boolean {
        // doFollow returns true once the request is sent, so the follow action is reported before
        // the server result is known.
        val doFollow = UgcUtil.doFollow(userType, userId, followSource, cancel, callback)
        if (doFollow) {
            MediaEvents.reportUgcAction("follow", cancel) { builder ->
                builder.put("author_id", userId)
                extraMap.forEach {
                    builder.put(it.key, it.value)
                }
            }
        }
        return doFollow
    }

    /**
     * 订阅
     */
    fun FeedItemModel.subscribe(
        cancel: Boolean,
        callback: ((Boolean) -> Unit)? = null
    ): Boolean {
        // Uses the item's own source and collectionId; the report carries only the action name and
        // cancel flag.
        val doSubscribe = UgcUtil.doSubscribe(
            source,
            collectionId,
            cancel,
            callback
        )
        if (doSubscribe) {
            MediaEvents.reportUgcAction("subscribe", cancel)
        }
        return doSubscribe
    }

    /**
     * PENDING and any other value besides FRIEND and FOLLOWING get the same fallback text.
     */
    fun getFollowStr(relation: Int): String {
        return CubeContext.getApplication().resources.getString(
            when (relation) {
                FRIEND -> R.string.uishell_author_friend
                FOLLOWING -> R.string.uishell_author_followed
                else -> R.string.uishell_author_see
            }
        )
    }

    /**
     * Suspends on ConfigRepo.dislike and returns its result whether or not it succeeded. The
     * report keys itemId as group_id for video and audio_id for anything else.
     */
    suspend fun FeedItemModel.uninteresting(): BaseResponse2<DislikeEntity> {
        val result = ConfigRepo.dislike(source, itemId)
        if (result.isSuccess) {
            MediaEvents.reportUgcAction("uninteresting") {
                it.put(if (mediaType == "video") "group_id" else "audio_id", itemId)
            }
        }
        return result
    }

    /**
     * The callback's Int is -2 when not logged in, -1 on a network failure, and otherwise the
     * server errno. When not logged in, it runs before this method returns. A return of true means
     * only that the request was sent.
     */
    fun doCollect(
        category: String,
        contentType: String,
        itemId: Long,
        cancel: Boolean,
        callback: ((Boolean, Int) -> Unit)? = null,
    ): Boolean {
        if (!GlobalData.isLogin) {
            loginRunnable?.run()
            callback?.invoke(false, -2)
            return false
        }
        val params = ArrayMap<String, Any?>()
        params["category_type"] = category
        params["item_type"] = contentType
        params["item_id"] = itemId
        params["cancel"] = if (cancel) 1 else 0
        params.asGetUrlParams(TAG)
        ApiServer.getInstance().server.collect(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe(object : NetObserver<BaseResponse2<Any>>() {

                override fun onSuccess(response: BaseResponse2<Any>) {
                    CubeLogger.d("UgcUtils", "collect(), onSuccess: ${response.msg}")
                    // The server msg is passed, so a 210006 error shows the server's own text when
                    // it is not empty.
                    val checkResponseValid = checkResponse(response.errno, response.msg)
                    if (checkResponseValid) {
                        // A toast appears only when adding; "music" items get the favorite text,
                        // all others the collect text. Removal is silent here.
                        if (!cancel) {
                            ToastUtils.show(
                                if (contentType == "music") {
                                    R.string.uishell_media_favorite_success
                                } else {
                                    R.string.uishell_media_collect_success
                                },
                                CubeContext.getApplication()
                            )
                        }
                        // The event carries the id as text, because setContent is given strings
                        // elsewhere in this object.
                        val id = itemId.toString()
                        GlobalData.notifyUgcEvent(
                            GlobalData.EventType.EVENT_TYPE_COLLECTION, if (cancel) UgcEvent.COLLECT_CANCEL.setContent(id)
                            else UgcEvent.COLLECT.setContent(id)
                        )
                    }
                    // Runs for both accepted and rejected responses, so callers can tell server
                    // error codes apart from the -1 and -2 local codes.
                    callback?.invoke(checkResponseValid, response.errno)
                }

                override fun onFailed(throwable: Throwable) {
                    CubeLogger.e("UgcUtils", "collect(), onFailed: ${throwable.message}")
                    callback?.invoke(false, -1)
                }

                override fun onAddDisposable(disposable: Disposable) {

                }

            })

        return true
    }
}
