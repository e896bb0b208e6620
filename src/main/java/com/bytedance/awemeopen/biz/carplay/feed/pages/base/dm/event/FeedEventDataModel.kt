/*
 * Builds analytics and performance events for a feed page and sends them through
 * IEventReportService, and first-frame costs through IPerformanceReportService. Companion
 * functions take every value as a parameter and need no page state. Instance methods work out
 * enter_from, play type and the young, listen and autoplay modes from the FeedViewModel given to
 * bindEventSource, so that call must come before any of them. The instance also keeps timing state
 * read with SystemClock.elapsedRealtime, in pairs that must be called in order: playTimeStart
 * before playTimeEnd, onEnterBackground before onEnterForeground, onStartVideoProjection before
 * onExitVideoProjection, and performanceStart before performanceEnd.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event

import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.event.FeedPerformanceEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.event.IEventReportService
import com.bytedance.awemeopen.common.service.performance.IPerformanceReportService
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.infra.base.log.AoLogger
import kotlin.math.max

/**
 * The companion's reporters build every field from their arguments and need no bound view model.
 * The instance holds per-page state: the enter method, play and background timers, projection
 * timers and the pending first-frame entity.
 */
open class FeedEventDataModel {
    companion object {
        /**
         * These are the enter_from values that fragmentNameToEnterFrom can return, and they are
         * sent unchanged as event fields.
         */
        const val HOMEPAGE_HOT = "homepage_hot"
        const val MY_FOND = "personal_homepage_like"
        const val MY_COLLECT = "personal_homepage_favorite"
        const val COMPILATION_PLAY = "compilation_play"
        const val LISTEN_VIDEO = "listen_video"
        const val OTHERS_HOMEPAGE = "others_homepage"

        const val TAG = "FeedEventSender"

        /**
         * Resolved once, on the first companion call that uses it. The instance declares its own
         * lazy field of the same name, which shadows this one inside instance methods.
         */
        private val eventService by lazy {
            AoServiceManager.get(IEventReportService::class.java)
        }

        /**
         * Sends a generic host event whose only field is play_type. The instance overload fills
         * playType from getPlayType().
         */
        fun hotIconShow(playType: String) {
            AoLogger.i(TAG, "hotIconShow: playType=$playType")
            eventService.reportHostEvent(
                "hot_icon_show",
                mapOf(
                    "play_type" to playType,
                ),
            )
        }

        fun hotListShow(
            position: String,
            showMethod: String,
            playType: String,
        ) {
            AoLogger.i(
                TAG,
                "hotListShow: position=$position, showMethod=$showMethod, playType=$playType",
            )
            eventService.reportHostEvent(
                "hot_list_show",
                mapOf(
                    "position" to position,
                    "show_method" to showMethod,
                    "play_type" to playType,
                ),
            )
        }

        /**
         * topicNumber is converted to a string because the host event map holds only string
         * values.
         */
        fun hotListTopicClick(
            position: String,
            topicNumber: Int,
            playType: String,
        ) {
            AoLogger.i(
                TAG,
                "hotListTopicClick: position=$position, " +
                    " topicNumber=$topicNumber, playType=$playType",
            )
            eventService.reportHostEvent(
                "hot_list_topic_click",
                mapOf(
                    "position" to position,
                    "topic_number" to topicNumber.toString(),
                    "play_type" to playType,
                ),
            )
        }

        /**
         * Follow sent from outside a feed page. aweme may be null: each id then falls back to "",
         * followStatus to false and the group source to "sdk". enterFrom is mapped from
         * fragmentName, so "fond" becomes "others_homepage".
         */
        fun follow(fragmentName: String, authorOpenId: String, aweme: Aweme?) {
            val enterFrom = fragmentNameToEnterFrom(fragmentName)
            val groupId = aweme?.aid ?: ""
            val hostGroupId = aweme?.extra?.ao_aweme_host_gid ?: ""
            val imprId = aweme?.logPb?.imprId ?: ""
            // Gson serializes only when aweme is non-null. A non-null aweme with a null logPb
            // still produces Gson's "null" text rather than "".
            val logPb = aweme?.let { GsonHolder.gson.toJson(it.logPb) } ?: ""
            // Reads author.isFollowing at call time, so the value sent depends on whether the
            // caller has already updated the model.
            val followStatus = aweme?.author?.isFollowing ?: false

            AoLogger.i(
                TAG,
                "follow: enterFrom=$enterFrom, authorOpenId=$authorOpenId, groupId=$groupId, " +
                    "hostGroupId=$hostGroupId, imprId=$imprId",
            )

            val hostRawData = getHostRawData(aweme)
            // Sends the fixed enter method "from_profile" and autoplay false. The instance follow
            // sends "from_group" and the live autoplay mode instead.
            eventService.reportFollow(
                enterFrom,
                authorOpenId,
                groupId,
                hostGroupId,
                imprId,
                logPb,
                followStatus,
                "from_profile",
                false,
                null,
                getPreviousPage(),
                getGroupSource(aweme),
                hostRawData,
            )
        }

        /**
         * Builds the same fields as follow, but reportFollowCancel takes authorOpenId after the
         * null argument rather than second, so keep this order when editing.
         */
        fun followCancel(fragmentName: String, authorOpenId: String, aweme: Aweme?) {
            val enterFrom = fragmentNameToEnterFrom(fragmentName)
            val groupId = aweme?.aid ?: ""
            val hostGroupId = aweme?.extra?.ao_aweme_host_gid ?: ""
            val imprId = aweme?.logPb?.imprId ?: ""
            val logPb = aweme?.let { GsonHolder.gson.toJson(it.logPb) } ?: ""
            val followStatus = aweme?.author?.isFollowing ?: false

            AoLogger.i(
                TAG,
                "followCancel: enterFrom=$enterFrom, authorOpenId=$authorOpenId, groupId=$groupId, " +
                    "hostGroupId=$hostGroupId, imprId=$imprId",
            )

            val hostRawData = getHostRawData(aweme)
            eventService.reportFollowCancel(
                enterFrom,
                groupId,
                hostGroupId,
                imprId,
                logPb,
                followStatus,
                "from_profile",
                false,
                null,
                authorOpenId,
                getPreviousPage(),
                getGroupSource(aweme),
                hostRawData,
            )
        }

        /**
         * 车玩自定义参数 汽车驾驶限制弹窗曝光事件埋点
         */
        fun drivingRestrictionPopup(popFrom: String, source: String = "douyin") {
            // Both keys go into a generic host event. source defaults to "douyin" when the caller
            // omits it.
            AoLogger.i(TAG, "drivingRestrictionPopup: popFrom=$popFrom, source=$source")
            eventService.reportHostEvent(
                "driving_restriction_pop_up",
                mapOf(
                    "pop_from" to popFrom,
                    "source" to source,
                ),
            )
        }

        /**
         * 车玩自定义参数 汽车驾驶限制弹窗点击事件埋点
         */
        fun drivingRestrictionClick(popFrom: String, content: String, source: String = "douyin") {
            // Like drivingRestrictionPopup, with an extra content field that identifies what was
            // clicked.
            AoLogger.i(
                TAG,
                "drivingRestrictionClick: popFrom=$popFrom, content=$content, source=$source",
            )
            eventService.reportHostEvent(
                "driving_restriction_click",
                mapOf(
                    "pop_from" to popFrom,
                    "content" to content,
                    "source" to source,
                ),
            )
        }

        /**
         * Delegates straight to the service without logging.
         */
        fun reportSDKOpen() {
            eventService.reportSDKOpen()
        }

        /**
         * reason defaults to "" so callers reporting success need not pass one.
         */
        fun switchDisplayResult(success: Boolean, reason: String = "") {
            AoLogger.i(
                TAG,
                "switchDisplayResult: success=$success, reason=$reason",
            )
            eventService.reportSwitchDisplayResult(success, reason)
        }

        /**
         * aweme is non-null here. The fourth argument is always an empty string, and the service
         * is looked up on each call instead of through the lazy field.
         */
        fun videoCardShow(aweme: Aweme, hostEnterFrom: String, cardType: String) {
            val groupId = aweme.aid
            val authorId = aweme.author?.openId ?: ""
            val imprId = aweme.logPb?.imprId ?: ""
            AoServiceManager.get(IEventReportService::class.java)
                .reportVideoCardShow(groupId, imprId, authorId, "", cardType, hostEnterFrom)
        }

        /**
         * Takes the same fields as videoCardShow and sends them as a click event.
         */
        fun videoCardClick(aweme: Aweme, hostEnterFrom: String, cardType: String) {
            val groupId = aweme.aid
            val authorId = aweme.author?.openId ?: ""
            val imprId = aweme.logPb?.imprId ?: ""
            AoServiceManager.get(IEventReportService::class.java)
                .reportVideoCardClick(groupId, imprId, authorId, "", cardType, hostEnterFrom)
        }

        /**
         * Returns "" when either the aweme or its hostRawData is null.
         */
        private fun getHostRawData(aweme: Aweme?) = aweme?.hostRawData ?: ""

        private fun getPreviousPage(): String {
            return ""
        }

        /**
         * Only a non-null aweme flagged isHostVideo gives "origin". Null and all other awemes give
         * "sdk".
         */
        private fun getGroupSource(aweme: Aweme?) = when {
            aweme == null -> "sdk"
            aweme.isHostVideo -> "origin"
            else -> "sdk"
        }

        /**
         * Called by onStartVideoProjection with success true. The reason is only logged here and
         * forwarded to the service.
         */
        fun videoProjectionResult(success: Boolean, reason: String = "") {
            AoLogger.i(
                TAG,
                "videoProjectionResult: success=$success, reason=$reason",
            )
            eventService.reportVideoProjectionResult(success, reason)
        }

        /**
         * Both values are millisecond spans measured on elapsedRealtime by onExitVideoProjection.
         */
        fun exitVideoProjection(duration: Long, playDuration: Long) {
            AoLogger.i(
                TAG,
                "exitVideoProjection: duration=$duration, playDuration=$playDuration",
            )
            eventService.reportExitVideoProjection(duration, playDuration)
        }

        /**
         * Several fragment names can share one value: "young" and "recommend" both give
         * "homepage_hot". Unknown names pass through unchanged, so "xyz" stays "xyz".
         */
        fun fragmentNameToEnterFrom(fragmentName: String): String {
            return when (fragmentName) {
                "young", "recommend" -> HOMEPAGE_HOT
                "myfond" -> MY_FOND
                "mycollect" -> MY_COLLECT
                "author", "article",
                "fond" -> OTHERS_HOMEPAGE

                "mixcollect" -> COMPILATION_PLAY
                "listen" -> LISTEN_VIDEO
                else -> fragmentName
            }
        }
    }

