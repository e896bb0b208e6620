/*
 * Exposes the state of a media player wrapper as LiveData for a screen and forwards user actions
 * back to it. PlayerCallback receives the player's callbacks and writes each one into a private
 * MutableLiveData. Each of these is created lazily and seeded from playWrapper's current value, so
 * a late observer first sees the present state. One-shot events are republished as a value paired
 * with true and then with false. Loading the play list goes from reloadPlayList through
 * loadPlayListIfNeeded to loadPlayListIfNeededInner, and their start, error and complete signals
 * drive listStatusLiveData.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.loader.loadIfEmpty
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayEvent
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateError
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.plugin.SeekBarPlugin
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.ss.ttvideoengine.Resolution

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class MediaViewModel : BaseViewModel() {
    companion object {
        const val TAG = "MediaViewModel"
        /**
         * This is 3,600,000 ms. positionStr compares the duration against it to decide whether to
         * pad the position with an hour field.
         */
        const val ONE_HOUR_MS = 60 * 60_000
    }

    abstract val playWrapper: IPlayWrapper
    open val hasMore: Boolean
        get() = playWrapper.selectedMediaList.hasMore
    /**
     * Holds only the latest reload, so that a new reload can cancel one still running.
     */
    private var loadListJob: Job? = null

    /**
     * Every handler except onListUpdate and onMediaListSelected uses setValue, which LiveData
     * allows only on the main thread. Those handlers must therefore be called on the main thread.
     */
    open inner class PlayerCallback : IPlayCallback {
        override fun onDurationUpdate(duration: Int) {
            _duration.value = duration
        }

        override fun onPlaybackStateChange(isPlaying: Boolean) {
            _isPlaying.value = isPlaying
        }

        override fun onListUpdate(
            list: List<FeedItemModel>,
            thisLoadList: List<FeedItemModel>,
            indexCorrector: (Int) -> Int
        ) {
            // A next page loaded on an IO thread reports here too: viewModelScope sets the value on
            // the main thread (at once when already there).
            viewModelScope.launch { _playList.value = list }
        }

        override fun onPlayStateChange(oldState: PlayState, newState: PlayState) {
            _playState.value = newState
            // An error is written both as the new state and to _playError, so the one-shot
            // playError also fires.
            if (newState is PlayStateError) {
                _playError.value = newState
            }
        }

        override fun onMediaSetToPlayer(media: FeedItemModel) {
            _playingMedia.value = media
        }

        /**
         * Left empty; position and progress come from seekBarPlugin instead.
         */
        override fun onPositionUpdate(pos: Int) {
        }

        override fun onMediaSelectResult(
            success: Boolean,
            media: FeedItemModel,
            index: Int
        ) {
            // A failed selection leaves both the selected media and the index at their previous
            // values.
            if (success) {
                _selectedMedia.value = media
                _selectedIndex.value = index
            }
        }

        override fun onSpeedUpdate(speed: Float) {
            _speed.value = speed
        }

        override fun onResolutionUpdate(resolution: Resolution) {
            _resolution.value = resolution
        }

        override fun onMediaListSelected(mediaList: IMediaList) {
            // postValue may be called from any thread and applies on the main thread later. If
            // several ids are posted before that happens, only the last one is delivered.
            _selectMediaListId.postValue(mediaList.id)
        }

        override fun onPlayModeSelected(playMode: EPlayMode) {
            _playMode.value = playMode
        }

        override fun onPlayEvent(event: PlayEvent) {
            // Only three events are turned into LiveData signals; every other event is ignored
            // here.
            super.onPlayEvent(event)
            when (event) {
                PlayEvent.LOADING_START -> _loading.value = Unit
                PlayEvent.LOADING_DONE -> _loadingDone.value = Unit
                PlayEvent.RENDER_START -> _render.value = Unit
                else -> {
                }
            }
        }

        override fun onMediaListLoadFail(e: LoaderException) {
            _listLoadError.value = e.code
        }
    }

    /**
     * Lazy, so a single PlayerCallback instance exists. onCleared unregisters that same instance.
     */
    internal open val callback: IPlayCallback by lazy { PlayerCallback() }
    /**
     * The plugin polls playWrapper at the interval taken from platform config, within
     * viewModelScope.
     */
    val seekBarPlugin by lazy {
        SeekBarPlugin(
            playWrapper,
            viewModelScope,
            updateInterval = CubePlatformConfig.seekbarUpdateRateMs()
        )

    }
    /**
     * The plugin runs only between ON_START and ON_STOP, so seek bar polling stops while the
     * screen is not started. The observer acts only once it has been added to a Lifecycle.
     */
    open val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                seekBarPlugin.init()
            }
            Lifecycle.Event.ON_STOP -> {
                seekBarPlugin.release()
            }
            else -> {
            }
        }
    }

    //region live data
    private val _selectMediaListId by lazy {
        // The initial value is read from playWrapper at first access, not at construction. This
        // matters because the subclass's playWrapper is not yet set while this base class is being
        // constructed.
        MutableLiveData<String>(playWrapper.selectedMediaList.id)
    }
    protected open val _playList by lazy {
        MutableLiveData<List<FeedItemModel>>(playWrapper.selectedMediaList.list)
    }
    protected open val _playMode by lazy {
        MutableLiveData<EPlayMode>(playWrapper.selectedPlayMode)
    }
    protected open val _selectedIndex by lazy {
        MutableLiveData<Int>(playWrapper.selectedIndex)
    }
    protected open val _selectedMedia by lazy {
        MutableLiveData<FeedItemModel>(playWrapper.selectedMedia)
    }
    protected open val _playingMedia by lazy {
        // Seeded from selectedMedia like _selectedMedia. Afterwards it changes only when media is
        // set to the player, while _selectedMedia changes on each successful selection.
        MutableLiveData<FeedItemModel>(playWrapper.selectedMedia)
    }
    protected open val _playState by lazy {
        MutableLiveData<PlayState>(playWrapper.playState)
    }
    protected open val _isPlaying by lazy {
        MutableLiveData<Boolean>(playWrapper.isPlaying())
    }
    protected open val _duration by lazy {
        MutableLiveData<Int>(playWrapper.duration)
    }
    open val _speed by lazy {
        MutableLiveData<Float>(playWrapper.speed)
    }
    private val _resolution by lazy {
        MutableLiveData<Resolution>(playWrapper.resolution)
    }
    /**
     * The event LiveData from here on start with no value, so observers get nothing until the
     * first event.
     */
    private val _playError: MutableLiveData<PlayStateError> by lazy {
        MutableLiveData<PlayStateError>()
    }
    private val _loading: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }
    private val _loadingDone: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }
    private val _render: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }
    val _listLoadError: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    protected val _listLoadingStart: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }
    val _listLoadComplete: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    open val position: LiveData<Int> by lazy {
        seekBarPlugin.position
    }
    open val progress: LiveData<Int> by lazy {
        seekBarPlugin.progress
    }

    val selectMediaListId: LiveData<String>
        get() = _selectMediaListId
    val playList: LiveData<List<FeedItemModel>>
        get() = _playList
    val playMode: LiveData<EPlayMode>
        get() = _playMode
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex
    val selectedMedia: LiveData<FeedItemModel>
        get() = _selectedMedia
    val playingMedia: LiveData<FeedItemModel>
        get() = _playingMedia
    val playState: LiveData<PlayState>
        get() = _playState
    fun isPlaying(): LiveData<Boolean> = _isPlaying
    val duration: LiveData<Int>
        get() = _duration
    val durationStr: LiveData<String> by lazy {
        Transformations.map(duration) {
            TimeUtils.formatMS(it)
        }
    }
    val positionStr: LiveData<String> by lazy {
        Transformations.map(position) {
            var text = TimeUtils.formatMS(it)
            // Example: if formatMS returns "05:30" (five characters) and the duration is
            // 7,200,000, the result is "00:05:30", matching an hour-style duration. A duration of
            // exactly 3,600,000 or a null duration gives no padding.
            if (text.length < 6 && (duration.value ?: 0) > ONE_HOUR_MS) {
                text = "00:$text"
            }
            text
        }
    }
    val speed: LiveData<Float>
        get() = _speed
    val resolution: LiveData<Resolution>
        get() = _resolution

    open val bufferedProgress: LiveData<Int> by lazy {
        seekBarPlugin.bufferedProgress
    }

    val onSeekbarTrackEnd: LiveData<Pair<Int, Boolean>> by lazy {
        MediatorLiveData<Pair<Int, Boolean>>().apply {
            // Both values are set one after the other. An active observer receives (x, true) and
            // then (x, false), while an observer that becomes active later only gets (x, false).
            // The flag therefore tells a fresh event from a replayed one. The mediator listens to
            // its source only while it has active observers, so events raised meanwhile are not
            // seen. The same pattern is repeated for each Pair-valued LiveData below.
            addSource(seekBarPlugin.onSeekbarTrackEnd) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val onSeekbarTrackStart: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(seekBarPlugin.onSeekbarTrackStart) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    fun interruptSlide() = seekBarPlugin.interruptSlide()

    val playError: LiveData<Pair<PlayStateError, Boolean>> by lazy {
        MediatorLiveData<Pair<PlayStateError, Boolean>>().apply {
            addSource(_playError) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val loading: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_loading) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val loadingDone: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_loadingDone) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val render: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_render) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val listLoadError: LiveData<Pair<Int, Boolean>> by lazy {
        MediatorLiveData<Pair<Int, Boolean>>().apply {
            addSource(_listLoadError) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val listLoadingStart: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_listLoadingStart) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    val listLoadComplete: LiveData<Pair<Unit, Boolean>> by lazy {
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_listLoadComplete) {
                value = Pair(it, true)
                value = Pair(it, false)
            }
        }
    }

    /**
     * Created eagerly in the base constructor, unlike the lazy fields above. Its sources do not
     * read playWrapper at creation; the lambdas read it only when they fire.
     */
    val listStatusLiveData: LiveData<PageStatus> =
        MediatorLiveData<PageStatus>().apply {
            addSource(_listLoadingStart) {
                value = PageStatus.LOADING
            }
            addSource(_listLoadError) {
                value = PageStatus.ERROR("play list load failure, code: ${it}")
            }
            addSource(_listLoadComplete) {
                // The result depends on the list's contents when loading completes: an empty list
                // gives EMPTY, not SUCCESS.
                value = if (playWrapper.selectedMediaList.list.isNotEmpty()) {
                    PageStatus.SUCCESS
                } else {
                    PageStatus.EMPTY("")
                }
            }
        }
    //endregion

    open fun togglePlayPause() {
        // Decides from the wrapper's state at call time, not from the possibly older isPlaying
        // LiveData.
        if (playWrapper.isPlaying()) {
            playWrapper.pause()
        } else {
            playWrapper.play()
        }
    }

    open fun reloadPlayList() {
        CubeLogger.d(TAG, "super reloadPlayList")
        // A running load is cancelled before a new one starts, so two loads never run side by side
        // from here. The new job belongs to viewModelScope and is cancelled when the ViewModel is
        // cleared.
        if (loadListJob?.isActive == true) {
            loadListJob?.cancel()
        }
        loadListJob = viewModelScope.launch {
            loadPlayListIfNeeded()
        }
    }

    /**
     * 如果当前播放列表未加载，加载播放列表
     */
    private suspend fun loadPlayListIfNeeded() {
        playWrapper.selectedMediaList.let {
            // LOADING is signalled only when the list is empty, so reloading over existing items
            // leaves the shown list status unchanged.
            if (it.list.isEmpty()) {
                _listLoadingStart.value = Unit
            }
        }
        loadPlayListIfNeededInner()
    }

    open suspend fun loadPlayListIfNeededInner() {
        try {
            // Completion is signalled only after the load returns. A LoaderException turns into
            // its code on the error LiveData, and any other exception propagates out of the
            // coroutine.
            playWrapper.selectedMediaList.loadIfEmpty()
            _listLoadComplete.value = Unit
        } catch (ex: LoaderException) {
            _listLoadError.value = ex.code
        }
    }

    open suspend fun loadMore(mode: ILoader.LoadMode) {
        // Unlike the reload path, this neither updates the list status LiveData nor catches
        // LoaderException; callers must handle failure.
        playWrapper.selectedMediaList.load(mode)
    }

    fun markNextPlayNotAuto() {
        // Passes straight to the wrapper's reporter.
        playWrapper.playReporter.markNextPlayNotAuto()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the callback when the ViewModel is cleared, so the wrapper stops writing into
        // this ViewModel's LiveData.
        playWrapper.unregisterCallback(callback)
    }
}
