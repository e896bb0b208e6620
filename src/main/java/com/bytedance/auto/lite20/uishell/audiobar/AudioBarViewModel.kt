/*
 * Drives the audio mini-bar by turning playback callbacks from MediaManager into LiveData that
 * views observe. The listener is registered in init and removed in onCleared. Playing state,
 * metadata and visibility changes flow through observable delegates into LiveData. Derived
 * LiveData then map these into a content description, a cover URL and View visibility constants.
 * Button handlers send commands through the current transport controls and log each action.
 */
package com.bytedance.auto.lite20.uishell.audiobar

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R
import kotlin.properties.Delegates

class AudioBarViewModel : BaseViewModel() {
    companion object {
        const val TAG = "AudioBarViewModel"
    }

    private val listener: AudioPlaybackListener by lazy {
        object : AudioPlaybackListener {
            /**
             * Any state other than STATE_PLAYING, such as paused or buffering, counts as not
             * playing.
             */
            override fun onAudioPlaybackState(state: Int, position: Long, speed: Float) {
                CubeLogger.d(TAG, "onAudioPlaybackState, state: $state, position: $position, speed: $speed")
                isPlayingAudio = state == PlaybackStateCompat.STATE_PLAYING
            }

            override fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, title: String?) {
                CubeLogger.d(TAG, "onAudioPlaylist, size: ${queue.size}, title: $title")
                isQueueSet = true
            }

            override fun onMediaChanged(metadata: MediaMetadataCompat) {
                CubeLogger.d(TAG, "onMediaChanged: $metadata")
                // Assigning through the delegate posts the metadata and refreshes
                // schemaDetailPage.
                media = metadata
            }

        }
    }

    private var isQueueSet: Boolean = false

    /**
     * Posts only on an actual change, so two STATE_PLAYING callbacks in a row post true once.
     * postValue delivers later on the main thread.
     */
    private var isPlayingAudio: Boolean by Delegates.observable(false) { _, old, new ->
        if (old xor new) {
            _isPlaying.postValue(new)
        }
    }

    private val _isPlaying = MutableLiveData<Boolean>()
    val isPlaying: LiveData<Boolean>
        get() = _isPlaying

    /**
     * true maps to the pause description, because the button then pauses. The resource id is then
     * resolved to its string.
     */
    val btnPlayPauseContentDescription: LiveData<String> = _isPlaying.map {
        if (it) {
            R.string.uishell_audio_bar_btn_desc_pause
        } else {
            R.string.uishell_audio_bar_btn_desc_play
        }
    }.map {
        CubeContext.getApplication().resources.getString(it)
    }

    /**
     * An observable delegate does not run its callback for the initial value, so the init block
     * assigns media again to publish it. schemaDetailPage becomes empty when the key is absent.
     */
    private var media: MediaMetadataCompat? by Delegates.observable(getCurrentAudioMetadata()) { _, _, new ->
        _mediaLiveData.postValue(new)
        schemaDetailPage = new?.getString("media.widget.schema") ?: ""
    }

    private val _mediaLiveData = MutableLiveData<MediaMetadataCompat>()

    /**
     * Gives an empty string when the metadata or its art URI is missing.
     */
    val coverUrl: LiveData<String> = _mediaLiveData.map { it?.getString(MediaMetadataCompat.METADATA_KEY_ART_URI) ?: "" }

    var schemaDetailPage: String = ""

    private val _enableFuncBtns = MutableLiveData(false)
    val enableFuncBtns: LiveData<Boolean> = _enableFuncBtns

    /**
     * Function buttons and the disk view are opposite: enabling the buttons hides the disk.
     */
    val visibilityFuncBtns: LiveData<Int> = enableFuncBtns.map {
        if (it) View.VISIBLE else View.GONE
    }

    val visibilityDisk: LiveData<Int> = enableFuncBtns.map {
        if (it) View.GONE else View.VISIBLE
    }

    private val _visibilityAudioBar = MutableLiveData(View.VISIBLE)

    // Stays hidden while no media is set.
    val visibilityAudioBarDraggable: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Re-evaluated on each metadata post. It reads the media field rather than the posted
        // value and falls back to GONE if the requested visibility has no value.
        addSource(_mediaLiveData) {
            val value = _visibilityAudioBar.value ?: View.GONE
            setValue(if (media == null) View.GONE else value)
        }

        addSource(_visibilityAudioBar) {
            setValue(if (media == null) View.GONE else it)
        }
    }

    private fun getCoverUrl(meta: MediaMetadataCompat): String {
        return meta.getString(MediaMetadataCompat.METADATA_KEY_ART_URI)
    }

    /**
     * Looked up again on each access. When it is null, the command is skipped but the action is
     * still reported.
     */
    private val ctrl: MediaControllerCompat.TransportControls?
        get() = MediaManager.getAudioController()

    private fun getCurrentAudioMetadata(): MediaMetadataCompat? {
        return MediaManager.audioSession?.controller?.metadata
    }

    private fun getSchema(metadata: MediaMetadataCompat): String {
        return metadata.getString("media.widget.schema") ?: ""
    }

    init {
        MediaManager.addAudioListener(listener)
        this.media = getCurrentAudioMetadata()
    }

    fun next() {
        CubeLogger.d(TAG, "next")
        ctrl?.skipToNext()
        reportAction("next")
    }

    fun prev() {
        CubeLogger.d(TAG, "prev")
        ctrl?.skipToPrevious()
        reportAction("previous")
    }

    fun togglePlayPause() {
        CubeLogger.d(TAG, "togglePlayPause")

        // Uses the last state the listener reported to choose between pausing and playing.
        if (isPlayingAudio) {
            ctrl?.pause()
        } else {
            ctrl?.play()
        }

        reportAction("toggle_play_pause")
    }

    fun setEnableFuncBtns(visible: Boolean) {
        // setValue must run on the main thread, unlike the listener's postValue.
        _enableFuncBtns.value = visible
    }

    private fun reportAction(action: String) {
        CubeAppLogger.report2("minibar_action") {
            this.put("action_type", action)
        }
    }

    fun toggleAudioBarVisibility(show: Boolean) {
        CubeLogger.d(TAG, "toggleAudioBarVisibility(), show: $show")
        _visibilityAudioBar.value = if (show) View.VISIBLE else View.GONE
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init so that callbacks no longer reach this cleared
        // instance.
        MediaManager.removeAudioListener(listener)
    }
}