    private val eventService by lazy {
        AoServiceManager.get(IEventReportService::class.java)
    }

    /**
     * Counts performanceStart calls with "scroll_play" that arrive while an entity exists. Nothing
     * in this class resets it, so the count spans the instance's life.
     */
    private var scrollCount = 0
    /**
     * aid of the most recent aweme seen at position 0. onAwemeChanged compares against it so that
     * a repeat visit to the same top item is not flagged as first.
     */
    var lastFirstVideoAid: String? = null
    var lastPosition: Int? = null
    /**
     * Null until performanceStart creates it, and set back to null by performanceEnd after
     * reporting. A null value makes performanceEnd a no-op.
     */
    private var performanceEntity: FeedPerformanceEntity? = null

    /**
     * 是否首屏
     */
    var isFirstVideo: Boolean = false

    /**
     * Set from outside and sent as 1 or 0 through screenClearFlag.
     */
    var isScreenClearPage: Boolean = false
    /**
     * elapsedRealtime at the current play's start. A value of 0 means no play is being timed;
     * playTimeEnd resets it to 0.
     */
    private var playStartTime = 0L
    /**
     * Start of the open background interval, or 0 when no interval is being timed.
     */
    private var backgroundStartTime = 0L
    /**
     * Background time summed over intervals within one play. playTimeEnd clears it after reading.
     */
    private var backgroundDuration = 0L
    private var isBackground = false

