/*
 * Keeps a floating audio bar in step with the shared audio session that MediaManager exposes. A
 * playback listener turns playback state and metadata callbacks into private flags. Property
 * observers push those flags into LiveData, delaying activation and show-ability through
 * DebounceHelper but clearing them at once. The bar's visibility is VISIBLE only while both flags
 * are true. The listener is registered when the view model is created and removed in onCleared.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.child

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.base.util.DebounceHelper
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.properties.Delegates

class AudioBarViewModel : BaseViewModel() {

    companion object {

        const val TAG = "AudioBarViewModel"

    }

    private val listener by lazy {
        object : AudioPlaybackListener {

            /**
             * Only PLAYING counts as playing, but PLAYING or BUFFERING marks the bar activated. No
             * state here clears activation; only closeAudioBar does.
             */
            override fun onAudioPlaybackState(state: Int, position: Long, speed: Float) {
                CubeLogger.d(TAG, "onAudioPlaybackState, state: $state, position: $position, speed: $speed")
                isPlayingAudio = state == PlaybackStateCompat.STATE_PLAYING
                if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
                    // Activate once playback state is PLAYING or BUFFERING
                    isAudioPlayActivated = true
                }
            }

            override fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, title: String?) {
                CubeLogger.d(TAG, "onAudioPlaylist, size: ${queue.size}, title: $title")
            }

            override fun onMediaChanged(metadata: MediaMetadataCompat) {
                CubeLogger.d(TAG, "onMediaChanged: $metadata")
                media = metadata
            }

        }
    }

    /**
     * Posts only on a real change, so repeated PLAYING callbacks emit once. _isPlaying stays
     * without a value until the first switch to true.
     */
    private var isPlayingAudio: Boolean by Delegates.observable(false) { _, old, new ->
        if (old xor new) { // make sure diff.
            _isPlaying.postValue(new)
        }
    }

    private val _isPlaying: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The initial value does not run the observer, so init assigns media again to fill
     * _mediaLiveData and schemaDetailPage.
     */
    private var media: MediaMetadataCompat? by Delegates.observable(getCurrentAudioMetadata()) { _, _, new ->
        _mediaLiveData.postValue(new)
        schemaDetailPage = new?.getSchema() ?: ""
    }

    private val _mediaLiveData: MutableLiveData<MediaMetadataCompat?> = MutableLiveData()

    /**
     * Emits an empty string when the metadata is null or has no art URI.
     */
    val coverUrl: LiveData<String> = Transformations.map(_mediaLiveData) { metadata ->

        metadata?.getCoverUrl() ?: ""
    }

    var schemaDetailPage: String = ""

    /**
     * Each true value goes through the debounce before the LiveData turns true. False cancels any
     * pending activation and hides the bar at once, so a close is never delayed.
     */
    private var isAudioPlayActivated: Boolean by Delegates.observable(false) { _, _, new ->
        if (new) {
            debounceActivation.debounce {
                isAudioPlayActivatedLiveData.value = true
            }
        } else {
            debounceActivation.reset()
            isAudioPlayActivatedLiveData.value = false
        }
    }

    private val isAudioPlayActivatedLiveData = MutableLiveData(false)

    /**
     * The flag starts true while its LiveData starts false, and the observer does not run on the
     * initial value. The bar therefore stays hidden until toggleAudioBarShowCondition(true) is
     * called.
     */
    private var isAudioBarAbleToShow: Boolean by Delegates.observable(true) { _, _, new ->
        if (new) {
            debounceShowAbility.debounce {
                isAudioBarAbleToShowLiveData.value = true
            }
        } else {
            debounceShowAbility.reset()
            isAudioBarAbleToShowLiveData.value = false
        }
    }

    private val isAudioBarAbleToShowLiveData = MutableLiveData(false)

    /**
     * Both sources recompute from the backing booleans, not from the LiveData values. For example,
     * activated true after the debounce with show-ability true gives VISIBLE. A later
     * closeAudioBar then gives GONE.
     */
    val visibilityAudioBarRootViewLiveData: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(isAudioBarAbleToShowLiveData) {
            value = getVisibilityAudioBarRootView()
        }
        addSource(isAudioPlayActivatedLiveData) {
            value = getVisibilityAudioBarRootView()
        }
    }

    private val debounceActivation by lazy {
        DebounceHelper(viewModelScope, 200)
    }

    private val debounceShowAbility by lazy {
        DebounceHelper(viewModelScope, 200)
    }

    init {

        // Add listener
        MediaManager.addAudioListener(listener)

        // Initialize media from the current audio session
        media = getCurrentAudioMetadata()
    }

    private fun MediaMetadataCompat.getCoverUrl(): String =
        getString(MediaMetadataCompat.METADATA_KEY_ART_URI) ?: ""

    private fun getCtrl(): MediaControllerCompat.TransportControls? = MediaManager.getAudioController()

    private fun getCurrentAudioMetadata(): MediaMetadataCompat? = MediaManager.audioSession?.controller?.metadata

    private fun MediaMetadataCompat.getSchema(): String = getString("media.widget.schema") ?: ""

    private fun getVisibilityAudioBarRootView(): Int =
        if (isAudioPlayActivated && isAudioBarAbleToShow) View.VISIBLE else View.GONE

    private fun reportAction(action: String) = CubeAppLogger.report2("minibar_action") {
        put("action_type", action)
    }

    /**
     * Stops the shared controller and clears activation, which hides the bar without waiting for
     * the debounce.
     */
    fun closeAudioBar() {
        CubeLogger.d(TAG, "closeAudioBar()")
        getCtrl()?.stop()
        isAudioPlayActivated = false
        reportAction("close")
    }

    fun toggleAudioBarShowCondition(show: Boolean) {
        CubeLogger.d(TAG, "toggleAudioBarShowCondition(), show: $show")
        isAudioBarAbleToShow = show
    }

    fun isPlaying(): LiveData<Boolean> = _isPlaying

    /**
     * Unregisters the listener so that MediaManager stops calling into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        // Remove listener
        MediaManager.removeAudioListener(listener)
    }

}
