/*
 * Drives video playback through a PlayWrapperVideo. Callers pass a break point, which comes from a
 * schema URI, a repo or a saved point, and the view model either resumes the list already selected
 * or installs the new one. The requested index, start position and specific media id are held as
 * pending values until the wrapper reports a list update. selectPendingMedia then picks the item,
 * and the nested callback plays it at the pending position, preloads ahead and publishes metadata.
 * Play-state changes are mirrored to MediaManager, with a once-per-second position loop while
 * playing, and stop saves a break point that restoreIfNeeded replays.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.video

import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.Surface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.toMediaMetadata
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.mediaplay.MediaListByRepo
import com.bytedance.auto.lite20.uishell.mediaplay.MediaListReentranceStrategy
import com.bytedance.auto.lite20.uishell.mediaplay.MediaSchemaParser
import com.bytedance.auto.lite20.uishell.mediaplay.MediaViewModel
import com.bytedance.auto.lite20.uishell.mediaplay.PlayBreakPoint
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateCompletion
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateError
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateIdle
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateLoading
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePause
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePlay
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateStop
import com.bytedance.auto.lite20.uishell.play.advance.player.toStandard
import com.bytedance.auto.lite20.uishell.play.advance.selector.IMediaSelector
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.PlayWrapperVideo
import com.bytedance.auto.lite20.uishell.play.history.IPlayHistory
import com.bytedance.auto.lite20.uishell.play.history.PlayHistoryReporter
import com.bytedance.auto.lite20.uishell.play.parse.preloadVideoModel
import com.bytedance.auto.lite20.uishell.play.repository.FixRepo
import com.bytedance.auto.lite20.uishell.play.repository.IRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * playWrapper and callback override MediaViewModel members and are both lazy; the wrapper
 * registers the callback the first time it is accessed.
 */
open class VideoViewModel : MediaViewModel() {

    companion object {
        private const val TAG = "VideoViewModel"
    }

    /**
     * When set, this replaces the default id-equality rule that decides whether playByBreakPoint
     * resumes the current list or installs the new one.
     */
    var customMediaListComparator: MediaListReentranceStrategy? = null

    /**
     * 存放最近一个被停止播放的断点信息
     */
    protected var lastPlayBreakPoint: PlayBreakPoint? = null

    private val playSchemaParser = MediaSchemaParser()

    /**
     * The wrapper shares viewModelScope, so coroutines it launches end when the view model is
     * cleared.
     */
    override val playWrapper: PlayWrapperVideo by lazy {
        PlayWrapperVideo(CubeContext.getApplication(), viewModelScope).also {
            it.registerCallback(callback)
        }
    }

    /**
     * Two lists count as the same when their ids are equal, so replaying a request for the current
     * list resumes it instead of reloading.
     */
    private val defaultAudioReentranceStrategy = MediaListReentranceStrategy { newMediaList, oldMediaList ->
        newMediaList.id == oldMediaList.id
    }

    private val _videoSize = MutableLiveData<Pair<Int, Int>>()
    val videoSize: LiveData<Pair<Int, Int>> = _videoSize

    /**
     * Pairs each size with the item id playing at the time of the update, so observers can ignore
     * sizes belonging to another item.
     */
    private val _videoSizeWithMediaId = MutableLiveData<Pair<Pair<Int, Int>, String>>()
    val videoSizeWithMediaId: LiveData<Pair<Pair<Int, Int>, String>> = _videoSizeWithMediaId