    /**
     * lateinit: any instance method that reads this before bindEventSource throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedViewModel: FeedViewModel<*>

    /**
     * Set by slideStart, clickStart and autoStart. It is sent with the play, finish, play-time,
     * dislike and report events, and starts as "click".
     */
    private var enterMethod = "click"
    /**
     * elapsedRealtime at which projection started. A value of 0 means no projection is active, and
     * onExitVideoProjection then does nothing.
     */
    private var videoProjectionStartTime = 0L
    /**
     * Play time that overlaps the active projection, summed by computeVideoProjectionPlayDuration.
     */
    private var videoProjectionPlayDuration = 0L
    /**
     * Time of the last projection play-time sum. It stops the same play segment from being counted
     * twice.
     */
    private var lastComputeVideoProjectionPlayDurationTime = 0L

    private fun getEnterFrom() = fragmentNameToEnterFrom(feedViewModel.feedConfig.fragmentName)

    fun getPlayType(): String {
        return if (isListenMode()) {
            "listen"
        } else {
            "watch"
        }
    }

    /**
     * Only the others_homepage page sends a from group id. All other pages send "".
     */
    private fun getFromGroupId(enterFrom: String): String {
        return if (enterFrom == OTHERS_HOMEPAGE) {
            feedViewModel.fromGroupId()
        } else {
            ""
        }
    }

    fun hotIconShow() {
        hotIconShow(getPlayType())
    }

    fun hotListShow(position: String, showMethod: String) {
        hotListShow(position, showMethod, getPlayType())
    }

    fun hotListTopicClick(position: String, topicNumber: Int) {
        hotListTopicClick(position, topicNumber, getPlayType())
    }

    /**
     * Report event for an aweme. It sends the current enterMethod and the derived group source.
     */
    fun report(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        // Serialized without a try/catch, unlike clickCommentBtn, so a Gson exception reaches the
        // caller.
        val logPb = GsonHolder.gson.toJson(aweme.logPb)

        val isFollowing = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "report: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )
        val hostRawData = getHostRawData(aweme)
        eventService.reportReport(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isFollowing,
            enterMethod,
            null,
            hostRawData,
            getGroupSource(aweme),
            getPreviousPage(),
        )
    }

    /**
     * Like event. Young-mode pages send the shorter teen event, with no logPb, follow status or
     * play type.
     */
    fun like(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val followStatus = aweme.author?.isFollowing ?: false
        val playType = getPlayType()

        AoLogger.i(
            TAG,
            "like: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, playType=$playType",
        )
        if (isYoungMode()) {
            eventService.reportTeenLike(
                enterFrom,
                authorId,
                groupId,
                hostGroupId,
                imprId,
                getFromGroupId(enterFrom),
            )
        } else {
            val hostRawData = getHostRawData(aweme)
            // The sixth argument is a fixed empty string, and autoplay is read live from the view
            // model.
            eventService.reportLike(
                enterFrom,
                groupId,
                hostGroupId,
                imprId,
                logPb,
                "",
                followStatus,
                isAutoplayMode(),
                null,
                hostRawData,
                authorId,
                getPreviousPage(),
                getGroupSource(aweme),
                playType,
            )
        }
    }

