/*
 * Sends paired start and end playback analytics events for the media played through the wrapped
 * player. reportPlay records the item's id, source, type, duration and payment level, plus the
 * current list's report fields, in the nextOver fields and sends a play event. reportOver later
 * builds the matching over event from that record and from consumption metrics, then resets the
 * metrics. The event field switches between play and over kinds, so a second call of the same kind
 * is dropped and each play gets at most one over. Report fields come from the selected media list
 * and from updateReportInfo and updateSceneInfo, and a completion state triggers an automatic over
 * report.
 */
package com.bytedance.auto.lite20.uishell.play.report

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.getGroupPaymentLevel
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.data.isSodaMedia
import com.bytedance.auto.lite20.uishell.mediaplay.MediaListByRepo
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateCompletion
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

class PlayReporter(
    private val scope: CoroutineScope,
    private val playWrapper: IPlayWrapper
) {

    /**
     * Play and over events, each in a manual and an auto form; eventName is the name sent to the
     * logger and isAuto is true only for the two auto forms.
     */
    enum class PlayEvent {
        EVENT_VIDEO_PLAY(),
        EVENT_VIDEO_OVER(),
        EVENT_VIDEO_PLAY_AUTO(),
        EVENT_VIDEO_OVER_AUTO();

        val eventName: String
            get() {
                return when (this) {
                    EVENT_VIDEO_PLAY -> "video_play"
                    EVENT_VIDEO_OVER -> "video_over"
                    EVENT_VIDEO_PLAY_AUTO -> "video_play_auto"
                    EVENT_VIDEO_OVER_AUTO -> "video_over_auto"
                }
            }

        val isAuto: Boolean
            get() {
                return when (this) {
                    EVENT_VIDEO_PLAY -> false
                    EVENT_VIDEO_PLAY_AUTO -> true
                    EVENT_VIDEO_OVER -> false
                    EVENT_VIDEO_OVER_AUTO -> true
                }
            }
    }

    companion object {
        /**
         * Sent in place of any missing field, and also used as the "nothing marked" value for
         * markedPlayEnterFrom.
         */
        const val DEFAULT_UNDEFINED_VALUE: String = "NULL"
        private const val TAG = "PlayReporter"

        private const val KEY_ID = "group_id"
        private const val KEY_MEDIA_TYPE = "media_type"
        private const val KEY_ENTER_FROM = "enter_from"
        private const val KEY_PAGE_NAME = "page_name"
        private const val KEY_CATEGORY_NAME = "category_name"

        private const val KEY_SOURCE = "source"
        private const val KEY_DURATION = "duration"
        private const val KEY_PLAY_BACKGROUND = "play_background"
        private const val KEY_RESOLUTION = "resolution"
        private const val KEY_SPEED = "speed"

        private const val KEY_PCT = "pct"

        private const val KEY_POSITION = "position"

        private const val KEY_ROOT_GID = "root_gid"
        private const val KEY_AUDIO_ID = "audio_id"
        private const val KEY_MUSIC_PLAY_MODE = "music_play_mode"

        private const val MAX_PCT = 100
    }

    /**
     * Supplies duration, pct, resolution, speed and background time for over events; it is bound
     * to the player in init and reset after each over report.
     */
    private val mediaConsumeDetail = PlayConsumeDetail(scope)
    private val sodaPlayConsumer = SodaPlayConsumer(scope)
    /**
     * Report fields of the currently selected media list, kept in insertion order; fieldOf reads
     * it, scene_info is taken from it, and it is cleared whenever a list with a different id is
     * selected.
     */
    private val currentReportInfoMap = LinkedHashMap<String, Any>()
    /**
     * Report fields are reloaded only when a list with a different id is selected, so selecting
     * the same list again keeps entries added through updateReportInfo and updateSceneInfo.
     */
    private var currentMediaListId: String? = ""

    //  下一次播放是否为自动播放
    private var nextPlayIsAuto = true

    //  记录下一次播放enter from
    private var markedPlayEnterFrom = DEFAULT_UNDEFINED_VALUE

    //  记录每次播放，一定有一次上报，埋点用
    private var event = PlayEvent.EVENT_VIDEO_OVER

    /**
     * Item id of the first entry of the latest non-empty list; it is sent as root_gid on auto
     * events, and an empty list update leaves it unchanged.
     */
    private var rootGid = ""

    //  记录如果出现over 使用上次开始的信息
    private var nextOverEnterFrom = DEFAULT_UNDEFINED_VALUE
    private var nextOverPageName = DEFAULT_UNDEFINED_VALUE
    private var nextOverCategoryName = DEFAULT_UNDEFINED_VALUE
    private var nextOverRootGid: String = DEFAULT_UNDEFINED_VALUE
    private var nextOverMediaId: String = DEFAULT_UNDEFINED_VALUE
    private var nextOverSource = DEFAULT_UNDEFINED_VALUE
    private var nextOverMediaType = DEFAULT_UNDEFINED_VALUE
    /**
     * Held in seconds and multiplied by 1000 when reported.
     */
    private var nextOverOriginalDuration = 0
    private var nextOverGroupPayLevel: String = DEFAULT_UNDEFINED_VALUE
    private var nextPlayIsManual = false

    /**
     * These read the current list's report fields and return "NULL" when a key is absent.
     */
    private val categoryName: String
        get() = fieldOf(KEY_CATEGORY_NAME)
    private val enterFrom: String
        get() = fieldOf(KEY_ENTER_FROM)
    private val pageName: String
        get() = fieldOf(KEY_PAGE_NAME)

    /**
     * Registered with the wrapper in init, so the wrapper drives list tracking and completion
     * reports.
     */
    private val playCallback: IPlayCallback = object : IPlayCallback {
        override fun onListUpdate(
            list: List<FeedItemModel>,
            thisLoadList: List<FeedItemModel>,
            indexCorrector: (Int) -> Int
        ) {
            if (list.isNotEmpty()) {
                rootGid = list.getOrNull(0)?.itemId ?: ""
                CubeLogger.d(TAG, "onListUpdate rootGid $rootGid")
            }
        }

        override fun onMediaListSelected(mediaList: IMediaList) {
            val mediaListId = mediaList.id
            if (currentMediaListId != mediaListId) {
                currentMediaListId = mediaListId
                currentReportInfoMap.clear()
                // Only MediaListByRepo provides report fields; for any other list the map stays
                // empty, so every field falls back to "NULL".
                if (mediaList is MediaListByRepo) {
                    updateReportInfo(mediaList.getReportInfo())
                }
            }
        }

        override fun onPlayStateChange(oldState: PlayState, newState: PlayState) {
            // Completion passes true, so the over event reports pct as 100 rather than the
            // measured value.
            if (newState is PlayStateCompletion) {
                reportOver(true)
            }
        }
    }

    init {
        playWrapper.registerCallback(playCallback)
        mediaConsumeDetail.bindPlayer(playWrapper)
        // The soda consumer is bound only when the wrapper plays audio.
        if (playWrapper.isAudio) {
            sodaPlayConsumer.bindPlayer(playWrapper)
        }
    }

    /**
     * Any stored value is turned into text with toString.
     */
    private fun fieldOf(key: String): String {
        return currentReportInfoMap[key]?.toString() ?: DEFAULT_UNDEFINED_VALUE
    }

    /**
     * Used only for the debug log; for example {a=1, b=2} becomes "{\n\ta: 1\n\tb: 2\n}".
     */
    private fun printable(map: Map<String, Any>): String {
        val content =
            map.entries.map { entry -> "\t${entry.key}: ${entry.value}\n" }.fold("{\n") { acc, entry ->
                acc + entry
            } + "}"
        return content
    }

    /**
     * Logs the event first, then copies each entry into the logger's params in map order.
     */
    private fun report(map: Map<String, Any>, event: String) {
        CubeLogger.d(TAG, "$TAG:\nEvent: $event\nParams: ${printable(map)}")
        CubeAppLogger.report2(event) { params ->
            map.forEach {
                params.put(it.key, it.value)
            }
        }
    }

    /**
     * reportPlay sets the flag back to true, so this affects only the next play event.
     */
    fun markNextPlayNotAuto() {
        nextPlayIsAuto = false
    }

    /**
     * The default false covers manual stops; only the completion callback passes true.
     */
    fun reportOver(isAutoOver: Boolean = false) {
        // Without a pending play the call is ignored. This stops a second over, for example
        // completion followed by a manual stop, and it also drops an over before the first play,
        // because event starts as EVENT_VIDEO_OVER.
        if (event == PlayEvent.EVENT_VIDEO_OVER || event == PlayEvent.EVENT_VIDEO_OVER_AUTO) {
            return
        }
        // An empty item id recorded by the last play suppresses the over event, but the event
        // field has already been checked, not yet switched.
        if (nextOverMediaId.isEmpty()) {
            return
        }
        // The over event takes its auto or manual form from the play event it closes.
        event = if (event.isAuto) {
            PlayEvent.EVENT_VIDEO_OVER_AUTO
        } else {
            PlayEvent.EVENT_VIDEO_OVER
        }
        nextPlayIsManual = !isAutoOver
        val map = LinkedHashMap<String, Any>()
        // Only the "video" type uses group_id; every other type sends its id under audio_id.
        val idKey = if (nextOverMediaType == "video") KEY_ID else KEY_AUDIO_ID
        map[idKey] = nextOverMediaId
        map[KEY_SOURCE] = nextOverSource
        map[KEY_DURATION] = mediaConsumeDetail.durationMs
        map[KEY_PCT] = if (isAutoOver) {
            100
        } else {
            mediaConsumeDetail.pct
        }
        map[KEY_RESOLUTION] = mediaConsumeDetail.resolutionName
        map[KEY_SPEED] = mediaConsumeDetail.speed
        map[KEY_MEDIA_TYPE] = nextOverMediaType
        map[KEY_PLAY_BACKGROUND] = mediaConsumeDetail.playBackgroundMs
        //  秒转毫秒，上传给上游的数值统一为毫秒
        map["original_duration"] = nextOverOriginalDuration * 1000

        // The payment level recorded at play time is sent only for the "music" type.
        val groupPaymentLevelValue = if (nextOverMediaType == "music") {
            nextOverGroupPayLevel
        } else {
            "NULL"
        }
        map["group_payment_level"] = groupPaymentLevelValue
        map["qishui_vip"] = isSodaVip(nextOverMediaType)
        map["login"] = isLogin()
        // scene_info is added only when present, unlike the play event, which falls back to a
        // default object.
        currentReportInfoMap["scene_info"]?.let {
            map["scene_info"] = it
        }

        //  根播放和子播放传不同字段
        if (event.isAuto) {
            map[KEY_ROOT_GID] = nextOverRootGid
        }
        val eventName = event.eventName
        report(map, eventName)
        // Reset after sending so the next play's metrics start from zero.
        mediaConsumeDetail.reset()
        // The soda finish notice is based on the media the wrapper is playing at this point.
        val mediaItem = playWrapper.playingMedia
        if (mediaItem.isSodaMedia()) {
            sodaPlayConsumer.playFinish(isAutoOver)
        }
    }

    /**
     * playPosition is zero-based and is reported one higher.
     */
    internal fun reportPlay(data: FeedItemModel, playPosition: Int) {
        // A repeated play is ignored until an over event has closed the current one.
        if (event == PlayEvent.EVENT_VIDEO_PLAY || event == PlayEvent.EVENT_VIDEO_PLAY_AUTO) {
            return
        }
        event = if (nextPlayIsAuto) {
            PlayEvent.EVENT_VIDEO_PLAY_AUTO
        } else {
            PlayEvent.EVENT_VIDEO_PLAY
        }
        //  总是自动播放，除非在点击播放才修正为非自动播放
        nextPlayIsAuto = true
        //  缓存上一次Play开始信息，以便over上报使用
        val enterFrom: String =
            if (markedPlayEnterFrom != DEFAULT_UNDEFINED_VALUE) markedPlayEnterFrom else this.enterFrom
        // Cleared after use so a marked enter_from applies to exactly one play.
        markedPlayEnterFrom = DEFAULT_UNDEFINED_VALUE
        nextOverEnterFrom = enterFrom
        nextOverPageName = pageName
        nextOverCategoryName = categoryName
        nextOverRootGid = rootGid
        nextOverMediaId = data.itemId
        nextOverSource = data.source
        nextOverMediaType = data.mediaType
        nextOverOriginalDuration = data.duration
        nextOverGroupPayLevel = data.getGroupPaymentLevel()

        nextPlayIsManual = false

        val map = LinkedHashMap<String, Any>()
        val idKey = if (nextOverMediaType == "video") KEY_ID else KEY_AUDIO_ID
        map[idKey] = nextOverMediaId
        map[KEY_SOURCE] = nextOverSource
        map[KEY_MEDIA_TYPE] = nextOverMediaType
        //  秒转毫秒，上传给上游的数值统一为毫秒
        map["original_duration"] = data.duration * 1000

        // The wrapper's selected play mode is sent only for music items.
        val musicPlayModeValue = if (data.isMusicType()) {
            playWrapper.selectedPlayMode.toString()
        } else {
            "NULL"
        }
        map[KEY_MUSIC_PLAY_MODE] = musicPlayModeValue
        val groupPaymentLevelValue = if (data.isMusicType()) {
            data.getGroupPaymentLevel()
        } else {
            "NULL"
        }
        map["group_payment_level"] = groupPaymentLevelValue
        map["qishui_vip"] = isSodaVip(data.mediaType)
        map["login"] = isLogin()
        // A stored scene_info is passed as it is; otherwise a default JSON object with every field
        // set to "NULL" is sent as a string.
        map["scene_info"] = currentReportInfoMap["scene_info"] ?: JSONObject().apply {
            put("search_key", DEFAULT_UNDEFINED_VALUE)
            put("section_name", DEFAULT_UNDEFINED_VALUE)
            put("enter_from_page", DEFAULT_UNDEFINED_VALUE)
            put("action", DEFAULT_UNDEFINED_VALUE)
            put("tab_name", DEFAULT_UNDEFINED_VALUE)
            put("card_id", DEFAULT_UNDEFINED_VALUE)
        }.toString()
        //  根播放和子播放传不同字段
        if (!event.isAuto) {
            // Manual plays carry position and auto plays carry root_gid; for example, playPosition
            // 0 is sent as position 1.
            map[KEY_POSITION] = playPosition + 1
        } else {
            map[KEY_ROOT_GID] = rootGid
        }
        report(map, event.eventName)
    }

    /**
     * Merges into the current fields and overwrites existing keys; the entries last until a list
     * with a different id is selected.
     */
    fun updateReportInfo(reportInfo: Map<String, Any>) {
        CubeLogger.d(TAG, "updateReportInfo reportInfo: $reportInfo")
        currentReportInfoMap.putAll(reportInfo)
    }

    /**
     * Creates the scene_info object on the first call and changes that same object on later calls;
     * if put throws a JSONException, it is printed and the map is left unchanged.
     */
    fun updateSceneInfo(key: String, action: String) {
        CubeLogger.d(TAG, "updateActionInfo key: $key action:$action")

        try {
            val sceneJsonObject =
                (currentReportInfoMap["scene_info"] as JSONObject?) ?: JSONObject()
            sceneJsonObject.put(key, action)
            currentReportInfoMap["scene_info"] = sceneJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
