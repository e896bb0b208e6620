/*
 * Lets the user browse one audio media list, chosen by a schema, and mirrors the app-wide audio
 * player only while that list is the one the player has selected. A schema is resolved through
 * AudioMediaListRecorder into mediaListByRepo, and a DefaultPlayerCallback is registered with the
 * global player. loadIfNeeded then fetches items, and initListFirstLoadIfNeeded seeds the
 * selection, position and duration without starting playback. When the player switches to this
 * list, restore copies its state into the LiveData and attaches BrowserPlayerCallback; when it
 * switches away, that callback is detached and the seek bar released. Most actions branch on
 * isMediaListPlay: they forward to the player or superclass when this list plays, and otherwise
 * change only local LiveData.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.audio.vm

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.loader.OnListUpdateListener
import com.bytedance.auto.lite20.uishell.loader.loadIfEmpty
import com.bytedance.auto.lite20.uishell.mediaplay.PlayBreakPoint
import com.bytedance.auto.lite20.uishell.mediaplay.audio.AudioMediaListRecorder
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateIdle
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaListBrowserViewModel : AudioViewModel() {

    /**
     * Holds the running list load so each loadIfNeeded call can cancel the previous one before
     * starting its own.
     */
    private var loadListJob: Job? = null
    /**
     * Holds the running tryPlayBySchema coroutine; a newer schema cancels an older attempt that is
     * still active.
     */
    private var tryPlayJob: Job? = null

    override val playWrapper: IPlayWrapper by lazy { GlobalAudio.obtainAudioPlay() }
    override val _playList = MutableLiveData<List<FeedItemModel>>()
    override val _playMode = MutableLiveData<EPlayMode>()
    override val _speed = MutableLiveData(DEFAULT_SPEED)
    override val _selectedIndex = MutableLiveData<Int>()
    override val _selectedMedia = MutableLiveData<FeedItemModel>()
    override val _playingMedia = MutableLiveData<FeedItemModel>()
    override val _isPlaying = MutableLiveData<Boolean>()
    override val _playState = MutableLiveData<PlayState>(PlayStateIdle.INSTANCE)
    override val _duration = MutableLiveData(0)

    /**
     * Pairs the prepared media with its preload flag; only BrowserPlayerCallback writes it, so it
     * updates only while the callback is registered.
     */
    private val _mediaDataPrepared = MutableLiveData<Pair<FeedItemModel, Boolean>>()
    val mediaDataPrepared: LiveData<Pair<FeedItemModel, Boolean>> = _mediaDataPrepared

    /**
     * Parsed schema whose special_media_id and play_index query parameters choose the initial
     * item; replaced on every setup call.
     */
    private var uri: Uri = Uri.parse("")

    /**
     * The list this view model shows; set by setup, bind and restore, and compared by id against
     * the player's selected list.
     */
    var mediaListByRepo: IMediaList? = null
        private set

    /**
     * Ignores empty values and repeats of the current schema, so setup runs once per distinct
     * non-empty schema; the field is stored only after setup returns.
     */
    override var schema: String = ""
        set(value) {
            if (field != value && value.isNotEmpty()) {
                CubeLogger.d(TAG, "schema:${value}")
                setup(value)
                field = value
            }
        }

    var isConfigurationChanging = false

    /**
     * Copies every seek bar position without the isMediaListPlay check used for progress and
     * bufferedProgress, because it is also written directly when this list is not playing.
     */
    override val position: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(seekBarPlugin.position) { value = it }
    }

    override val progress: MediatorLiveData<Int> = coordinate(seekBarPlugin.progress)

    override val bufferedProgress: MediatorLiveData<Int> = coordinate(seekBarPlugin.bufferedProgress)

    /**
     * Cleared together with the speed reset when the player moves to another list.
     */
    var pendingSpeed: Float? = null

    /**
     * Compares ids rather than object identity, so a different IMediaList instance with the same
     * id still counts as playing.
     */
    fun isMediaListPlay(): Boolean =
        playWrapper.selectedMediaList.id == mediaListByRepo?.id

    // 仅在当前列表正在播放时同步进度值
    private fun coordinate(data: LiveData<Int>): MediatorLiveData<Int> =
        MediatorLiveData<Int>().apply {
            // Updates that arrive while another list plays are dropped, so the mediator keeps its
            // last value instead of showing foreign progress.
            addSource(data) { value ->
                if (isMediaListPlay()) {
                    this.value = value
                }
            }
        }

    /**
     * Does nothing without a list or with an empty one; the selection block runs only while
     * _selectedIndex is still null, so later calls only republish the list.
     */
    private fun initListFirstLoadIfNeeded() {
        val mediaListRepo = mediaListByRepo ?: return
        val list = mediaListRepo.list
        if (list.isEmpty()) {
            return
        }
        _playList.value = list

        if (!isMediaListPlay()) {
            CubeLogger.d(TAG, "initListFirstLoadIfNeeded position:${mediaListRepo.lastPlayedMsg?.progress}")
            // Posted values are delivered after the direct writes at the end of this method when
            // called on the main thread, so the last played progress and duration end up replacing
            // the 0 and item duration set below.
            position.postValue(mediaListRepo.lastPlayedMsg?.progress ?: 0)
            _duration.postValue(mediaListRepo.lastPlayedMsg?.duration ?: 0)
        }

        // 初始化index
        if (_selectedIndex.value == null) {
            // 上次退出的位置
            val lastIndexItemId = mediaListRepo.lastPlayedMsg?.itemId
            // schema指定的位置
            val specialMediaId = uri.getQueryParameter("special_media_id")
            // A non-empty special_media_id from the schema takes priority over the last played
            // item id.
            val itemId = if (specialMediaId.isNullOrEmpty()) lastIndexItemId else specialMediaId
            // 列表中，指定的位置
            val selectedIndex = list.indexOfFirst { it.itemId == itemId }
            // schema中 play_index 指定的位置
            val indexFromSchema = (uri.getQueryParameter("play_index")
                ?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1)

            // Precedence is: the matched item id, then play_index from the schema when it lies in
            // the list, then the first item. For example, if there is no id match and
            // play_index=3, index 3 is selected.
            val index = when {
                selectedIndex != -1 -> selectedIndex
                indexFromSchema in list.indices -> indexFromSchema
                else -> 0
            }

            // The list was checked non-empty above, and every branch of the when yields a valid
            // index, so this lookup stays in range.
            val selectedMedia = list[index]
            val duration = selectedMedia.duration

            // 只设置播放数据，不真正播放
            _isPlaying.value = false
            _selectedIndex.value = index
            _selectedMedia.value = selectedMedia
            position.value = 0
            // The item duration is scaled by 1000, e.g. 180 becomes 180000.
            _duration.value = duration * 1000
        }
    }

    // 初始化播放顺序
    private fun initPlayMode(mediaListRepo: IMediaList) {
        val supportPlayModes = mediaListRepo.supportPlayMode
        CubeLogger.d(TAG, "initPlayMode supportPlayModes: ${supportPlayModes.contentToString()}")
        // The first supported mode becomes the default play mode for a freshly loaded list.
        val newPlayMode = supportPlayModes.first()
        _playMode.value = newPlayMode
    }

    /**
     * Signals loading start only when the list is empty before loading, and registers the list
     * update listener each call so later list changes reach _playList.
     */
    private fun loadIfNeeded() {
        val mediaListRepo = mediaListByRepo ?: return
        val isListEmptyAtFirstLoad = mediaListRepo.list.isEmpty()
        if (isListEmptyAtFirstLoad) {
            _listLoadingStart.value = Unit
        }

        loadListJob?.run {
            if (isActive) {
                cancel()
            }
        }

        mediaListRepo.registerCallback(onListUpdateListener)
        loadListJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                val newList = mediaListRepo.loadIfEmpty()
                _playList.value = newList

                if (newList.isEmpty()) {
                    _listLoadComplete.value = Unit
                    return@launch
                }

                // Index, position, duration and play mode are set only after a load that started
                // from an empty list; a list that already had items gets no completion event here.
                if (isListEmptyAtFirstLoad) {
                    // 初次加载需要设置index、position、duration
                    initListFirstLoadIfNeeded()
                    initPlayMode(mediaListRepo)
                    _listLoadComplete.value = Unit
                }
            } catch (e: LoaderException) {
                e.printStackTrace()
                _listLoadError.value = e.code
            }
        }
    }

    /**
     * Cycles through the supported modes: with [A, B, C] and current C, (2 + 1) % 3 = 0 selects A;
     * a current mode missing from the list gives index -1 and so selects the first mode.
     */
    fun nextPlayMode(): Boolean {
        val currentPlayMode = _playMode.value ?: return false
        val modeList = mediaListByRepo?.supportPlayMode ?: return false
        val index = modeList.indexOf(currentPlayMode)
        val nextMode = modeList[(index + 1) % modeList.size]
        // While this list plays the player receives the mode; otherwise only the local mode
        // changes.
        if (isMediaListPlay()) {
            playWrapper.setSelectedPlayMode(nextMode)
        } else {
            _playMode.value = nextMode
        }
        return true
    }

    /**
     * Rejects modes the list does not support and returns false when there is no list.
     */
    fun setPlayMode(mode: EPlayMode): Boolean {
        CubeLogger.d(TAG, "setPlayMode mode: $mode")
        val modeList = mediaListByRepo?.supportPlayMode ?: return false
        if (!modeList.contains(mode)) {
            return false
        }
        if (isMediaListPlay()) {
            playWrapper.setSelectedPlayMode(mode)
        } else {
            _playMode.value = mode
        }
        return true
    }

    override fun togglePlayPause() {
        if (isMediaListPlay()) {
            super.togglePlayPause()
        } else {
            // Starting playback here uses the selected index, or -1, which makes startPlay fall
            // back to _selectedIndex.
            val index = selectedIndex.value ?: -1
            startPlay(index)
        }
    }

    /**
     * Index -1 means the currently selected index; breakProgress -1 means resume from the last
     * played progress only when the item at that index is the last played item, e.g. index 2
     * matching lastPlayedMsg with progress 45000 starts at 45000, otherwise at 0.
     */
    fun startPlay(index: Int = -1, breakProgress: Int = -1) {
        val mediaListRepo = mediaListByRepo ?: return
        val globalAudio = GlobalAudio
        // When the player already holds this list, an explicit index only switches the item
        // without building a new break point.
        if (mediaListRepo == globalAudio.obtainAudioPlay().selectedMediaList && index != -1) {
            playWrapper.selectMediaAtIndex(index)
            return
        }

        // 起始播放位置
        val mIndex = if (index == -1) _selectedIndex.value ?: -1 else index
            // 起始Progress
            val mBreakProgress = if (breakProgress == -1) {
                if (mIndex != -1) {
                    val isItemSame = (mediaListRepo.list.getOrNull(mIndex)?.itemId == mediaListRepo.lastPlayedMsg?.itemId)
                    if(isItemSame) mediaListRepo.lastPlayedMsg?.progress ?: 0 else 0
                } else 0
            } else {
                breakProgress
            }

            val playBreakPoint =
                PlayBreakPoint(playIndex = mIndex, playPosition = mBreakProgress, mediaList = mediaListRepo)

            // The browser callback is registered before playback is requested, so player events
            // from the switch reach this view model.
            globalAudio.obtainAudioPlay().registerCallback(callback)
        globalAudio.playByBreakPoint(playBreakPoint)
        CubeLogger.d(TAG, "startPlay")
        // Re-applies the locally chosen mode; once the player holds this list, setPlayMode
        // forwards it to the player.
        _playMode.value?.let { setPlayMode(it) }
    }

    override fun reloadPlayList() {
        if (isMediaListPlay()) {
            super.reloadPlayList()
        } else {
            loadIfNeeded()
        }
        // Runs after either branch; it changes selection only if none has been set yet.
        initListFirstLoadIfNeeded()
    }

    // 加载更多需要判断是否是同一个列表
    override suspend fun loadMore(mode: ILoader.LoadMode) {
        if (isMediaListPlay()) {
            super.loadMore(mode)
        } else {
            // Loads straight from this list when it is not playing; with no list the posted value
            // is null.
            val list = mediaListByRepo?.load(mode)
            CubeLogger.d(TAG, "load success post list:$list")
            _playList.postValue(list)
        }
    }

    override fun tryPlayBySchema(schema: String) {
        setup(schema)
        val tmpJob = tryPlayJob
        if (tmpJob != null && tmpJob.isActive) {
            tmpJob.cancel()
        }
        viewModelScope.launch(Dispatchers.Main) {
            tryLoadAndPlay(schema)
            // Restores player state only if loading and playing actually made this list the
            // player's selection.
            if (isMediaListPlay()) {
                restore()
            }
        }.also {
            tryPlayJob = it
        }
    }

    override fun playBySchema(schema: String): Boolean {
        CubeLogger.d(TAG, "playBySchema $schema")
        setup(schema)
        if (mediaListByRepo != null) {
            GlobalAudio.obtainAudioPlay().registerCallback(callback)
        }

        val result = super.playBySchema(schema)

        // After the superclass plays, state is restored and the seek bar started only if this list
        // became the playing one.
        if (isMediaListPlay()) {
            seekBarPlugin.init()
            restore()
        }
        return result
    }

    private fun setup(schema: String) {
        val uri = Uri.parse(schema)
        // Registers the default callback only when the schema resolved to a list, so an unknown
        // schema leaves the player untouched.
        mediaListByRepo = AudioMediaListRecorder.record(schema)
        CubeLogger.d(TAG, "setup mediaListByRepo: $mediaListByRepo")
        if (mediaListByRepo != null) {
            GlobalAudio.obtainAudioPlay().registerCallback(defaultPlayCallback)
        }
        this.uri = uri
    }

    /**
     * Returns null when there is no list to register.
     */
    fun registerCurrentMediaList(): Unit? =
        mediaListByRepo?.let {
            AudioMediaListRecorder.registerMediaList(it.id, it)
        }

    fun bind(plid: String, updateProgress: Boolean = false) {
        mediaListByRepo = AudioMediaListRecorder.retrieveMediaList(plid)
        CubeLogger.d(TAG, "bind mediaListByRepo: $mediaListByRepo")
        // restore replaces mediaListByRepo with the player's selected list, so with updateProgress
        // true the bound list is swapped for whichever list is playing.
        if (isMediaListPlay() || updateProgress) {
            restore()
        } else {
            if (mediaListByRepo != null) {
                GlobalAudio.obtainAudioPlay().registerCallback(defaultPlayCallback)
            }
        }
    }

    val plid: String? get() = mediaListByRepo?.id

    /**
     * Copies the player's current list, selection, playing flag, state and duration into the
     * LiveData; the play mode is taken only when the list is non-empty and no mode was chosen yet.
     */
    fun restore() {
        CubeLogger.d(TAG, "restore vm: $this")
        mediaListByRepo = playWrapper.selectedMediaList
        AudioMediaListRecorder.record(mediaListByRepo!!, false)
        GlobalAudio.obtainAudioPlay().registerCallback(callback)
        _playList.value = playWrapper.selectedMediaList.list
        _selectedIndex.value = playWrapper.selectedIndex
        _selectedMedia.value = playWrapper.selectedMedia
        _playingMedia.value = playWrapper.selectedMedia
        _isPlaying.value = playWrapper.isPlaying()
        _playState.value = playWrapper.playState
        _duration.value = playWrapper.duration

        if (_playList.value?.isNotEmpty() == true && _playMode.value == null) {
            CubeLogger.d(TAG, "restore selectPlayMode")
            _playMode.value = playWrapper.selectedPlayMode
        }
    }

    /**
     * Removes both player callbacks and the list listener, since the player and the list outlive
     * this view model.
     */
    override fun onCleared() {
        super.onCleared()
        CubeLogger.d(TAG, "onClear this:$this")
        GlobalAudio.obtainAudioPlay().unregisterCallback(defaultPlayCallback)
        GlobalAudio.obtainAudioPlay().unregisterCallback(callback)
        mediaListByRepo?.unregisterCallback(onListUpdateListener)
    }

    override val callback: IPlayCallback by lazy { BrowserPlayerCallback() }

    // 在页面资源释放之前始终保持监听
    private val defaultPlayCallback by lazy { DefaultPlayerCallback() }

    /**
     * The seek bar runs only between ON_START and ON_STOP, and only when this list is playing at
     * start.
     */
    override val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                CubeLogger.d(
                    TAG,
                    "ON_START isMediaListPlay:${isMediaListPlay()} mediaRepo:$mediaListByRepo this:$this"
                )
                if (isMediaListPlay()) {
                    seekBarPlugin.init()
                }
            }
            Lifecycle.Event.ON_RESUME -> syncPositionIfNeeded()
            Lifecycle.Event.ON_STOP -> seekBarPlugin.release()
            else -> {}
        }
    }

    // 页面恢复时，若仍是同一媒体则同步上次播放进度
    private fun syncPositionIfNeeded() {
        // Sets both position and buffered progress to the last played progress, only when the
        // shown media is the player's media and is also the last played item.
        val currentItemId = mediaListByRepo?.lastPlayedMsg?.itemId
        if (selectedMedia.value == playWrapper.selectedMedia && currentItemId == playWrapper.selectedMedia.itemId) {
            val currentProgress = mediaListByRepo?.lastPlayedMsg?.progress
            CubeLogger.d(TAG, "syncPositionIfNeeded progress:$currentProgress")
            position.value = currentProgress
            bufferedProgress.value = currentProgress
        }
    }

    // 列表更新监听
    private val onListUpdateListener =
        OnListUpdateListener<FeedItemModel> { newList, oldList, updateIndex ->
            _playList.value = newList
        }

    // 监听全局播放列表的切换
    inner class DefaultPlayerCallback : IPlayCallback {
        /**
         * Matching ids mean this list started playing, so the view model switches to mirroring the
         * player; any other id means playback left this list.
         */
        override fun onMediaListSelected(mediaList: IMediaList) {
            if (mediaList.id == mediaListByRepo?.id) {
                CubeLogger.d(
                    TAG,
                    "onMediaListSelected id: ${mediaList.id} this:${this@MediaListBrowserViewModel}"
                )
                // 当前列表开始播放，取消列表监听并恢复播放状态
                mediaListByRepo?.unregisterCallback(onListUpdateListener)
                restore()
                seekBarPlugin.init()
            } else {
                CubeLogger.d(
                    TAG,
                    "onMediaListSelected changed new_id: ${mediaList.id} old_id: ${mediaListByRepo?.id} this:${this@MediaListBrowserViewModel}"
                )
                // Falls back to this list's own items, listens for its changes again and resets
                // speed to the default.
                _playList.value = mediaListByRepo?.list
                mediaListByRepo?.registerCallback(onListUpdateListener)
                _speed.value = DEFAULT_SPEED
                pendingSpeed = null
                // 播放已切到其他列表，移除播放回调
                GlobalAudio.obtainAudioPlay().unregisterCallback(callback)
                seekBarPlugin.release()
            }
        }
    }

    inner class BrowserPlayerCallback : PlayerCallback() {
        override fun onMediaDataPrepared(media: FeedItemModel, preloadCount: Boolean) {
            super.onMediaDataPrepared(media, preloadCount)
            // Re-publishes the prepared media so observers outside the base callback can react.
            _mediaDataPrepared.value = media to preloadCount
        }

        override fun onMediaSelectResult(isPlaying: Boolean, media: FeedItemModel, index: Int) {
            super.onMediaSelectResult(isPlaying, media, index)
            CubeLogger.d(TAG, "onMediaSelectResult media: $media")
        }

        override fun onMediaSetToPlayer(media: FeedItemModel) {
            super.onMediaSetToPlayer(media)
            CubeLogger.d(TAG, "onMediaSetToPlayer media: $media")
            // A new non-empty media different from the selected one starts from zero, so the
            // previous item's progress is not shown for it.
            if(media!=FeedItemModel.EMPTY_MEDIA && media!=selectedMedia.value){
                position.value = 0
                bufferedProgress.value = 0
            }
        }
    }

    /**
     * Uses the player's paging state while this list plays, otherwise the list's own flag, false
     * when there is no list.
     */
    override val hasMore: Boolean
        get() = if (isMediaListPlay()) super.hasMore else {
            mediaListByRepo?.hasMore ?: false
        }

    companion object {
        /**
         * Initial speed, also restored whenever playback moves to another list.
         */
        const val DEFAULT_SPEED = 1.0f
        const val TAG = "MediaListBrowserViewModel"
    }
}