    /**
     * Mirrors like: the teen cancel event in young mode, otherwise the full cancel event with play
     * type.
     */
    fun likeCancel(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val followStatus = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "likeCancel: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )

        if (isYoungMode()) {
            eventService.reportTeenLikeCancel(
                enterFrom,
                authorId,
                groupId,
                hostGroupId,
                imprId,
                getFromGroupId(enterFrom),
            )
        } else {
            val hostRawData = getHostRawData(aweme)
            eventService.reportLikeCancel(
                enterFrom,
                groupId,
                hostGroupId,
                imprId,
                logPb,
                followStatus,
                isAutoplayMode(),
                null,
                hostRawData,
                authorId,
                getPreviousPage(),
                getGroupSource(aweme), getPlayType(),
            )
        }
    }

    /**
     * Feed-page follow. It differs from the companion follow by sending "from_group", the current
     * autoplay mode and a host group id from getHostGroupId.
     */
    fun follow(aweme: Aweme) {
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val enterFrom = getEnterFrom()
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val followStatus = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "follow: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )

        val autoplay = isAutoplayMode()
        val hostRawData = getHostRawData(aweme)
        eventService.reportFollow(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            followStatus,
            "from_group",
            autoplay,
            null,
            getPreviousPage(),
            getGroupSource(aweme),
            hostRawData,
        )
    }

    /**
     * Feed-page follow cancel. As in the companion version, authorId comes after the null
     * argument.
     */
    fun followCancel(aweme: Aweme) {
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val enterFrom = getEnterFrom()
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val followStatus = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "followCancel: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )

        val autoplay = isAutoplayMode()
        val hostRawData = getHostRawData(aweme)
        eventService.reportFollowCancel(
            enterFrom,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            followStatus,
            "from_group",
            autoplay,
            null,
            authorId,
            getPreviousPage(),
            getGroupSource(aweme),
            hostRawData,
        )
    }

    /**
     * Favorite event. It is logged as "favorite", and hostGroupId goes before authorId in the
     * service call.
     */
    fun collect(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val playType = getPlayType()

        AoLogger.i(
            TAG,
            "favorite: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, playType=$playType",
        )
        eventService.reportFavorite(enterFrom, groupId, hostGroupId, authorId, imprId, playType)
    }

    /**
     * Cancel-favorite event with the same argument order as collect.
     */
    fun cancelCollect(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val playType = getPlayType()

        AoLogger.i(
            TAG,
            "cancelfavorite: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, playType=$playType",
        )
        eventService.reportCancelFavorite(
            enterFrom,
            groupId,
            hostGroupId,
            authorId,
            imprId,
            playType,
        )
    }

