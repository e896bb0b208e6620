/*
 * Plays the current feed item as audio only and publishes its metadata, queue and playback state
 * through a media session service that is fetched lazily from the service manager. tryPlayOrPause
 * is the entry point. It builds a request from the current item, lets tryPrepare decide whether to
 * prepare again, and then resumes, pauses or stops the player to match checkPlayState, which reads
 * the shared PlayerContext. prepare tears down the previous item and makes one PlayRecord per
 * attempt, so stop reports from an earlier item no longer reach the callback.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.bytedance.awemeopen.biz.carplay.base.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioMediaSessionService
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.servicesapi.ServiceManager

class ListenFeedPlayerDataModel : FeedPlayerDataModel() {

    private val mediaSessionService by lazy {
        ServiceManager.getService(AoAudioMediaSessionService::class.java)
    }

    /**
     * Preparing is allowed only when checkPlayState gives START, which means the user has not
     * paused and audio focus is held.
     */
    private fun canPrepare(): Boolean {
        return checkPlayState() == PlayState.STATE_START
    }

    override fun updateMetadata(metadata: MediaMetadataCompat) {
        mediaSessionService.updateAudioMetadata(metadata)
    }

    /**
     * Returns the inverse of the service's result, so true means the session service did not
     * accept the update.
     */
    override fun updatePlaybackState(mediaId: String, playbackState: PlaybackStateCompat): Boolean {
        return !mediaSessionService.updateAudioPlaybackState(mediaId, playbackState)
    }

    override fun updatePlaylist(
        playList: MutableList<MediaSessionCompat.QueueItem>,
        title: String
    ) {
        mediaSessionService.updateAudioPlaylist(playList, title)
    }

    private fun prepare(request: PlayRequest) {
        val aid = request.playId
        // Only the item currently shown can be prepared; a request for any other id returns
        // without touching the player.
        val data = feedViewModel.currentAweme()?.takeIf { it.aid == aid } ?: return
        val lastPlayId = player.playId()
        // Without focus, or after a user pause, any running playback is stopped and the item is
        // reported as stopped.
        if (!canPrepare()) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "can not prepare")
            stopIfNeed()
            if (playerContext().isActive) {
                // The sourceId check keeps STOPPED from being pushed again for the same item, and
                // the record is created already canceled so nothing is reported for it later.
                if (playRecord?.sourceId != data.aid) {
                    playRecord = PlayRecord(request.playId, lastPlayId).apply {
                        // If the prepare is canceled, onDetectedStopped() will not be called
                        cancel()
                    }
                    updatePlaybackState(data.aid, PlaybackStateCompat.STATE_STOPPED)
                }
            }
            return
        }
        // An inactive context must not start a new preparation.
        if (!playerContext().isActive) return
        // The previous item is torn down first: its detector stops and its record is canceled
        // before the player is reused. The same id is reset rather than stopped, and a failure
        // here is only logged, so the new prepare still runs.
        if (lastPlayId.isNotEmpty()) {
            stopPlayingDetector()
            playRecord?.cancel()
            try {
                if (lastPlayId == data.aid) player.reset(true) else player.stop()
            } catch (e: Throwable) {
                AoLogger.e(
                    "awemecarsdk_3.20.0.0-rc.17feed", "prepare: stop()" +
                            "\n+${Log.getStackTraceString(e)}"
                )
            }
            player.clear()
            updatePlaybackState(lastPlayId, PlaybackStateCompat.STATE_STOPPED)
        }
        playHistory.put(data.aid, data)
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17feed",
            "prepare aid=${request.playId} nickname=${data.author?.nickname} " +
                    "desc=${data.desc} url=${request.playItems?.firstOrNull()?.urlList?.firstOrNull()}"
        )
        // A saved start position is used once and then cleared, so a later prepare of the same id
        // starts from the default.
        getStartPlayPosition(request.playId)?.let {
            request.startPlayPosition = it
            resetStartPlayPosition(request.playId)
        }
        // Cleared before the new prepare, so until it is set again checkPlayState gives STOP
        // rather than PAUSE when playback is not wanted.
        playerContext().videoAlready = false
        // The new record forwards each detected stop to _onDetectedStopped as a PlayStoppedInfo.
        playRecord = PlayRecord(request.playId, lastPlayId, object : DetectStoppedCallback {
            override fun onDetectedStopped(sourceId: String, parseTips: String) {
                _onDetectedStopped.setValue(PlayStoppedInfo(sourceId, parseTips))
            }
        })
        FeedPlayerHelper.selectPlayItems(request, AoPlayEnv(feedViewModel.feedConfig))
        player.prepare(request)
        updateMetadataAndPlaybackState(request.playId, PlaybackStateCompat.STATE_BUFFERING)
        onUserInteraction()
    }

    /**
     * A different play id always needs a prepare. The same id needs one when the audio stream
     * changed, and the current position is kept as the start position unless one is already saved.
     * Otherwise the same id is prepared only when the player is in neither START nor PAUSE.
     */
    private fun tryPrepare(request: PlayRequest, streamChanged: Boolean) {
        val playId = player.playId()
        if (request.playId != playId) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare by diff play id, new:${request.playId}, old:${playId}")
        } else if (streamChanged) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare by audio system stream changed")
            if (getStartPlayPosition(request.playId) == null) {
                setStartPlayIdAndPosition(request.playId, player.currentPosition)
            }
        } else {
            val playState = player.playState
            if (playState == PlayState.STATE_START || playState == PlayState.STATE_PAUSE) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare is unnecessary due to the state is start or pause")
                return
            }
            AoLogger.i(
                "awemecarsdk_3.20.0.0-rc.17feed",
                "prepare with same play id by state=${playState} not correct"
            )
        }
        prepare(request)
    }

    /**
     * Example: focus is held, the play id is the same, lastAudioStream is 3 and the context now
     * has stream 4. Then isStreamChanged is true, tryPrepare prepares again at the current
     * position, and lastAudioStream becomes 4.
     */
    override fun tryPlayOrPause(playerContext: PlayerContext) {
        val data = feedViewModel.currentAweme()
        if (data == null) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: data is null")
            stopIfNeed()
            playerContext.showPause = defaultShowPause()
        } else {
            val request = toPlayRequest(data) ?: return
            request.playbackSpeed = playerContext.speed
            request.isMute = playerContext.isMute
            // This is computed before lastAudioStream is overwritten below; without focus the
            // stream is neither compared nor recorded.
            val isStreamChanged = if (playerContext.audioFocus) {
                request.playId == player.playId() && lastAudioStream != playerContext.audioStream
            } else {
                false
            }
            if (playerContext.audioFocus) {
                request.audioSystemStream = playerContext.audioStream
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "audioUsage:${playerContext.audioStream}, last:$lastAudioStream, " +
                        "changed=$isStreamChanged")
                lastAudioStream = playerContext.audioStream
            }
            tryPrepare(request, isStreamChanged)
            // Speed and mute are applied here as well, because tryPrepare may skip the prepare
            // when the player is already started or paused.
            player.playSpeed = playerContext.speed
            player.setIsMute(playerContext.isMute)
            val playId = player.playId()
            if (playId.isNullOrEmpty()) {
                playerContext.showPause = defaultShowPause()
            } else {
                // showPause is true for every target state except START.
                val playState = checkPlayState()
                playerContext.showPause = playState != PlayState.STATE_START
                when (playState) {
                    PlayState.STATE_START -> {
                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: play " + this.hashCode())
                        // Each branch acts only when the player is not already in the target
                        // state, so repeated calls do not resume again or restart the detector.
                        if (player.playState != PlayState.STATE_START) {
                            player.resume()
                            startPlayingDetector(player.playId())
                        }
                        // Once playback is under way in an active context, any pending start
                        // position is dropped.
                        if (playerContext.isActive) {
                            resetStartPlayPosition(request.playId)
                        }
                    }
                    PlayState.STATE_PAUSE -> {
                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: pause " + this.hashCode())
                        if (player.playState != PlayState.STATE_PAUSE) {
                            stopPlayingDetector()
                            player.pause()
                        }
                    }
                    PlayState.STATE_STOP -> {
                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: reset")
                        // Only a started or paused player is stopped; any other player state is
                        // left alone.
                        if (player.playState == PlayState.STATE_START ||
                            player.playState == PlayState.STATE_PAUSE
                        ) {
                            stopPlayingDetector()
                            stop()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The playlist and metadata are refreshed, and the state is pushed again after them, when the
     * Int-state update returns true or when the session's current audio id differs from sourceId.
     */
    override fun updateMetadataAndPlaybackState(sourceId: String, state: Int) {
        val currentAudioId = mediaSessionService.getCurrentAudioId()
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17feed", "updateMetadataIfNeed currentAudioId=$currentAudioId, sourceId=$sourceId"
        )
        if (updatePlaybackState(sourceId, state) || currentAudioId != sourceId) {
            updatePlayList()
            updateMetadata(sourceId)
            updatePlaybackState(sourceId, state)
        }
    }

    /**
     * Focus is requested only when it is not already held, has not been lost, and is not blocked
     * by a user pause.
     */
    override fun canApplyAudioFocus(playerContext: PlayerContext): Boolean {
        return !playerContext.audioFocus && !playerContext.audioFocusLoss && !playerContext.userPause
    }

    /**
     * START wins whenever focus is held without a user pause; otherwise the result is PAUSE if
     * videoAlready is set, else STOP. Example: userPause true with videoAlready true gives PAUSE,
     * and audioFocus false with videoAlready false gives STOP.
     */
    override fun checkPlayState(): PlayState {
        val context = playerContext()
        return when {
            !context.userPause && context.audioFocus -> PlayState.STATE_START
            context.videoAlready -> PlayState.STATE_PAUSE
            else -> PlayState.STATE_STOP
        }
    }

    /**
     * Lifecycle never blocks playback here, whatever the context holds.
     */
    override fun isLifecycleReady(playerContext: PlayerContext): Boolean {
        return true
    }

    /**
     * Marks each request built by the superclass as audio; a null request stays null.
     */
    override fun toPlayRequest(data: Aweme): PlayRequest? {
        return super.toPlayRequest(data)?.apply {
            isAudio = true
        }
    }

    /**
     * Adds a fixed deeplink string and the feed fragment name, each only if the session service
     * supplies a key for it.
     */
    override fun buildMediaMetadata(builder: MediaMetadataCompat.Builder, aweme: Aweme) {
        super.buildMediaMetadata(builder, aweme)
        mediaSessionService.getMediaSchemaKey()?.let {
            builder.putString(it, "byted://deeplink/aweme?page=listen&scene=background")
        }
        mediaSessionService.getMediaPageSource()?.let {
            builder.putString(it, feedViewModel.feedConfig.fragmentName)
        }
    }
}
