/*
 * Keeps the playback state of a feed and drives one shared player from it, also publishing that
 * state to a media session. Commands such as play, pause, seek, speed, mute, audio focus and
 * lifecycle changes all go through changePlayerContext. That method mutates the single
 * PlayerContext, lets the subclass decide via tryPlayOrPause whether to start or pause, and then
 * republishes the context through LiveData. bindPlaySource and bindPlayer must both run before
 * most methods, since feedViewModel and player throw when unset. Subclasses supply the audio focus
 * and lifecycle rules plus the media session updates; this class builds the metadata, playback
 * states and queue items they receive.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.base.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar.StartPlayPositionKeeper
import com.bytedance.awemeopen.biz.carplay.whole.service.player.IAoPlayerWrapperService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.awemeopen.infra.base.player.PlayState

import java.util.LinkedHashMap

abstract class FeedPlayerDataModel {

    private var _player: IAoPlayerWrapper? = null
    /**
     * Throws NullPointerException until bindPlayer has stored a wrapper, so every method that
     * touches player needs bindPlayer called first.
     */
    val player: IAoPlayerWrapper get() = _player!!

    /**
     * Set only through bindPlaySource; any read before that throws
     * UninitializedPropertyAccessException, including the logging inside changePlayerContext.
     */
    protected lateinit var feedViewModel: FeedViewModel<*>
        private set
    internal val eventDataModel: FeedEventDataModel
        get() = feedViewModel.eventDataModel

    /**
     * Compared by sourceId against the current aweme's aid in play and against incoming ids in
     * updatePlaybackState, to tell which video is actually loaded.
     */
    var playRecord: PlayRecord? = null

    val policyEvent = MutableLiveEvent<Unit>()

    // Keeps only the two most recently played awemes
    val playHistory = object : LinkedHashMap<String, Aweme>() {
        // Runs after each put, so inserting a third key evicts the oldest. For example, putting a,
        // b, then c leaves b and c. Re-putting an existing key keeps its original insertion slot.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Aweme>?): Boolean {
            return this.size > 2
        }
    }

    /**
     * Always holds a non-null PlayerContext. changePlayerContext mutates that same object and
     * reassigns it to notify observers.
     */
    val _playerContext = MediatorLiveData<PlayerContext>().apply { value = PlayerContext() }
    val playerContext: LiveData<PlayerContext> = _playerContext
    open fun playerContext(): PlayerContext = _playerContext.value!!

    private var playingDetector: PlayingDetector? = null
    private var bufferingDetector: BufferingDetector? = null

    protected var lastAudioStream = -1
    /**
     * Each emitted pair is a request and a tag: true asks for audio focus and false abandons it.
     * Observers perform the actual focus call and report back through updateAudioFocus.
     */
    private val _audioFocusManager = MutableLiveEvent<Pair<Boolean, String>>()
    val audioFocusManager: LiveEvent<Pair<Boolean, String>> = _audioFocusManager

    /**
     * Created on first access. It starts at 1 and mirrors the context's speed once it has active
     * observers. Equal values are not re-emitted, so observers only see real speed changes.
     */
    val speedLiveData by lazy {
        MediatorLiveData<Float>().apply {
            this.addSource(_playerContext) {
                val context = it
                val newValue = context.speed
                if (this.value != newValue) {
                    this.value = newValue
                }
            }
            this.value = 1f
        }
    }

    open val speed: Float
        get() = playerContext().speed

    fun bindPlaySource(playSource: FeedViewModel<*>) {
        feedViewModel = playSource
    }

    /**
     * Invokes the factory only when there is no wrapper or the current one is recycled. An
     * existing live player is kept and the factory is ignored.
     */
    fun bindPlayer(factory: () -> IAoPlayerWrapper) {
        val wrapper = _player
        if (wrapper == null || wrapper.isRecycled) {
            _player = factory.invoke()
        }
    }

    open fun updateDisplayId(displayId: Int, tag: String) {
        AoLogger.i(
            TAG, "updateDisplayId displayId=$displayId, " +
                "oldDisplayId=${playerContext().displayId}，tag=$tag"
        )
        playerContext().displayId = displayId
    }

    abstract fun canApplyAudioFocus(context: PlayerContext = playerContext()): Boolean

    open fun hasAudioFocus(): Boolean {
        return playerContext().audioFocus
    }

    open fun isMute(): Boolean {
        return playerContext().isMute
    }

    open fun canAutoPlay(): Boolean {
        return true
    }

    open fun defaultShowPause(): Boolean {
        return feedViewModel.playList.isNotEmpty()
    }

    open fun canPlayPrevious(): Boolean {
        return feedViewModel.findPreviousAwemeIndex() >= 0
    }

    open fun canPlayNext(): Boolean {
        return feedViewModel.findNextAwemeIndex() >= 0
    }

    abstract fun isLifecycleReady(context: PlayerContext = playerContext()): Boolean

    /**
     * Order matters: block mutates the context first, then tryPlayOrPause sees the new values,
     * then observers are notified. The player check is skipped when tryPlayOrPause is false or the
     * context is inactive, and a recycled player is never driven.
     */
    fun changePlayerContext(
        tryPlayOrPause: Boolean = true,
        block: PlayerContext.() -> Unit = {}
    ) {
        val context = playerContext()
        AoLogger.i(
            TAG,
            "changePlayerContext@${hashCode()} before isListenMode=${feedViewModel.feedConfig.isListenPage} isProjecting=${feedViewModel.isVideoProjecting} $context"
        )
        block.invoke(context)
        if (tryPlayOrPause && !player.isRecycled && context.isActive) {
            tryPlayOrPause(context)
        }
        // The object is the same instance, but reassigning it is what makes LiveData dispatch to
        // observers such as speedLiveData.
        _playerContext.value = context
        AoLogger.i(
            TAG,
            "changePlayerContext@${hashCode()} after isListenMode=${feedViewModel.feedConfig.isListenPage} isProjecting=${feedViewModel.isVideoProjecting} $context"
        )
    }

    abstract fun checkPlayState(): PlayState

    open fun convertAwemeToMediaMetadata(aweme: Aweme): MediaMetadataCompat {
        val metadataBuilder = MediaMetadataCompat.Builder()
        buildMediaMetadata(metadataBuilder, aweme)
        return metadataBuilder.build()
    }

    open fun convertAwemeToQueueItem(aweme: Aweme): MediaSessionCompat.QueueItem {
        val metadata = convertAwemeToMediaMetadata(aweme)
        return MediaSessionCompat.QueueItem(metadata.description, aweme.uniqueId)
    }

    /**
     * Missing description or author fields become empty strings. The author nickname fills both
     * author and artist, the album is left blank, and the art URI comes from CoverHelper's chosen
     * cover of the video.
     */
    open fun buildMediaMetadata(metadataBuilder: MediaMetadataCompat.Builder, aweme: Aweme) {
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            aweme.aid.orEmpty()
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_TITLE,
            aweme.desc.orEmpty()
        )
        metadataBuilder.putLong(
            MediaMetadataCompat.METADATA_KEY_DURATION,
            DurationHelper.INSTANCE.getDuration(aweme).toLong()
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_AUTHOR,
            aweme.author?.nickname.orEmpty()
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            aweme.author?.nickname.orEmpty()
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_ALBUM,
            ""
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_ART_URI,
            CoverHelper.findBestCover(aweme.video)
        )
    }

    /**
     * Only stops when the player has a non-empty play id and the context is active, so an idle or
     * inactive player is left untouched.
     */
    fun stopIfNeed() {
        if (player.playId().isNotEmpty() && playerContext().isActive) {
            stop()
        }
    }

    open fun onFailed() {
        AoLogger.i(TAG, "onFailed")
        // Passing true leaves the context user-paused after the stop, so the next tryPlayOrPause
        // does not restart the failed video.
        stop(true)
    }

    open fun stop(showPause: Boolean = false) {
        // Saves the id and position before stopping, because stop and reset can clear them.
        // getCurrentPositionForDisplay and getStartPlayPosition read this value later.
        setStartPlayIdAndPosition(player.playId(), player.currentPosition)
        playerContext().videoAlready = false
        stopPlayingDetector()
        playRecord?.cancel()
        // stop and reset are guarded separately, so an exception from stop still lets reset run.
        try {
            player.stop()
        } catch (e: Throwable) {
            AoLogger.e(TAG, "playOrPause: stop()\n+${Log.getStackTraceString(e)}")
        }
        try {
            player.reset(true)
        } catch (e: Throwable) {
            AoLogger.e(TAG, "playOrPause: reset()\n+${Log.getStackTraceString(e)}")
        }
        if (showPause) {
            changePlayerContext {
                userPause = showPause
            }
        }
    }

    /**
     * Everything runs inside one changePlayerContext block, so tryPlayOrPause sees the new index,
     * flags and focus request together. The next item is preloaded afterwards.
     */
    open fun play(index: Int, tag: String, fromUser: Boolean, smoothScroll: Boolean) {
        AoLogger.i(
            TAG,
            "play index=$index, tag=$tag, fromUser=${fromUser}, smoothScroll=${smoothScroll}"
        )

        changePlayerContext {
            if (fromUser) {
                onUserInteraction()
            }
            // Computed before the index changes. With current index 3, a request for 3 counts as
            // new only if the current aid differs from playRecord's sourceId. Any other index is
            // always new, which resets userPause to false and speed to 1.
            val isNewVideo = if (feedViewModel.currentIndex() == index) {
                feedViewModel.currentAweme()?.aid != playRecord?.sourceId
            } else {
                true
            }
            if (isNewVideo) {
                userPause = false
                speed = 1f
            }

            feedViewModel.currentIndex(index, smoothScroll)

            // Focus is requested only for a new video. Replaying the same one keeps the existing
            // focus state and its loss flag.
            if (isNewVideo) {
                audioFocusLoss = false
                if (canApplyAudioFocus(this)) {
                    tryToApplyAudioFocus(tag)
                }
            }
            feedViewModel.currentAweme()?.let {
                updateMetadata(it)
                eventDataModel.onAwemeChanged(it, index)
                eventDataModel.performanceStart("scroll_play")
            }
        }
        preload(index + 1)
    }

    open fun pause() {
        userPause()
    }

    open fun play(tag: String) {
        eventDataModel.clickStart()
        userResume(tag)
    }

    /**
     * Returns false with no side effects when no previous index exists. Otherwise it plays as a
     * user action, with needChangeAwemeMode passed as smoothScroll.
     */
    open fun playPrevious(needChangeAwemeMode: Boolean): Boolean {
        val index = feedViewModel.findPreviousAwemeIndex()
        if (index >= 0) {
            play(
                index,
                "on_play_previous",
                true,
                needChangeAwemeMode
            )
            return true
        }
        return false
    }

    open fun playNext(needChangeAwemeMode: Boolean): Boolean {
        val index = feedViewModel.findNextAwemeIndex()
        if (index >= 0) {
            play(
                index,
                "on_play_next",
                true,
                needChangeAwemeMode
            )
            return true
        }
        return false
    }

    open fun toPlayRequest(data: Aweme): PlayRequest? {
        return FeedPlayerHelper.toPlayRequest(data)
    }

    /**
     * Indexes outside the list are ignored. For example, play on the last item asks for size and
     * nothing happens. Awemes with no play request are skipped as well.
     */
    open fun preload(index: Int) {
        val playList = feedViewModel.playList
        if (index in playList.indices) {
            val playRequest = toPlayRequest(playList[index]) ?: return
            FeedPlayerHelper.selectPlayItems(playRequest, AoPlayEnv(feedViewModel.feedConfig))
            player.preload(listOf(playRequest), true)
        }
    }

    @JvmOverloads
    open fun userResume(tag: String, fromUser: Boolean = true) {
        AoLogger.i(TAG, "userResume tag=${tag}, fromUser=${fromUser}")

        changePlayerContext {
            if (fromUser) {
                onUserInteraction()
            }
            this.userPause = false
            this.audioFocusLoss = false
            if (canApplyAudioFocus(this)) {
                tryToApplyAudioFocus(tag)
            }
        }
    }

    open fun userPause() {
        AoLogger.i(TAG, "userPause")

        changePlayerContext {
            userPause = true
        }
    }

    open fun seekTo(position: Long, needPause: Boolean = false) {
        try {
            player.seekTo(position)
        } catch (t: Throwable) {
            AoLogger.e(TAG, "player.seekTo()\n${Log.getStackTraceString(t)}")
        }
        if (needPause && !player.isPlaying) {
            userResume("seek_to")
        }
    }

    open fun setSpeed(speed: Float) {
        AoLogger.i(TAG, "setSpeed speed=$speed")
        changePlayerContext {
            this.speed = speed
        }
    }

    open fun setMute(isMute: Boolean) {
        val oldIsMute = this.isMute()
        AoLogger.i(TAG, "setMute isMute=$isMute, oldIsMute=$oldIsMute")
        // Skips the context update when the value is unchanged, which avoids a redundant
        // tryPlayOrPause round.
        if (isMute != oldIsMute) {
            changePlayerContext {
                this.isMute = isMute
            }
        }
    }

    /**
     * Records a click start only when a previous item exists, then plays it with the scroll flag
     * set to true.
     */
    open fun skipToPrevious(): Boolean {
        val canPlayPre = canPlayPrevious()
        if (canPlayPre) {
            eventDataModel.clickStart()
            return this.playPrevious(true)
        }
        return false
    }

    open fun skipToNext(): Boolean {
        val canPlayNext = canPlayNext()
        if (canPlayNext) {
            eventDataModel.clickStart()
            return this.playNext(true)
        }
        return false
    }

    open fun videoAlready() {
        AoLogger.i(TAG, "videoAlready")
        changePlayerContext {
            videoAlready = true
        }
    }

    open fun videoNotReady() {
        AoLogger.i(TAG, "videoNotReady")
        changePlayerContext {
            videoAlready = false
        }
    }

    open fun tryToApplyAudioFocus(tag: String) {
        _audioFocusManager.setValue(Pair(true, tag))
    }

    open fun abandonAudioFocus(tag: String) {
        _audioFocusManager.setValue(Pair(false, tag))
    }

    /**
     * The defaults read the current context, so a caller passing only audioFocus keeps the stored
     * loss flag and stream.
     */
    open fun updateAudioFocus(
        audioFocus: Boolean,
        audioFocusLoss: Boolean = playerContext().audioFocusLoss,
        audioStream: Int = playerContext().audioStream
    ) {
        AoLogger.i(
            TAG,
            "updateAudioFocus audioFocus=$audioFocus, audioFocusLoss=$audioFocusLoss, audioStream=$audioStream"
        )
        changePlayerContext {
            this.audioFocus = audioFocus
            this.audioFocusLoss = audioFocusLoss
            this.audioStream = audioStream
        }
    }

    open fun updateLifecycleState(state: Lifecycle.State, isTopActivity: Boolean) {
        AoLogger.i(TAG, "updateLifecycleState state=$state, isTopActivity=$isTopActivity")

        changePlayerContext {
            this.lifecycleState = state
            this.isTopActivity = isTopActivity
        }
    }

    /**
     * Based on the wrapper's hashCode, so it changes whenever bindPlayer installs a new wrapper.
     */
    val playerId: Int
        get() = player.hashCode()

    /**
     * Builds one queue item per playlist entry in list order and hands the whole queue to the
     * subclass.
     */
    open fun updatePlayList() {
        val list = feedViewModel.playList
        val playList = ArrayList<MediaSessionCompat.QueueItem>(list.size).apply {
            list.forEach {
                add(convertAwemeToQueueItem(it))
            }
        }
        updatePlaylist(playList, "")
    }

    /**
     * Shares the source's player and its PlayerContext object by reference, so later changes made
     * through either model affect both.
     */
    fun copy(from: FeedPlayerDataModel) {
        this._player = from.player
        this.playHistory.putAll(from.playHistory)
        this.playRecord = from.playRecord
        this.lastAudioStream = from.lastAudioStream
        this._playerContext.value = from.playerContext()
    }

    /**
     * Unlike copy, this obtains a separate player from the wrapper service, but only when this
     * model has no live player yet. It also fills a fresh PlayerContext from the source's values,
     * so the contexts are not shared.
     */
    fun copyForClearScreen(from: FeedPlayerDataModel) {
        bindPlayer {
            AoServiceManager.get(IAoPlayerWrapperService::class.java).copy(from.player)
        }
        this.playHistory.putAll(from.playHistory)
        this.playRecord = from.playRecord
        this.lastAudioStream = from.lastAudioStream

        val playContext = PlayerContext().apply { copy(from.playerContext()) }
        this._playerContext.value = playContext
    }

    fun recyclePlayer() {
        // Clears the readiness flag first. Once the player is recycled, changePlayerContext stops
        // driving it and bindPlayer will create a replacement.
        playerContext().videoAlready = false
        player.recycle()
    }

    var isUserInteraction = false

    fun onUserInteraction() {
        isUserInteraction = true
    }

    fun onUserLeave() {
        isUserInteraction = false
    }

    abstract fun tryPlayOrPause(context: PlayerContext)

    /**
     * Any running detector is stopped first, so at most one exists. The callback reads player
     * through this model on each access, so it follows whatever wrapper is currently bound.
     */
    fun startPlayingDetector(playId: String?) {
        stopPlayingDetector()

        playingDetector = PlayingDetector(playId, object : PlayingDetector.Callback {
            override val playType get() = eventDataModel.getPlayType()

            override val player get() = this@FeedPlayerDataModel.player

            override fun onDetectedStopped(playId: String, reason: String) {
                _onDetectedStopped.setValue(PlayStoppedInfo(playId, reason))
            }
        }).also {
            it.start()
        }
    }

    fun stopPlayingDetector() {
        playingDetector?.stop()
        playingDetector = null
    }

    /**
     * Replaces any running buffering detector. A timeout is published with its play id through
     * onBufferingTimeout.
     */
    fun startBufferingDetector(playId: String?) {
        stopBufferingDetector()

        bufferingDetector = BufferingDetector(playId, object : BufferingDetector.Callback {
            override fun onBufferingTimeout(playId: String?) {
                _onBufferingTimeout.value = playId
            }
        }).also {
            it.start()
        }
    }

    fun stopBufferingDetector() {
        bufferingDetector?.stop()
        bufferingDetector = null
    }

    private var _onBufferingTimeout = MutableLiveEvent<String?>()
    var onBufferingTimeout: MutableLiveEvent<String?> = _onBufferingTimeout

    protected var _onDetectedStopped = MutableLiveEvent<PlayStoppedInfo>()
    var onDetectedStopped: MutableLiveEvent<PlayStoppedInfo> = _onDetectedStopped

    // ==================== start play position ====================
    private val startPlayPositionKeeper = StartPlayPositionKeeper()

    /**
     * While the player reports no positive position, for example before playback starts, this
     * falls back to the position saved for the current aweme's aid. It returns 0 when no position
     * was saved or no aweme exists.
     */
    fun getCurrentPositionForDisplay(): Long {
        val currentPosition = player.currentPosition
        return when {
            currentPosition > 0 -> currentPosition
            else -> {
                val playId = feedViewModel.currentAweme()?.aid
                if (playId != null) {
                    startPlayPositionKeeper.get(playId) ?: 0L
                } else {
                    0L
                }
            }
        }
    }

    /**
     * Uses the aweme's own duration while the player does not yet report a positive one.
     */
    fun getTotalDurationForDisplay(): Long {
        val duration = player.duration
        return when {
            duration > 0 -> duration
            else -> DurationHelper.INSTANCE.getDuration(feedViewModel.currentAweme()).toLong()
        }
    }

    fun getStartPlayPosition(playId: String): Long? {
        return startPlayPositionKeeper.get(playId)
    }

    fun setStartPlayIdAndPosition(
        playId: String, position: Long
    ) {
        startPlayPositionKeeper.set(playId, position)
    }

    fun resetStartPlayPosition(playId: String) {
        if (playId.isNotEmpty()) {
            startPlayPositionKeeper.clear()
        }
    }
    // ==================== start play position ====================

    private fun getPlaybackState(player: IAoPlayerWrapper): Int {
        // The prepare, prepared, start and resume states each map to PLAYING if the player is
        // actually playing, otherwise to BUFFERING. Pause and stop map directly, and anything else
        // becomes NONE.
        @PlaybackStateCompat.State val playbackState: Int
        when (player.playState) {
            PlayState.STATE_PREPARE -> {
                playbackState = if (player.isPlaying) {
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_BUFFERING
                }
            }

            PlayState.STATE_PREPARED, PlayState.STATE_START -> {
                playbackState = if (player.isPlaying) {
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_BUFFERING
                }
            }

            PlayState.STATE_RESUME -> {
                playbackState = if (player.isPlaying) {
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_BUFFERING
                }
            }

            PlayState.STATE_PAUSE -> playbackState = PlaybackStateCompat.STATE_PAUSED
            PlayState.STATE_STOP -> playbackState = PlaybackStateCompat.STATE_STOPPED
            else -> playbackState = PlaybackStateCompat.STATE_NONE
        }
        return playbackState
    }

    abstract fun updateMetadataAndPlaybackState(playId: String, state: Int)

    open fun updateMetadata(aweme: Aweme) {
        updateMetadata(convertAwemeToMediaMetadata(aweme))
    }

    /**
     * Only awemes still held in playHistory, which keeps the last two, can be resolved. Other ids
     * are ignored.
     */
    open fun updateMetadata(curPlayId: String?) {
        val aweme = playHistory[curPlayId] ?: return
        updateMetadata(aweme)
    }

    abstract fun updateMetadata(mediaMetadata: MediaMetadataCompat)

    /**
     * Rebuilds the playback state from the live player so the session picks up the current speed
     * along with the state.
     */
    open fun updatePlaybackSpeed() {
        val player = this.player
        updateMetadataAndPlaybackState(player.playId(), getPlaybackState(player))
    }

    open fun updatePlayState() {
        // Runs changePlayerContext with no changes, which reapplies tryPlayOrPause and renotifies
        // observers.
        changePlayerContext()
    }

    /**
     * Pushed only while playing, so a paused or stopped player does not send repeated position
     * updates.
     */
    open fun updatePlaybackPosition() {
        val player = this.player
        if (player.isPlaying) {
            updateMetadataAndPlaybackState(player.playId(), getPlaybackState(player))
        }
    }

    /**
     * @param playState - [PlaybackStateCompat.State] of the video
     */
    open fun updatePlaybackState(playId: String?, playState: Int): Boolean {
        // Rejects empty ids and any id other than the recorded source. Position and speed are
        // taken from the player only when it holds that same id; otherwise 0 and 1 are used. A
        // negative position such as -1 is clamped to 0.
        if (playId.isNullOrEmpty() || playId != playRecord?.sourceId) return false
        val position = if (playId == player.playId()) {
            player.currentPosition
        } else 0L
        val speed = if (playId == player.playId()) {
            this.speed
        } else 1f
        val state = PlaybackStateCompat.Builder().setState(
            playState,
            position.coerceAtLeast(0),
            speed
        ).build()
        return updatePlaybackState(playId, state)
    }

    abstract fun updatePlaybackState(
        playId: String,
        playbackState: PlaybackStateCompat
    ): Boolean

    abstract fun updatePlaylist(
        queue: MutableList<MediaSessionCompat.QueueItem>,
        currentMediaId: String
    )

    companion object {
        private const val TAG = "awemecarsdk_3.20.0.0-rc.17feed"
    }
}