    /**
     * mixId falls back to "" when the aweme has no mixInfo.
     */
    fun compilationBarClick(aweme: Aweme, compilationType: String) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val mixId = aweme.mixInfo?.mixId ?: ""
        eventService.reportCompilationBarClick(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            mixId,
            compilationType,
        )
    }

    /**
     * Takes the same fields as compilationBarClick and sends them for choosing a video inside a
     * compilation.
     */
    fun compilationSelectVideoClick(aweme: Aweme, compilationType: String) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val mixId = aweme.mixInfo?.mixId ?: ""
        eventService.reportCompilationSelectVideoClick(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            mixId,
            compilationType,
        )
    }

    /**
     * Play-start event. Young mode sends the teen play event. Otherwise it sends the full event
     * with play type, host enter info, the screen-clear flag and the enterMethod set by the last
     * slide, click or auto start.
     */
    fun videoPlay(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val fromGroupId = getFromGroupId(enterFrom)

        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val followStatus = aweme.author?.isFollowing ?: false
        val autoplay = isAutoplayMode()
        val playType = getPlayType()
        val hostEnterFrom = feedViewModel.hostEnterFrom()
        val enterType = feedViewModel.enterType()

        AoLogger.i(
            TAG,
            "videoPlay: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, fromGroupId=$fromGroupId," +
                "autoplay=$autoplay, isBackground=$isBackground, " +
                "enterMethod=$enterMethod, playType=$playType, nickname=${aweme.author?.nickname}, " +
                "desc=${aweme.desc}, hostEnterFrom=$hostEnterFrom, enterType=$enterType, isScreenClear=$isScreenClearPage",
        )
        if (isYoungMode()) {
            eventService.reportTeenagerVideoPlay(
                enterFrom,
                authorId,
                groupId,
                hostGroupId,
                imprId,
                fromGroupId,
                autoplay,
            )
        } else {
            // The single-page flag is always false for this feed event.
            val isEnterFromSinglePage = false
            // Carries whether the app was in the background when playback began, not a duration.
            val listenBackgroundPlayDuration = isBackground
            val previousPage = getPreviousPage()
            val groupSource = getGroupSource(aweme)
            val isScreenClear = screenClearFlag()
            // Series awemes are tagged "shortplay". All others send "".
            val source = if (aweme.isSeries()) "shortplay" else ""

            eventService.reportVideoPlay(
                enterFrom,
                groupId,
                hostGroupId,
                imprId,
                fromGroupId,
                logPb,
                followStatus,
                "detail",
                isEnterFromSinglePage,
                false,
                autoplay,
                null,
                false,
                listenBackgroundPlayDuration,
                enterMethod,
                playType,
                null,
                previousPage,
                groupSource,
                authorId,
                hostEnterFrom,
                enterType,
                isScreenClear,
                source,
            )
        }
    }

    /**
     * Play-finish event. It follows videoPlay's young and normal split but sends no logPb or
     * follow status.
     */
    fun videoPlayFinish(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val fromGroupId = getFromGroupId(enterFrom)
        val autoplay = isAutoplayMode()
        val playType = getPlayType()
        val hostEnterFrom = feedViewModel.hostEnterFrom()
        val enterType = feedViewModel.enterType()

        AoLogger.i(
            TAG,
            "videoPlayFinish: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, " +
                "fromGroupId=$fromGroupId, autoplay=$autoplay, playType=$playType, " +
                "nickname=${aweme.author?.nickname}, desc=${aweme.desc}, hostEnterFrom=$hostEnterFrom, " +
                "enterType=$enterType, , isScreenClear=$isScreenClearPage",
        )

        if (isYoungMode()) {
            eventService.reportTeenVideoPlayFinish(
                enterFrom,
                authorId,
                groupId,
                hostGroupId,
                imprId,
                fromGroupId,
                autoplay,
            )
        } else {
            // Always false here, unlike videoPlay, which passes the current background flag.
            val listenBackgroundPlayDuration = false
            val previousPage = getPreviousPage()
            val groupSource = getGroupSource(aweme)
            val isScreenClear = screenClearFlag()
            val source = if (aweme.isSeries()) "shortplay" else ""

            eventService.reportVideoPlayFinish(
                enterFrom,
                groupId,
                hostGroupId,
                imprId,
                fromGroupId,
                listenBackgroundPlayDuration,
                autoplay,
                enterMethod,
                playType,
                null,
                authorId,
                previousPage,
                groupSource,
                hostEnterFrom,
                enterType,
                isScreenClear,
                source,
            )
        }
    }

    /**
     * The next play events will carry "slide" until another start method changes it.
     */
    fun slideStart() {
        enterMethod = "slide"
    }

    fun clickStart() {
        enterMethod = "click"
    }

    fun autoStart() {
        enterMethod = "auto"
    }

    /**
     * Comment-button click. It carries the group source and raw host data, but not enterMethod.
     */
    fun clickCommentBtn(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""

        // This is the only serialization in the class wrapped in try/catch. A failure sends ""
        // rather than throwing.
        val logPb = try {
            GsonHolder.gson.toJson(aweme.logPb)
        } catch (e: Exception) {
            ""
        }
        val isFollowing = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "clickCommentBtn: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )

        val hostRawData = getHostRawData(aweme)
        val previousPage = getPreviousPage()
        val groupSource = getGroupSource(aweme)
        eventService.reportClickCommentButton(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isFollowing,
            null,
            hostRawData,
            groupSource,
            previousPage,
        )
    }

    /**
     * Dislike event. It sends the current enterMethod with the group source.
     */
    fun dislike(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val isFollowing = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "dislike: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )

        val hostRawData = getHostRawData(aweme)
        val previousPage = getPreviousPage()
        val groupSource = getGroupSource(aweme)
        eventService.reportDislike(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isFollowing,
            groupSource,
            enterMethod,
            null,
            hostRawData,
            previousPage,
        )
    }

    /**
     * Listen pages never record first-frame data, so reset, start and end all return early on
     * them.
     */
    fun performanceReset() {
        if (isListenMode()) {
            // 听模式不统计
            return
        }
        performanceEntity?.reset()
    }

    fun performanceStart(
        firstFrameFrom: String,
        startTime: Long = System.currentTimeMillis(),
    ) {
        if (isListenMode()) {
            // 听模式不统计
            return
        }
        // If an entity already exists, only a "scroll_play" start can replace its time and source,
        // and only from the second such call onward. The post-increment makes the first call see
        // 0. For example, calls 1 and 2 with scroll_play leave the first time in place, and call 3
        // overwrites it.
        performanceEntity?.apply {
            if (firstFrameFrom == "scroll_play") {
                if (scrollCount++ > 0) {
                    this.startTime = startTime
                    this.firstFrameFrom = firstFrameFrom
                }
            }
            // 其他情况都用第一次进入时间
            return
        }
        performanceEntity = FeedPerformanceEntity(
            firstFrameFrom = firstFrameFrom,
            startTime = startTime,
        )
    }

    fun performanceEnd(aweme: Aweme) {
        if (isListenMode()) {
            // 听模式不统计
            return
        }
        // Runs only when performanceStart left an entity. processFirstFrameCost is called before
        // firstFrameCost is read, and the position comes from the view model's current index at
        // report time.
        performanceEntity?.apply {
            val position = feedViewModel.currentIndex()
            processFirstFrameCost()
            val enterFrom = getEnterFrom()
            val firstFrameFrom = firstFrameFrom
            val firstFrameCost = firstFrameCost
            // The this@ label reads the outer class field, not anything in scope on the entity,
            // and turns it into 1 or 0 for the report.
            val isFirstVideo = if (this@FeedEventDataModel.isFirstVideo) 1 else 0
            val authorId = aweme.author?.openId ?: ""
            val groupId = aweme.aid
            val imprId = aweme.logPb?.imprId ?: ""
            val fromGroupId = getFromGroupId(enterFrom)
            AoLogger.i(
                TAG,
                "reportFirstFrame: enterFrom=$enterFrom, firstFrameFrom=$firstFrameFrom, firstFrameCost=$firstFrameCost, " +
                    "isFirstVideo=$isFirstVideo, position=$position, authorId=$authorId, groupId=$groupId, imprId=$imprId, fromGroupId=$fromGroupId",
            )
            AoServiceManager.get(IPerformanceReportService::class.java).reportFirstFrame(
                enterFrom,
                firstFrameFrom,
                firstFrameCost,
                isFirstVideo,
                position,
                authorId,
                groupId,
                imprId,
                fromGroupId,
            )
            // Clearing the entity means each start yields at most one first-frame report. A later
            // end with no new start does nothing.
            this@FeedEventDataModel.performanceEntity = null
        }
    }

    /**
     * Marks the current video as first only at position 0, and only when its aid differs from the
     * last one seen there. For example, aid a at 0 gives true, a again at 0 gives false, any aid
     * at 3 gives false, and aid b at 0 gives true.
     */
    fun onAwemeChanged(aweme: Aweme, position: Int) {
        isFirstVideo = if (position == 0) {
            lastFirstVideoAid != aweme.aid
        } else {
            false
        }

        if (position == 0) {
            lastFirstVideoAid = aweme.aid
        }

        // Sends the page info on every change, including when isFirstVideo is false.
        eventService.setCurrentPageInfo(getEnterFrom(), aweme, isFirstVideo)
    }

    fun autoPlaySwitch(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val isAutoplay = isAutoplayMode()
        val playType = getPlayType()

        AoLogger.i(
            TAG,
            "autoPlaySwitch: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, isAutoplay=$isAutoplay, playType=$playType",
        )

        // ao_group_source falls back to 0 when it is null.
        eventService.reportAutoPlaySwitch(
            groupId,
            hostGroupId,
            imprId,
            logPb,
            playType,
            isAutoplayMode(),
            aweme.extra.ao_group_source ?: 0,
        )
    }

    /**
     * click_watch is sent as a generic host event with four string fields.
     */
    fun clickWatch(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val imprId = aweme.logPb?.imprId ?: ""
        AoLogger.i(
            TAG,
            "clickWatch enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, imprId=$imprId",
        )
        val params = mapOf(
            "enter_from" to enterFrom,
            "author_openid" to authorId,
            "group_id" to groupId,
            "impr_id" to imprId,
        )
        eventService.reportHostEvent("click_watch", params)
    }

    /**
     * Takes the same fields as clickWatch and sends them under click_listen.
     */
    fun clickListen(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val imprId = aweme.logPb?.imprId ?: ""
        AoLogger.i(
            TAG,
            "clickListen enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, imprId=$imprId",
        )
        val params = mapOf(
            "enter_from" to enterFrom,
            "author_openid" to authorId,
            "group_id" to groupId,
            "impr_id" to imprId,
        )
        eventService.reportHostEvent("click_listen", params)
    }

    /**
     * Sends the event with an empty parameter map.
     */
    fun playListClick() {
        AoLogger.i(
            TAG,
            "play_list_click",
        )
        eventService.reportHostEvent("play_list_click", emptyMap())
    }

    fun clickTransLayer(aweme: Aweme) {
        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)

        val isFollowing = aweme.author?.isFollowing ?: false

        AoLogger.i(
            TAG,
            "clickTransLayer: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )
        val hostRawData = getHostRawData(aweme)
        val previousPage = getPreviousPage()
        val groupSource = getGroupSource(aweme)
        // The two float arguments are always 0f from this method.
        eventService.reportClickTransLayer(
            enterFrom,
            authorId,
            groupId,
            hostGroupId,
            imprId,
            logPb,
            isFollowing,
            null,
            0f,
            0f,
            groupSource,
            previousPage,
            hostRawData,
        )
    }

    /**
     * Multi-speed event. The duration comes from DurationHelper and is converted to Long; no
     * enter_from is sent.
     */
    fun clickMultiSpeedSwitch(aweme: Aweme, speed: Float) {
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""

        AoLogger.i(
            TAG,
            "clickMultiSpeedSwitch: authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId",
        )
        eventService.reportMultiSpeedSwitch(
            authorId,
            groupId,
            imprId,
            speed,
            DurationHelper.INSTANCE.getDuration(aweme).toLong(),
        )
    }

    /**
     * Enters the author's profile. The local enterMethod shadows the field and is mapped from
     * clickLoc, so the slide, click or auto value is not used here.
     */
    fun enterPersonalDetail(aweme: Aweme, clickLoc: String) {
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val isFollowing = aweme.author?.isFollowing ?: false

        val enterFrom = getEnterFrom()
        val enterMethod = clickLocToEnterMethod(clickLoc)
        AoLogger.i(
            TAG,
            "enterPersonalDetail: enterFrom=$enterFrom, " +
                " enterMethod=$enterMethod, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, toUserId=$authorId, imprId=$imprId",
        )

        val hostRawData = getHostRawData(aweme)
        val previousPage = getPreviousPage()
        val groupSource = getGroupSource(aweme)
        eventService.reportEnterPersonalDetail(
            enterFrom,
            enterMethod,
            groupId,
            hostGroupId,
            authorId,
            imprId,
            logPb,
            isFollowing,
            "",
            null,
            hostRawData,
            authorId,
            previousPage,
            groupSource,
        )
    }

    /**
     * Only records the timers and logs. No event is sent until playTimeEnd.
     */
    fun playTimeStart(aweme: Aweme) {
        val now = SystemClock.elapsedRealtime()
        playStartTime = now
        // If the play starts while the app is already backgrounded, background timing begins at
        // the same instant. Otherwise it waits for onEnterBackground.
        backgroundStartTime = if (!isBackground) {
            0L
        } else {
            now
        }

        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val fromGroupId = getFromGroupId(enterFrom)

        AoLogger.i(
            TAG,
            "videoPlayStart: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, imprId=$imprId, fromGroupId=$fromGroupId, " +
                "nickname=${aweme.author?.nickname}, desc=${aweme.desc}",
        )
    }

    /**
     * Measures the play on elapsedRealtime and sends the play-time event. A call with no matching
     * playTimeStart gives duration 0 and returns before any event is sent.
     */
    fun playTimeEnd(aweme: Aweme) {
        val timeNow = SystemClock.elapsedRealtime()
        val playDuration = if (playStartTime == 0L) {
            0L
        } else {
            timeNow - playStartTime
        }
        // Must run before playStartTime is cleared, because computeVideoProjectionPlayDuration
        // returns early when playStartTime is 0.
        computeVideoProjectionPlayDuration()
        playStartTime = 0L

        if (playDuration == 0L) {
            return
        }

        val enterFrom = getEnterFrom()
        val authorId = aweme.author?.openId ?: ""
        val groupId = aweme.aid
        val hostGroupId = getHostGroupId(aweme)
        val imprId = aweme.logPb?.imprId ?: ""
        val fromGroupId = getFromGroupId(enterFrom)
        val logPb = GsonHolder.gson.toJson(aweme.logPb)
        val followStatus = aweme.author?.isFollowing ?: false
        val isAutoplay = isAutoplayMode()
        val hostEnterFrom = feedViewModel.hostEnterFrom()
        val enterType = feedViewModel.enterType()

        // Background time counts only on listen pages. If the app is still backgrounded, the open
        // interval is closed at timeNow. For example, a play that starts in the foreground, goes
        // to the background at 5000 and ends at 9000 reports 4000.
        val backgroundDuration = if (isListenMode()) {
            if (isBackground) {
                computeBackgroundDuration(timeNow)
            }
            this.backgroundDuration
        } else {
            0L
        }

        // Both timers are cleared even on non-listen pages, so background time never carries into
        // the next play. With backgroundStartTime at 0, a later onEnterForeground adds nothing.
        backgroundStartTime = 0L
        this@FeedEventDataModel.backgroundDuration = 0L

        val playType = getPlayType()

        AoLogger.i(
            TAG,
            "playTimeEnd: enterFrom=$enterFrom, authorOpenId=$authorId, groupId=$groupId, " +
                "hostGroupId=$hostGroupId, duration=$playDuration, imprId=$imprId, fromGroupId=$fromGroupId, " +
                "autoplay=$isAutoplay, backgroundDuration=$backgroundDuration, enterMethod=$enterMethod, " +
                "playType=$playType, nickname=${aweme.author?.nickname}, desc=${aweme.desc}, " +
                "hostEnterFrom=$hostEnterFrom, enterType=$enterType , isScreenClear=$isScreenClearPage",
        )

        // Young mode sends the teen play-time event without background duration, play type or
        // enter method.
        if (isYoungMode()) {
            eventService.reportTeenPlayTime(
                enterFrom,
                authorId,
                groupId,
                hostGroupId,
                imprId,
                playDuration,
                fromGroupId,
                isAutoplay,
            )
        } else {
            val isEnterFromSinglePage = false
            val previousPage = getPreviousPage()
            val groupSource = getGroupSource(aweme)
            val isScreenClear = screenClearFlag()
            val source = if (aweme.isSeries()) "shortplay" else ""

            eventService.reportPlayTime(
                enterFrom,
                groupId,
                hostGroupId,
                playDuration,
                imprId,
                fromGroupId,
                logPb,
                followStatus,
                isAutoplay,
                null,
                isEnterFromSinglePage,
                backgroundDuration,
                enterMethod,
                playType,
                null,
                previousPage,
                groupSource,
                authorId,
                hostEnterFrom,
                enterType,
                isScreenClear,
                source,
            )
        }
    }

    /**
     * Forwards the click type to the service after logging it.
     */
    fun reportScreenClearClick(clickType: String) {
        AoLogger.i(TAG, "reportScreenClearClick: clickType=$clickType")
        eventService.reportScreenClearClick(clickType)
    }

    /**
     * A second call before onEnterForeground moves the start to the later time.
     */
    fun onEnterBackground() {
        isBackground = true
        backgroundStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Adds the finished interval, then stops timing. If playTimeEnd already cleared
     * backgroundStartTime, nothing is added.
     */
    fun onEnterForeground() {
        computeBackgroundDuration(SystemClock.elapsedRealtime())
        isBackground = false
        backgroundStartTime = 0L
    }

    /**
     * Adds now minus the start only when an interval is open. For example, start 2000 and now 5000
     * add 3000. It does not clear backgroundStartTime; its callers do.
     */
    private fun computeBackgroundDuration(now: Long) {
        backgroundDuration += if (backgroundStartTime > 0L) {
            now - backgroundStartTime
        } else {
            0L
        }
    }

    /**
     * Starts a new projection session by clearing the earlier sums, then reports success through
     * the companion.
     */
    fun onStartVideoProjection(position: Int, count: Int) {
        videoProjectionStartTime = SystemClock.elapsedRealtime()
        videoProjectionPlayDuration = 0L
        lastComputeVideoProjectionPlayDurationTime = 0L
        videoProjectionResult(true)
    }

    /**
     * The reported duration covers the whole projection. The final call to
     * computeVideoProjectionPlayDuration adds the play time still running before the totals are
     * sent and cleared.
     */
    fun onExitVideoProjection() {
        if (videoProjectionStartTime <= 0L) {
            return
        }
        val duration = SystemClock.elapsedRealtime() - videoProjectionStartTime
        computeVideoProjectionPlayDuration()
        exitVideoProjection(duration, videoProjectionPlayDuration)
        videoProjectionStartTime = 0L
        videoProjectionPlayDuration = 0L
        lastComputeVideoProjectionPlayDurationTime = 0L
    }

    /**
     * Adds the play time since the later of the play start and the projection start, at most once
     * per such start pair. For example, a projection at 10000 and a play from 12000 to 15000 add
     * 3000 and set the last time to 15000. An exit at 16000 adds nothing because the play has
     * ended.
     */
    private fun computeVideoProjectionPlayDuration() {
        if (playStartTime <= 0L) {
            // 播放未开始
            return
        }
        if (videoProjectionStartTime <= 0L) {
            // 投屏未开始
            return
        }
        val latestTime = max(playStartTime, videoProjectionStartTime)
        // After a sum, the last time is at or past both starts, so a second call for the same
        // segment returns here. Only a newer play or projection start lets time be added again.
        if (latestTime < lastComputeVideoProjectionPlayDurationTime) {
            // 如果开始时间在上次计算之前, 无需再计算
            return
        }
        val now = SystemClock.elapsedRealtime()
        videoProjectionPlayDuration += (now - latestTime)
        lastComputeVideoProjectionPlayDurationTime = now
    }

    /**
     * "head" maps to "click_head" and "title" to "click_name". Any other location gives "".
     */
    private fun clickLocToEnterMethod(clickLoc: String): String {
        return when (clickLoc) {
            "head" -> "click_head"
            "title" -> "click_name"
            else -> ""
        }
    }

    /**
     * Must be called before any instance method that reads feedViewModel.
     */
    fun bindEventSource(viewModel: FeedViewModel<*>) {
        this@FeedEventDataModel.feedViewModel = viewModel
    }

    private fun isAutoplayMode() = feedViewModel.autoplayDataModel.isAutoplayMode()

    private fun isListenMode() = feedViewModel.feedConfig.isListenPage

    private fun isYoungMode() = feedViewModel.feedConfig.isYoungModePage

    /**
     * Uses ao_aweme_host_gid when it is non-empty. Otherwise it falls back to the aid only when
     * that aid equals the view model's fromGroupId. For example, with an empty gid, fromGroupId
     * "7" and aid "7" give "7", while aid "8" gives "".
     */
    private fun getHostGroupId(aweme: Aweme): String {
        val hostGroupId: String? = aweme.extra.ao_aweme_host_gid
        return if (TextUtils.isEmpty(hostGroupId)) {
            if (feedViewModel.fromGroupId() == aweme.aid) aweme.aid else null
        } else {
            hostGroupId
        }.orEmpty()
    }

    private fun screenClearFlag() = if (isScreenClearPage) 1 else 0
}