    /**
     * Emits (value, true) followed by (value, false), so observers attached later
     * do not receive a stale completion.
     */
    private val _listPlayComplete by lazy { MutableLiveData<Unit>() }
    /**
     * Both setValue calls run inside the source observer, so only observers active at that moment
     * see true; the Unit payload carries nothing.
     */
    val listPlayComplete: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_listPlayComplete) {
                setValue(Pair(it, true))
                setValue(Pair(it, false))
            }
        }
    }

    /**
     * -1 means no pending index. selectPendingMediaByIndex resets it only after a successful
     * selection, so a failed selection keeps it for the next list update.
     */
    private var pendingPlayIndex: Int by Delegates.observable(-1) { property, oldValue, newValue ->
        CubeLogger.d(
            TAG, "pendingPlayIndex updated, ov: $oldValue, nv: $newValue"
        )
    }
    /**
     * Empty and null both mean no specific media; selectPendingMedia skips empty ids, and
     * selectPendingMediaByIndex clears this to null after every attempt.
     */
    private var pendingSpecificMediaId: String? by Delegates.observable("") { property, oldValue, newValue ->
        CubeLogger.d(
            TAG, "pendingSpecificMediaId updated, ov: $oldValue, nv: $newValue"
        )
    }

    /**
     * Consumed once by playMediaAtPendingPosition, which resets it to 0 so later selections in the
     * same list start from the beginning.
     */
    private var pendingPlayPosition: Int by Delegates.observable(0) { property, oldValue, newValue ->
        CubeLogger.d(
            TAG, "pendingPlayPosition updated, ov: $oldValue, nv: $newValue"
        )
    }

    /**
     * Runs on its own SupervisorJob scope rather than viewModelScope, so reports are not cancelled
     * when the view model is cleared.
     */
    private val historyReporter: IPlayHistory by lazy {
        PlayHistoryReporter(CoroutineScope(SupervisorJob()))
    }

    override val callback: IPlayCallback by lazy {
        VideoPlayerCallback()
    }

    /**
     * Evaluated on every read, so a comparator assigned later applies from the next
     * playByBreakPoint call.
     */
    private val currentMediaListComparable: MediaListReentranceStrategy
        get() = customMediaListComparator ?: defaultAudioReentranceStrategy

    /**
     * 通过schema来播放
     */
    private fun playBySchemaInner(schema: String): Boolean {
        val uri = Uri.parse(schema)
        val repo = playSchemaParser.parseSchema(uri)
        // If the parser yields no repo, mediaList is null and playByBreakPoint returns false,
        // although it still sets the pending values and assembles resources.
        val mediaList = repo?.let { MediaListByRepo(repo) }?.apply {
            appendReportInfoIfNeeded(uri)
        }
        // Parameters that are not all digits, or that overflow Int, fall back to -1, which
        // playByBreakPoint clamps to 0; for example, play_index=3&start_position=abc gives index 3
        // and position 0.
        return playByBreakPoint(
            PlayBreakPoint(
                uri.getQueryParameter("play_index")
                    ?.takeIf { TextUtils.isDigitsOnly(it) }
                    ?.toIntOrNull() ?: -1,
                uri.getQueryParameter("start_position")
                    ?.takeIf { TextUtils.isDigitsOnly(it) }
                    ?.toIntOrNull() ?: -1,
                uri.getQueryParameter("special_media_id"),
                mediaList
            )
        )
    }

    /**
     * Plays the media at the pending position, clamped to the media duration.
     */
    private fun playMediaAtPendingPosition(media: FeedItemModel) {
        // The cap converts the duration from seconds to milliseconds: a pending 90000 for a
        // 60-second item gives min(90000, 60000) = 60000, and a negative value becomes 0.
        val position = pendingPlayPosition.coerceAtLeast(0)
            .coerceAtMost(TimeUnit.SECONDS.toMillis(media.duration.toLong()).toInt())
        pendingPlayPosition = 0

        CubeLogger.d(
            TAG, "playMediaAtPendingPosition, media: $media, position: $position"
        )
        /**
         * Report the previous media before switching
         */
        reportPreviousHistoryIfNeeded()

        // playMedia sits between the two reports so that the first call's default arguments still
        // read the outgoing item and its position.
        playWrapper.playMedia(media, position)
        /**
         * Report the new media with its start position
         */
        reportPreviousHistoryIfNeeded(media, position)
    }

    /**
     * preload if should
     */
    private fun preloadOnCondition(selectedIndex: Int) {
        // A forward load starts when more pages exist and the selection is within 2 of the end.
        // With size 10, index 8 gives 10 - 8 = 2 and loads, while index 7 gives 3 and does not.
        val size = playWrapper.selectedMediaList.list.size
        if (
            playWrapper.selectedMediaList.hasMore
            && size - selectedIndex <= 2
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                CubeLogger.d(
                    TAG, "Preload(), index: $selectedIndex, size: $size " +
                        "thread: ${Thread.currentThread()}"
                )
                // Only LoaderException is caught and logged; any other exception propagates within
                // the coroutine.
                try {
                    load(ILoader.LoadMode.Forward())
                } catch (e: LoaderException) {
                    CubeLogger.d(TAG, "receive preloadOnCondition exception")
                }
            }
        }
        // Runs on every selection, whether or not a page load was started.
        preloadVideoModel(selectedIndex)
    }

    /**
     * Preloads only the item after the current one, at the wrapper's current resolution. The size
     * check means the last item preloads nothing, and the inner call resolves to the imported
     * two-argument preloadVideoModel, not to this method.
     */
    private fun preloadVideoModel(currentSelectedIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (currentSelectedIndex + 1 < playWrapper.selectedMediaList.list.size) {
                playWrapper.selectedMediaList.list.getOrNull(currentSelectedIndex + 1)?.let {
                    val resolution = playWrapper.resolution
                    preloadVideoModel(it, resolution)
                }
            }
        }
    }

    /**
     * 报告前一个播放的视频
     */
    private fun reportPreviousHistoryIfNeeded(
        media: FeedItemModel = playWrapper.playingMedia,
        position: Int = playWrapper.position
    ) {
        // The defaults read the wrapper's playing media and position at call time. Only a real
        // item with a position above 0 is reported; a position of 0 is taken as the player not
        // being prepared and is only logged.
        if (media != FeedItemModel.EMPTY_MEDIA) {
            if (position > 0) {
                historyReporter.reportPlayHistory(media, position)
            } else {
                CubeLogger.d(
                    TAG, "reportPreviousHistory fail cuz player not prepared"
                )
            }
        }
    }

    /**
     * play media if necessary
     */
    private fun selectPendingMedia() {
        /**
         * 传递来的指定mediaId优先级更高
         */
        pendingSpecificMediaId?.takeIf { it.isNotEmpty() }?.let { specificMediaId ->
            val indexOfSpecificMedia = playWrapper.selectedMediaList.list.indexOfFirst {
                it.itemId == specificMediaId
            }
            // An id missing from the loaded list falls back to index 0 with a toast. In both cases
            // selectPendingMediaByIndex clears the id, so this branch runs once per request.
            if (indexOfSpecificMedia >= 0) {
                CubeLogger.d(
                    TAG, "selectPendingMedia found mediaId:$specificMediaId, index: $indexOfSpecificMedia"
                )
                selectPendingMediaByIndex(indexOfSpecificMedia)
            } else {
                CubeLogger.d(
                    TAG, "selectPendingMedia media:$specificMediaId not exists"
                )
                selectPendingMediaByIndex(0)
                ToastUtils.show(R.string.uishell_play_fail_cuz_media_no_exist, CubeContext.getApplication())
            }
        } ?: let {
            // Reached only when no non-empty specific id is pending; an index of -1 means nothing
            // is left to select, so the update changes nothing.
            if (pendingPlayIndex >= 0) {
                selectPendingMediaByIndex(pendingPlayIndex)
            }
        }
    }

    /**
     * Saves only while a real list is selected, so a stop with nothing loaded keeps the previous
     * break point.
     */
    protected fun savePlayBreakPoint() {
        if (playWrapper.selectedMediaList != EmptyMediaList) {
            lastPlayBreakPoint = PlayBreakPoint(
                playWrapper.selectedIndex,
                playWrapper.position,
                mediaList = playWrapper.selectedMediaList
            )
        }
    }

    /**
     * Suspends on the selected list's own load; preloadOnCondition calls it on Dispatchers.IO.
     */
    suspend fun load(loadMode: ILoader.LoadMode) {
        playWrapper.selectedMediaList.load(loadMode)
    }

    /**
     * Returns true whenever the break point carries a list, whether it is resumed or replaced, and
     * false only for a null list. The pending fields are set first so that the list-update path
     * can consume them later.
     */
    fun playByBreakPoint(breakPoint: PlayBreakPoint): Boolean {
        CubeLogger.d(
            TAG, "playByBreakPoint playIndex:${breakPoint.playIndex} playPosition:${breakPoint.playPosition}"
        )

        // Clamping turns -1 into 0, so a new list without a requested index starts at the first
        // item.
        pendingPlayIndex = breakPoint.playIndex.coerceAtLeast(0)
        pendingPlayPosition = breakPoint.playPosition.coerceAtLeast(0)
        pendingSpecificMediaId = breakPoint.specificMediaId

        // Runs before any branch, including the null-list case that returns false.
        playWrapper.assembleResources()

        // An empty current list is treated like a different list, so it gets replaced even if the
        // comparator matches.
        return breakPoint.mediaList?.let { newMediaList ->
            if (currentMediaListComparable.areSameMediaList(newMediaList, playWrapper.selectedMediaList)
                && playWrapper.selectedMediaList.list.isNotEmpty()
            ) {
                // The raw index is checked so that a request without an index (-1) never switches
                // items; for example, index 2 while item 0 plays selects item 2.
                if (breakPoint.playIndex != -1 && playWrapper.selectedIndex != breakPoint.playIndex) {
                    /**
                     * 同一个列表, 但是修改了index, 手动切换到pendingIndex
                     */
                    CubeLogger.d(
                        TAG, "playByBreakPoint change playing media $pendingPlayIndex"
                    )
                    playWrapper.selectMediaAtIndex(pendingPlayIndex)
                } else if (!breakPoint.specificMediaId.isNullOrEmpty()
                    && playWrapper.selectedMedia.itemId != breakPoint.specificMediaId
                ) {
                    CubeLogger.d(
                        TAG, "playByBreakPoint change specificMediaId:${breakPoint.specificMediaId}"
                    )
                    // Cleared the same way receiveMediaAndIndex clears it before playing a newly
                    // chosen item.
                    playWrapper.pauseByUser = false
                    selectPendingMedia()
                } else if (!playWrapper.hasPrepared()) {
                    /**
                     * player未准备好, 需要重新播放
                     */
                    CubeLogger.d(
                        TAG, "request play cuz hasPrepared"
                    )
                    // Replays the selected item from the pending position, which also reports
                    // history and resets the position to 0.
                    playMediaAtPendingPosition(playWrapper.selectedMedia)
                } else {
                    /**
                     * 列表未发生变化, 触发播放即可
                     */
                    if (!playWrapper.isAudioFocus()) {
                        /**
                         * 列表未发生变化, 没获取音频焦点, 触发播放
                         */
                        CubeLogger.d(
                            TAG, "request audio focus to play"
                        )
                    } else {
                        /**
                         * 已获取音频焦点, do nothing
                         */
                        CubeLogger.d(
                            TAG, "playByBreakPoint do nothing"
                        )
                    }
                    // Both focus cases reach play(); the branches above differ only in what they
                    // log.
                    playWrapper.play()
                }
            } else {
                CubeLogger.d(
                    TAG, "playByBreakPoint change media list or no list data"
                )
                /**
                 * 前面一个列表数据切换报告一次
                 */
                reportPreviousHistoryIfNeeded()
                // The play mode is reset before the new list is set. The pending values then wait
                // for onListUpdate to select an item.
                playWrapper.setSelectedPlayMode(IMediaSelector.VIDEO_DEFAULT_PLAY_MODE)
                playWrapper.setSelectedMediaList(newMediaList)
            }
            true
        } ?: false
    }

    /**
     * 播放指定的repo
     */
    fun playByRepo(
        playIndex: Int = -1,
        playPosition: Int = -1,
        reportInfo: Map<String, Any>? = null,
        repoSupplier: () -> IRepo = {
            FixRepo()
        }
    ): Boolean {
        // Report info is attached to the new list before it is handed to playByBreakPoint.
        val mediaListByRepo = MediaListByRepo(repoSupplier.invoke()).apply {
            reportInfo?.let {
                appendReportInfoIfNeeded(it)
            }
        }
        val result = playByBreakPoint(
            PlayBreakPoint(
                playIndex,
                playPosition,
                mediaList = mediaListByRepo
            )
        )
        if (result) {
            // Because a list is always supplied here, playByBreakPoint returns true and
            // reloadPlayList runs.
            reloadPlayList()
        }
        return result
    }

    /**
     * 通过schema来播放
     * return: 播放器是否接收到变动
     */
    fun playBySchema(schema: String): Boolean {
        CubeLogger.d(TAG, "playBySchema schema $schema")
        val result = playBySchemaInner(schema)
        // False when the schema yields no repo, in which case no reload happens.
        if (result) {
            reloadPlayList()
        }
        return result
    }

    /**
     * Things done after a media is selected:
     * 1. pause state reset by user
     * 2. play selected media
     */
    open fun receiveMediaAndIndex(media: FeedItemModel, index: Int) {
        // Called from onMediaSelectResult after a successful selection; an override that skips
        // this super call also skips playback and history reporting.
        playWrapper.pauseByUser = false
        playMediaAtPendingPosition(media)
    }

    fun release() {
        playWrapper.release()
    }

    /**
     * 重新播放上一个播放的断点信息
     */
    fun restoreIfNeeded() {
        // The saved point carries no specific id, so only its index and position apply. It is not
        // cleared after use, so each call replays the same point.
        lastPlayBreakPoint?.let {
            playByBreakPoint(it)
        }
    }

    /***
     * 基于pendingIndex进行视频播放, 注意调用时机
     * 1. IPlayerCallback.onListUpdate执行时
     * */
    fun selectPendingMediaByIndex(index: Int) {
        CubeLogger.d(TAG, "selectPendingMediaByIndex: $index")
        // On failure the pending index is kept so that the next onListUpdate retries, but the
        // specific id is cleared either way.
        val celected = playWrapper.selectMediaAtIndex(index)
        if (celected) {
            pendingPlayIndex = -1
        }
        pendingSpecificMediaId = null
        CubeLogger.d(TAG, "selectPendingMediaByIndex result: $celected")
    }

    /**
     * 设置播放Surface
     */
    fun setSurface(surface: Surface) {
        playWrapper.setSurface(surface)
    }

    fun stop() {
        // The end-of-play report is sent only when an item is actually selected.
        if (playWrapper.selectedMedia != FeedItemModel.EMPTY_MEDIA) {
            playWrapper.playReporter.reportOver(false)
        }
        // History is reported and the break point saved while the wrapper still holds the
        // selection and position, before stop and releaseResources run.
        reportPreviousHistoryIfNeeded()
        // 存当前的断点
        savePlayBreakPoint()
        playWrapper.stop()
        playWrapper.releaseResources()
    }

    inner class VideoPlayerCallback : PlayerCallback() {
        var updatePlayPositionJob: Job? = null
        var mediaId: String = ""
        /**
         * Only real transitions act: any running position job is cancelled, and a new one is
         * launched only on a change to true.
         */
        private var isPlaying by Delegates.observable(false) { property, oldValue, newValue ->
            if (oldValue xor newValue) {
                updatePlayPositionJob?.cancel()
                if (newValue) {
                    updatePlayPositionJob = updatePlayPositionFlow.launchIn(viewModelScope)
                }
            }
        }

        private val updatePlayPositionFlow: Flow<Unit> by lazy {
            flow {
                // The loop also ends by itself once the wrapper stops playing, even without
                // cancellation.
                while (playWrapper.isPlaying()) {
                    emit(Unit)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO).onEach {
                MediaManager.updateVideoPlaybackState(
                    mediaId,
                    getPlaybackStateStandard(playWrapper),
                    playWrapper.position.toLong()
                )
            }
        }

        private fun getPlaybackStateStandard(wrapper: IPlayWrapper) =
            wrapper.playState.toStandard()

        private fun updateVideoPlaybackState(state: Int) {
            MediaManager.updateVideoPlaybackState(mediaId, state, playWrapper.position.toLong())
        }

        override fun onListUpdate(
            list: List<FeedItemModel>,
            thisLoadList: List<FeedItemModel>,
            indexCorrector: (Int) -> Int
        ) {
            // Any non-empty update, such as the first load after setSelectedMediaList, lets the
            // pending index or id pick an item.
            super.onListUpdate(list, thisLoadList, indexCorrector)
            CubeLogger.d(TAG, "onListUpdate")
            if (list.isNotEmpty()) {
                selectPendingMedia()
            } else {
                CubeLogger.d(TAG, "MediaList is empty, do nothing")
            }
        }

        override fun onMediaSelectResult(success: Boolean, media: FeedItemModel, selectedIndex: Int) {
            super.onMediaSelectResult(success, media, selectedIndex)
            if (success) {
                CubeLogger.d(TAG, "Media found, try play")
                // mediaId is stored before playback starts so that the state updates triggered by
                // playMedia use the new item's id.
                mediaId = media.itemId
                receiveMediaAndIndex(media, selectedIndex)
                preloadOnCondition(selectedIndex)
                val metadata = media.toMediaMetadata()
                // Metadata is published under a fixed key after playback and preloading have been
                // requested.
                MediaManager.updateVideoMetadata("xigua_video", metadata)
            } else {
                CubeLogger.d(TAG, "Media not found, do nothing")
            }
        }

        override fun onPlayStateChange(oldState: PlayState, newState: PlayState) {
            super.onPlayStateChange(oldState, newState)
            // Taken from the wrapper rather than from newState, and it starts or stops the
            // position loop.
            isPlaying = playWrapper.isPlaying()
            when (newState) {
                is PlayStateIdle -> updateVideoPlaybackState(PlaybackStateCompat.STATE_NONE)
                is PlayStateStop -> updateVideoPlaybackState(PlaybackStateCompat.STATE_STOPPED)
                is PlayStatePlay -> updateVideoPlaybackState(PlaybackStateCompat.STATE_PLAYING)
                is PlayStateError -> updateVideoPlaybackState(PlaybackStateCompat.STATE_ERROR)
                is PlayStateLoading -> updateVideoPlaybackState(PlaybackStateCompat.STATE_BUFFERING)
                is PlayStateCompletion -> {
                    // When autoNext does not advance, the list is treated as finished, so
                    // completion is signalled and stopped is reported.
                    if (!playWrapper.autoNext()) {
                        _listPlayComplete.value = Unit
                        updateVideoPlaybackState(PlaybackStateCompat.STATE_STOPPED)
                    }
                }
                is PlayStatePause -> {
                    updateVideoPlaybackState(PlaybackStateCompat.STATE_PAUSED)
                    // Each pause records the current item and position in history.
                    reportPreviousHistoryIfNeeded()
                }
                else -> {}
            }
        }

        override fun onVideoSizeUpdate(width: Int, height: Int) {
            super.onVideoSizeUpdate(width, height)
            // Setting value requires the main thread, so this callback must be delivered on it.
            this@VideoViewModel._videoSize.value = Pair(width, height)
            this@VideoViewModel._videoSizeWithMediaId.value = Pair(Pair(width, height), playWrapper.playingMedia.itemId)
        }
    }
}
