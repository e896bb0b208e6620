/*
 * Drives a single video player for the car feed and mirrors its state into a media session.
 * tryPlayOrPause is the entry point: it builds a PlayRequest for the current aweme, lets
 * tryPrepare decide whether a fresh prepare is needed, and then resumes or pauses according to
 * checkPlayState. Whether playback may start depends on audio focus, user pause, the car speed
 * limit, lifecycle and the platform policy. isBlocking is shared between policy checks so that a
 * denial is reported only once. PlayRecord tracks the item being played and reports detected stops
 * back to observers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.lifecycle.Lifecycle

import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.awemeopen.biz.carplay.base.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoMediaSessionService
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayInfo
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayService
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.servicesapi.ServiceManager

class WatchFeedPlayerDataModel : FeedPlayerDataModel() {
    /**
     * Resolved on first use, so the service is looked up only when metadata or playback state is
     * first pushed.
     */
    private val mediaSessionService: AoVideoMediaSessionService by lazy {
        ServiceManager.getService(AoVideoMediaSessionService::class.java)
    }
    /**
     * Holds the outcome of the last policy check (true means denied), so policyEvent fires only
     * when permission changes from granted to denied.
     */
    private var isBlocking = false

    private fun canPrepare(): Boolean = checkPlayState() == PlayState.STATE_START

    /**
     * Returns the platform decision and updates isBlocking. Example: granted, denied, denied,
     * granted posts one event, on the first denial; a later denial after the grant posts again.
     */
    private fun isPolicyPermitted(): Boolean {
        val isPermitted = PlatformConfigManager.isPolicyPermitted()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "policy permitted: $isPermitted, isBlocking: $isBlocking")
        if (!isPermitted && !isBlocking) {
            policyEvent.postValue(Unit)
        }
        isBlocking = !isPermitted
        return isPermitted
    }

    private fun prepare(req: PlayRequest) {
        // Prepares only when the request still matches the aweme the feed is showing; a stale
        // request for an item the user has already left is dropped.
        val aweme = feedViewModel.currentAweme()?.takeIf { it.aid == req.playId } ?: return
        val playerHash = player.playId()
        // If playback is not allowed, the player is stopped instead. The stopped state is
        // published once per aweme: the check on playRecord.sourceId skips repeats while the
        // record already points at this aid.
        if (!canPrepare()) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare@${hashCode()} can not prepare")
            stopIfNeed()
            if(playRecord?.sourceId != aweme.aid) {
                playRecord = PlayRecord(req.playId, playerHash)
                playRecord?.cancel()
                updatePlaybackState(aweme.aid, PlaybackStateCompat.STATE_STOPPED)
            }
            return
        }
        // A non-empty playId means something is loaded. A reload of the same aid uses reset(true),
        // any other id uses stop(). A failure is only logged, so clear() and the STOPPED update
        // for the old id still run.
        if (playerHash.isNotEmpty()) {
            stopPlayingDetector()
            playRecord?.cancel()
            try {
                if (playerHash == aweme.aid) {
                    player.reset(true)
                } else {
                    player.stop()
                }
            } catch (t: Throwable) {
                AoLogger.e("awemecarsdk_3.20.0.0-rc.17feed", "prepare: stop()" + "\n+" + Log.getStackTraceString(t))
            }
            player.clear()
            updatePlaybackState(playerHash, PlaybackStateCompat.STATE_STOPPED)
        }
        playHistory[aweme.aid] = aweme
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare@${hashCode()} aid=${req.playId} nickname=${aweme.author?.nickname} desc=${aweme.desc} url=${req.playItems?.firstOrNull()?.urlList?.firstOrNull()}")
        // A saved start position, for example from an audio stream change, is applied once and
        // then removed, so later prepares start from the beginning.
        val pos = getStartPlayPosition(req.playId)
        if ( pos != null) {
            req.startPlayPosition = pos
            resetStartPlayPosition(req.playId)
        }
        playerContext().videoAlready = false
        // A new record replaces the previous one, and its callback publishes stops detected for
        // this media to observers of _onDetectedStopped.
        playRecord = PlayRecord(
            req.playId,
            playerHash,
            callback = object: DetectStoppedCallback {
                override fun onDetectedStopped(mediaId: String, mediaInfo: String) {
                    _onDetectedStopped.setValue(PlayStoppedInfo(mediaId, mediaInfo))
                }
            }
        )
        // Play items are chosen before player.prepare, so the player receives the selection made
        // for the current feed config.
        FeedPlayerHelper.selectPlayItems(req, AoPlayEnv(feedViewModel.feedConfig))
        player.prepare(req)
        updatePlaybackState(req.playId, PlaybackStateCompat.STATE_BUFFERING)
        onUserInteraction()
    }

    /**
     * Decides whether prepare must run. A different playId always prepares. The same playId
     * re-prepares after an audio stream change, keeping the current position unless one is already
     * saved, or when the player is in neither START nor PAUSE.
     */
    private fun tryPrepare(req: PlayRequest, audioFocusChanged: Boolean) {
        val playerHash = player.playId()
        if (req.playId != playerHash) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare by diff play id, new:${req.playId}, old:$playerHash")
        } else {
            if (audioFocusChanged) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare by audio system stream changed")
                if (getStartPlayPosition(req.playId) == null) {
                    setStartPlayIdAndPosition(req.playId, player.currentPosition)
                }
            } else {
                when (val state = player.playState) {
                    PlayState.STATE_START, PlayState.STATE_PAUSE -> {
                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare is unnecessary due to the state is start or pause " + state)
                        return
                    }
                    else -> {
                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "prepare with same play id by state=$state not correct")
                    }
                }
            }
        }
        prepare(req)
    }

    /**
     * With user interaction, the policy check runs only after the local conditions pass, because
     * && short-circuits. Without it, canAutoPlay runs first, so the policy check and any policy
     * event happen even when the local conditions fail.
     */
    override fun canApplyAudioFocus(playerContext: PlayerContext): Boolean {
        val can = !playerContext.audioFocus && !playerContext.audioFocusLoss && !playerContext.userPause &&
                !feedViewModel.carLimitDateModel.isCarSpeedLimited() && isLifecycleReady(playerContext)
        return if (isUserInteraction) {
            can && isPolicyPermitted()
        } else {
            canAutoPlay() && can
        }
    }

    /**
     * Auto play needs both the platform policy and the auto play service to agree for this feed
     * config.
     */
    override fun canAutoPlay(): Boolean =
        isPolicyPermitted() && CarplayEnv.getService(AoAutoPlayService::class.java).canAutoPlay(
            AoContext.application, AoAutoPlayInfo(feedViewModel.feedConfig)
        )

    override fun canPlayNext(): Boolean = super.canPlayNext() && !feedViewModel.carLimitDateModel.isCarSpeedLimited()

    override fun canPlayPrevious(): Boolean = super.canPlayPrevious() && !feedViewModel.carLimitDateModel.isCarSpeedLimited()

    /**
     * Returns STATE_START only when audio focus is held, the user has not paused, speed is not
     * limited and the lifecycle is ready; otherwise it returns STATE_PAUSE.
     */
    override fun checkPlayState(): PlayState {
        val isLandScapeVideo = feedViewModel.isVideoProjecting()
        val playerContext = playerContext()
        val userPause = playerContext.userPause
        val isCarSpeedLimited = feedViewModel.carLimitDateModel.isCarSpeedLimited()
        val audioFocus = playerContext.audioFocus
        val lifecycleState = playerContext.lifecycleState
        return if (audioFocus && !userPause && !isCarSpeedLimited && isLifecycleReady(playerContext)) {
            PlayState.STATE_START
        } else {
            PlayState.STATE_PAUSE
        }
    }

    /**
     * Grouped as projecting OR (RESUMED AND top activity). A projected video counts as ready even
     * when the activity is in the background; a non-projected one needs both conditions.
     */
    override fun isLifecycleReady(playerContext: PlayerContext): Boolean =
            (feedViewModel.isVideoProjecting() || playerContext.lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
                    && playerContext.isTopActivity)

    override fun tryPlayOrPause(playerContext: PlayerContext) {
        val aweme = feedViewModel.currentAweme()
        if (aweme == null) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: data is null")
            stopIfNeed()
        } else {
            // Unpaid content is forced into user pause, which makes checkPlayState return PAUSE,
            // and the pause button is hidden.
            if (aweme.chargeInfo.isUnpaid()) {
                playerContext.showPause = false
                playerContext.userPause = true
            }
            val req = toPlayRequest(aweme) ?: return
            req.playbackSpeed = playerContext.speed
            req.resetRenderTarget = true
            val audioFocusChanged = if (playerContext.audioFocus) {
                // A stream change for the item already loaded counts as an audio focus change.
                // lastAudioStream is updated only while focus is held.
                val phoneRinged = req.playId == player.playId() && lastAudioStream != playerContext.audioStream
                req.audioSystemStream = playerContext.audioStream
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "audioUsage:${playerContext.audioStream}, last:$lastAudioStream, changed=$phoneRinged")
                lastAudioStream = playerContext.audioStream
                phoneRinged
            } else {
                false
            }
            tryPrepare(req, audioFocusChanged)
            player.playSpeed = playerContext.speed
            player.setIsMute(playerContext.isMute)

            // When prepare was skipped or dropped and nothing is loaded, only the pause button
            // default is restored.
            if (player.playId().isNullOrEmpty()) {
                playerContext.showPause = defaultShowPause()
                return
            }

            val playState = checkPlayState()
            playerContext.showPause = playState != PlayState.STATE_START
            when (playState) {
                PlayState.STATE_START -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: play")
                    // resume and the playing detector start only on an actual transition, so
                    // repeated calls while playing do not restart detection.
                    if(player.playState != PlayState.STATE_START) {
                        player.resume()
                        startPlayingDetector(player.playId())
                    }
                    resetStartPlayPosition(req.playId)
                }

                PlayState.STATE_PAUSE -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: pause")
                    if(player.playState!=PlayState.STATE_PAUSE) {
                        stopPlayingDetector()
                        player.pause()
                    }
                }

                PlayState.STATE_STOP -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "playOrPause: reset")
                    if(player.playState == PlayState.STATE_START || player.playState == PlayState.STATE_PAUSE) {
                        stopPlayingDetector()
                        stop()
                    }
                }
                else -> {
                }
            }
            return
        }
        // Reached only when no current aweme exists, after the player has been stopped.
        playerContext.showPause = defaultShowPause()
    }

    override fun updatePlaylist(playList: MutableList<MediaSessionCompat.QueueItem>, title: String) {
    }

    override fun updateMetadata(metadata: MediaMetadataCompat) {
        mediaSessionService.updateVideoMetadata(playerId, metadata)
    }

    override fun updateMetadataAndPlaybackState(mediaId: String, playbackState: Int) {
        if (updatePlaybackState(mediaId, playbackState)) {
            updatePlayList()
            updateMetadata(mediaId)
            updatePlaybackState(mediaId, playbackState)
        }
    }

    /**
     * Pushes the state to the media session service under this model's playerId and returns false.
     */
    override fun updatePlaybackState(
        mediaId: String,
        state: PlaybackStateCompat
    ): Boolean {
        mediaSessionService.updateVideoPlaybackState(playerId, mediaId, state)
        return false
    }
}
