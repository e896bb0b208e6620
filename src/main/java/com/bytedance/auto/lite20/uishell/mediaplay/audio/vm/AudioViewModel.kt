/*
 * Plays audio described by a schema string through a shared global player and loads that player's
 * selected playlist. The play wrapper is created lazily from GlobalAudio, with this model's
 * callback registered on it. List loads run on GlobalAudio's scope and schema play attempts run on
 * viewModelScope. Each kind of job cancels its previous active job before relaunching. Query
 * parameters from the schema URI are recorded into the playlist's extra play info, and outcomes
 * are reported through the inherited start, complete and error values.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.audio.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.ext.get
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.loader.loadIfEmpty
import com.bytedance.auto.lite20.uishell.mediaplay.MediaViewModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class AudioViewModel : MediaViewModel() {
    companion object {
        private const val TAG = "AudioViewModel"

        const val AUDIO_CATEGORIES = "audio_categories"
        const val AUDIO_CURRENT_CATEGORY = "category"
        const val AUDIO_FROM_CATEGORY = "from_category"
        const val AUDIO_HAS_TAB = "has_tab"
    }

    /**
     * Lazy creation registers the callback once, on first access to the wrapper.
     */
    override val playWrapper: IPlayWrapper by lazy {
        GlobalAudio.obtainAudioPlay().apply {
            registerCallback(callback)
        }
    }

    private var listLoadJob: Job? = null
    private var tryPlayJob: Job? = null

    open var schema: String = ""

    override suspend fun loadPlayListIfNeededInner() {
        listLoadJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        // The load runs on GlobalAudio's scope rather than viewModelScope, so cancelling
        // viewModelScope does not stop it.
        listLoadJob = GlobalAudio.coroutineScope.launch(Dispatchers.Main) {
            try {
                val selectedMediaList = playWrapper.selectedMediaList
                selectedMediaList.loadIfEmpty()
                _listLoadComplete.value = Unit
            } catch (e: LoaderException) {
                // On failure only the loader's error code is published, and no completion is
                // signalled.
                _listLoadError.value = e.code
            }
        }
    }

    private fun recordExtraInfoIfNeed(schema: String) {
        val uri = Uri.parse(schema)

        uri[AUDIO_CURRENT_CATEGORY]?.let { currentCategory ->
            CubeLogger.d(TAG, "recordExtraInfoIfNeed record category:$currentCategory")
            recordExtraInfo(AUDIO_CURRENT_CATEGORY, currentCategory)
        }

        // An empty from_category value is skipped, unlike category, which is recorded even when
        // empty.
        uri[AUDIO_FROM_CATEGORY]?.let { fromCategory ->
            fromCategory.takeIf { it.isNotEmpty() }
                ?.also {
                    CubeLogger.d(TAG, "recordExtraInfoIfNeed record fromCategory:$fromCategory")
                    recordExtraInfo(AUDIO_FROM_CATEGORY, it)
                }
        }

        // toBoolean gives true only for "true" in any letter case, so "1" or "yes" is recorded as
        // false.
        uri[AUDIO_HAS_TAB]?.let { hasTab ->
            hasTab.toBoolean().also { hasTabValue ->
                CubeLogger.d(TAG, "recordExtraInfoIfNeed record hasTab:$hasTabValue")
                recordExtraInfo(AUDIO_HAS_TAB, hasTabValue)
            }
        }
    }

    val isPlayListEmpty: Boolean
        get() = playWrapper.selectedMediaList.list.isEmpty()

    open fun playBySchema(schema: String): Boolean {
        CubeLogger.d(TAG, "playBySchema schema $schema")
        // The schema is stored and the playlist reloaded only on success, but the URI's extra info
        // is recorded either way.
        return GlobalAudio.playBySchema(schema).also { success ->
            if (success) {
                this.schema = schema
                reloadPlayList()
            }
            recordExtraInfoIfNeed(schema)
        }
    }

    fun recordExtraInfo(key: String, value: Any) {
        // Nothing is recorded when the list has no extraPlayInfo map.
        playWrapper.selectedMediaList.extraPlayInfo?.apply {
            put(key, value)
        }
    }

    protected suspend fun tryLoadAndPlay(schema: String) {
        try {
            _listLoadingStart.value = Unit
            val playSuccess = GlobalAudio.tryPlayBySchema(schema)
            if (playSuccess) {
                recordExtraInfoIfNeed(schema)
            }
            // Completion is signalled even when the play attempt returns false; only a
            // LoaderException produces an error code.
            _listLoadComplete.value = Unit
        } catch (e: LoaderException) {
            e.printStackTrace()
            _listLoadError.value = e.code
        }
    }

    open fun tryPlayBySchema(schema: String) {
        tryPlayJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        tryPlayJob = viewModelScope.launch(Dispatchers.Main) {
            tryLoadAndPlay(schema)
        }
    }
}
