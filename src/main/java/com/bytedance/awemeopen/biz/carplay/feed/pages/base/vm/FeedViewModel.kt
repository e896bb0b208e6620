/*
 * Abstract base view model for a feed page that owns five cooperating data models: feed list,
 * player, autoplay, event and car limit. One of several init paths must run before any delegating
 * method is used; an AtomicBoolean lets the first path build the models, and any later init call
 * only rebinds the player. List and playback queries are forwarded to the feed and player data
 * models. Per-item refresh requests flow through notifyItemChangedEvent, which also reruns
 * updateVideo whenever the player context emits, using pendingChangedPosition to pick a single row
 * or a broad update. Clones are made reflectively and copy state from this instance.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionSource
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.carlimit.CarLimitDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.event.FeedEventSource
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * T is the concrete feed data model, produced by initFeedDataModel or convertFeedDataModel, so
 * subclasses get a typed feedDataModel.
 */
abstract class FeedViewModel<T> : ViewModel(),VideoProjectionSource,FeedEventSource where T : FeedDataModel {

    /**
     * These lateinit models are assigned only by the init paths below; touching any of them, or a
     * method that delegates to them, before an init call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedDataModel: T
    lateinit var feedPlayerDataModel: FeedPlayerDataModel
    lateinit var autoplayDataModel: AutoplayDataModel
    lateinit var eventDataModel: FeedEventDataModel
    lateinit var carLimitDateModel: CarLimitDataModel

    /**
     * Becomes true once deleteSnapshotAid sees the snapshot aid, and is carried into clones.
     */
    var deleteSnapshot: Boolean = false

    var isForbidBackListen: Boolean = false
    /**
     * playPosition and playId are written by setStartPlayIdAndPosition, bindSnapshotByAweme, the
     * feed-data-model path and the clone paths.
     */
    var playPosition: Long = 0
    var playId: String = ""
    /**
     * Aid of the aweme inserted by bindSnapshotByAweme; empty until a snapshot is bound.
     */
    var snapshotAid = ""

    /**
     * Guards one-time construction of the data models; compareAndSet makes exactly one init call
     * win even if two race.
     */
    private var isDataModelsInit = AtomicBoolean(false)

    var traceParams = TraceParams()
    var enterType: EnterType = EnterType.NONE

    fun findNextEntity(): FeedItemEntity? = feedDataModel.findNextEntity()

    fun findPreviousEntity(): FeedItemEntity? = feedDataModel.findPreviousEntity()

    open fun updateCurrentIndex(currentIndex: Int, reason: String, update: Boolean = true) {
        feedPlayerDataModel.play(currentIndex, reason, update, false)
    }

    open fun skipToNext(): Boolean {
        return feedPlayerDataModel.skipToNext()
    }

    open fun skipToPrevious(): Boolean {
        return feedPlayerDataModel.skipToPrevious()
    }

    abstract fun initFeedDataModel(): T

    abstract fun initPlayerDataModel(): FeedPlayerDataModel

    abstract fun convertFeedDataModel(feedDataModel: FeedDataModel): T

    abstract fun getOrCreateRealPlayer(): IAoPlayerWrapper

    open fun initOtherDataModels(){

    }

    /**
     * The first call builds fresh models; any later call, through this or another init path, only
     * rebinds the player.
     */
    open fun initDataModelsByDefault() {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelsByDefaultInner()
            initOtherDataModels()
        } else {
            reInitDataModelsByDefaultInner()
        }
    }

    /**
     * Copy path used by cloneViewModel; audioFocusLoss is cleared so the new page does not inherit
     * a lost-focus state.
     */
    open fun initDataModelByViewModel(fromViewModel: FeedViewModel<*>) {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelByViewModelInner(fromViewModel)
            feedPlayerDataModel.playerContext().audioFocusLoss = false
            initOtherDataModels()
        } else {
            reInitDataModelsByDefaultInner()
        }
    }

    /**
     * Same as initDataModelByViewModel, but uses the clear-screen copy, which turns autoplay off.
     */
    open fun initDataModelByViewModelForClearScreen(fromViewModel: FeedViewModel<*>){
        if (isDataModelsInit.compareAndSet(false,true)){
            initDataModelByViewModelForClearScreenInner(fromViewModel)
            feedPlayerDataModel.playerContext().audioFocusLoss = false
            initOtherDataModels()
        } else {
            reInitDataModelsByDefaultInner()
        }
    }

    open fun initDataModelByFeedDataModel(feedDataModel: FeedDataModel, playId: String, position: Long) {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelByFeedDataModelInner(feedDataModel, playId, position)
            feedPlayerDataModel.playerContext().audioFocusLoss = false
            initOtherDataModels()
        } else {
            reInitDataModelsByDefaultInner()
        }
    }

    /**
     * Unlike the other paths, a repeat call still inserts the snapshot and clears audioFocusLoss,
     * after rebinding the player.
     */
    open fun initDataModelByAweme(aweme: Aweme, playId: String, position: Long) {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelsByDefaultInner()
            bindSnapshotByAweme(aweme, playId, position)
            feedPlayerDataModel.playerContext().audioFocusLoss = false
            initOtherDataModels()
        } else {
            reInitDataModelsByDefaultInner()
            bindSnapshotByAweme(aweme, playId, position)
            feedPlayerDataModel.playerContext().audioFocusLoss = false
        }
    }

    /**
     * Setting -1 means the next updateVideo, run when the player context emits, sends a whole-list
     * FeedItemUpdate(true) instead of a single-row video update.
     */
    fun updatePlayStateAndUI() {
        // 更新UI状态
        pendingChangedPosition.set(-1)
        feedPlayerDataModel.updatePlayState()
    }

    /**
     * The feed model is created first so hostEnterFrom can be copied onto it. The player is bound
     * as a function reference, so getOrCreateRealPlayer runs only when the player model calls it.
     * Reading feedConfig here triggers its lazy creation.
     */
    protected open fun initDataModelsByDefaultInner() {
        this.feedDataModel = initFeedDataModel()
        this.feedDataModel.hostEnterFrom = traceParams.hostEnterFrom
        this.feedPlayerDataModel = initPlayerDataModel()
        feedPlayerDataModel.bindPlayer(::getOrCreateRealPlayer) //应该做好懒加载
        feedPlayerDataModel.bindPlaySource(this)
        autoplayDataModel = AutoplayDataModel(feedConfig.autoPlayNextStore)
        eventDataModel = FeedEventDataModel()
        eventDataModel.bindEventSource(this)
        carLimitDateModel = CarLimitDataModel(this)
    }

    /**
     * State fields are copied before the models are built. The event data model is the same
     * instance as the source's, not a copy, and bindEventSource(this) points it at this view
     * model.
     */
    protected open fun initDataModelByViewModelInner(fromViewModel: FeedViewModel<*>) {
        this.playId = fromViewModel.playId
        this.playPosition = fromViewModel.playPosition
        this.snapshotAid = fromViewModel.snapshotAid
        this.deleteSnapshot = fromViewModel.deleteSnapshot

        this.feedDataModel = initFeedDataModel()
        feedDataModel.copy(fromViewModel.feedDataModel)
        this.feedPlayerDataModel = initPlayerDataModel()
        feedPlayerDataModel.copy(fromViewModel.feedPlayerDataModel)
        feedPlayerDataModel.bindPlaySource(this)
        autoplayDataModel = AutoplayDataModel(feedConfig.autoPlayNextStore)
        autoplayDataModel.copy(fromViewModel.autoplayDataModel)
        eventDataModel = fromViewModel.eventDataModel
        eventDataModel.bindEventSource(this)
        carLimitDateModel = CarLimitDataModel(this)
        traceParams = fromViewModel.traceParams
    }

    /**
     * Autoplay is forced off here, and the shared event model is flagged as a clear-screen page;
     * because the instance is shared, the source view model sees that flag too.
     */
    protected open fun initDataModelByViewModelForClearScreenInner(fromViewModel: FeedViewModel<*>) {
        this.playId = fromViewModel.playId
        this.playPosition = fromViewModel.playPosition
        this.snapshotAid = fromViewModel.snapshotAid
        this.deleteSnapshot = fromViewModel.deleteSnapshot

        this.feedDataModel = initFeedDataModel()
        feedDataModel.copy(fromViewModel.feedDataModel)
        this.feedPlayerDataModel = initPlayerDataModel()
        feedPlayerDataModel.copyForClearScreen(fromViewModel.feedPlayerDataModel)
        feedPlayerDataModel.bindPlaySource(this)
        autoplayDataModel = AutoplayDataModel(false)
        autoplayDataModel.setAutoplayMode(false)
        eventDataModel = fromViewModel.eventDataModel
        eventDataModel.isScreenClearPage = true
        eventDataModel.bindEventSource(this)
        carLimitDateModel = CarLimitDataModel(this)
        traceParams = fromViewModel.traceParams
    }

    /**
     * Only the player supplier is rebound; lists, indices and the other models stay as they are.
     */
    protected open fun reInitDataModelsByDefaultInner() {
        feedPlayerDataModel.bindPlayer(::getOrCreateRealPlayer)
    }

    /**
     * The incoming model is turned into T by the subclass, and the start play id and position are
     * stored before the player model is built.
     */
    protected open fun initDataModelByFeedDataModelInner(feedDataModel: FeedDataModel, playId: String, position: Long) {
        this.playId = playId
        this.playPosition = position
        this.feedDataModel = convertFeedDataModel(feedDataModel)
        this.feedPlayerDataModel = initPlayerDataModel()
        feedPlayerDataModel.bindPlayer(::getOrCreateRealPlayer) //应该做好懒加载
        feedPlayerDataModel.bindPlaySource(this)
        autoplayDataModel = AutoplayDataModel(feedConfig.autoPlayNextStore)
        eventDataModel = FeedEventDataModel()
        eventDataModel.bindEventSource(this)
        carLimitDateModel = CarLimitDataModel(this)
    }

    // 消息刷新协议  start

    protected val pendingChangedPosition = AtomicInteger(Int.MIN_VALUE)

    // 单个视频刷新
    fun updateVideo() {
        // getAndSet consumes any pending position, so a -1 set elsewhere applies to one refresh
        // only. With no pending value and currentIndex() 4, row 4 gets an update with updateVideo
        // set. With pending -1, or a negative current index, row -1 gets FeedItemUpdate(true).
        val position = pendingChangedPosition.getAndSet(Int.MIN_VALUE)
        val current = if (position == Int.MIN_VALUE) {
            currentIndex()
        } else position
        val itemUpdate: FeedItemUpdate
        val pos: Int
        if (current >= 0) {
            pos = current
            itemUpdate = FeedItemUpdate(false).apply {
                updateVideo = true
            }
        } else {
            pos = -1
            itemUpdate = FeedItemUpdate(true)
        }
        notifyItemChanged(pos, itemUpdate)
    }

    // 单个视频信息刷新
    fun updateVideoSize() {
        // Always a broad update on row -1, not tied to the current row.
        notifyItemChanged(-1, FeedItemUpdate(true))
    }

    /**
     * Notifies every row whose aweme has this aid, so duplicates each get the update; nothing
     * happens while the list LiveData has no value.
     */
    fun notifyItemChanged(aid: String, update: FeedItemUpdate) {
        feedDataModel.listDatasLiveData.value?.data?.forEachIndexed { index, item ->
            if (item is FeedAwemeItemEntity && item.aweme.aid == aid) {
                notifyItemChanged(index, update)
            }
        }
    }

    // 单个视频静音状态刷新
    fun updateMute(context: Context, aid: String) {
        // context is not used; only the matching rows are flagged for a mute refresh.
        val update = FeedItemUpdate(false)
        update.updateMute = true
        notifyItemChanged(aid, update)
    }

    // 单个Item刷新
    fun notifyItemChanged(position: Int, update: FeedItemUpdate) {
        // Assigning value uses LiveData.setValue, which must be called on the main thread, and
        // replaces any value an observer has not yet consumed.
        notifyItemChangedEvent.value = Pair(position, update)
    }

    /**
     * Lazily created, so its first access needs feedPlayerDataModel to be initialized. The
     * playerContext source is active only while this LiveData has an active observer.
     */
    val notifyItemChangedEvent: MediatorLiveData<Pair<Int, FeedItemUpdate>> by lazy {
        //刷新单个Item
        MediatorLiveData<Pair<Int, FeedItemUpdate>>().apply {
            addSource(feedPlayerDataModel.playerContext) {
                updateVideo()
            }
        }
    }

    // 消息刷新协议 end

    private var _buffering = MutableLiveEvent<Boolean>().apply { setValue(false) }

    // 播放状态
    fun updateBufferingState(isBuffering: Boolean) {
        // Page-wide buffering flag, separate from the per-row update below.
        _buffering.setValue(isBuffering)
    }

    /**
     * Per-row buffering, routed by aid through notifyItemChanged.
     */
    fun updateBufferingState(isBuffering: Boolean, aid: String) {
        val update = FeedItemUpdate(false)
        update.updateBuffering = isBuffering
        notifyItemChanged(aid, update)
    }

    // 当前播放是否发生了变化
    val onCurrentAwemeChanged: LiveData<Boolean> by lazy {
        // prev lives in the closure and persists across emissions of the list LiveData.
        MediatorLiveData<Boolean>().apply {
            var prev: Aweme? = null
            addSource(feedDataModel.listDatasLiveData) {
                val next = currentAweme()
                // True only on a real change after a first value: emissions with awemes A, A, B
                // give false, false, true. Equality is Kotlin !=, so it follows Aweme.equals.
                value = next != prev && prev != null
                prev = next
            }
        }
    }

    /**
     * Built once on first use and logged.
     */
    val feedConfig: FeedFragmentConfig by lazy {
        val c = createFeedConfig()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "feed config: $c")
        c
    }

    /**
     * Subclasses override this to change page behaviour such as autoplay-next.
     */
    protected open fun createFeedConfig(): FeedFragmentConfig {
        return FeedFragmentConfig()
    }

    // 在恢复feed和刷新时，决定是否要弹出对话框的配置
    var hideAllDialogOnViewModelRecreated = true

    fun recyclePlayer() {
        feedPlayerDataModel.recyclePlayer()
    }

    // 页面状态和模型状态

    val listDatas: MutableList<FeedItemEntity>?
        get() = feedDataModel.getListDatas() as MutableList<FeedItemEntity>?

    val playList: List<Aweme>
        get() = feedDataModel.getPlayList()

    fun currentAweme(): Aweme? = feedDataModel.currentAweme()

    override fun currentIndex(): Int = feedDataModel.currentIndex()

    fun currentIndex(index: Int, abs: Boolean = false) = feedDataModel.currentIndex(index, abs)

    /**
     * The index comes from the feed data model, but the row comes from the subclass-built
     * feedItemList; an index outside that list, such as -1, yields null.
     */
    open fun currentItem(): FeedItemEntity? {
        val index = feedDataModel.currentIndex()
        val currentList = feedItemList.value
        return if (currentList == null){
            null
        } else {
            if (index in 0 until currentList.data.size) currentList.data[index] else null
        }
    }

    fun findPreviousAwemeIndex(): Int = feedDataModel.findPreviousAwemeIndex()

    fun findNextAwemeIndex(): Int = feedDataModel.findNextAwemeIndex()

    fun findIndex(aid: String): Int = feedDataModel.findIndex(aid)

    fun awemeListSize(): Int = feedDataModel.awemeListSize()

    /**
     * Throws if either LiveData has no value. A position outside the list returns false and
     * changes nothing.
     */
    fun deleteItem(position: Int): Boolean {
        val st = feedDataModel.listStateLiveData.value!!
        val ds = feedDataModel.listDatasLiveData.value!!
        if (position in 0 until ds.data.size) {
            (ds.data as MutableList<FeedItemEntity>).removeAt(position)
            st.state = if (ds.data.isEmpty()) {
                ListState.State.NO_CONTENT
            } else {
                ListState.State.CONTENTS
            }

            // The current index shifts down when the deleted row is at or before it, unless it is
            // already 0 and rows remain. For example,
            // with index 3, deleting row 1 gives 2, and deleting row 3 (the current row) also
            // gives 2. The list and state are changed in place, and the LiveData values are not
            // reassigned here.
            val index = if (ds.index >= position && (ds.index > 0 || ds.data.isEmpty())) ds.index - 1 else ds.index
            // The adjusted index is replayed through the player model, which is where the deletion
            // becomes visible.
            feedPlayerDataModel.play(index, "delete_item", true, false)
            return true
        }
        return false
    }

    /**
     * Clears in place and reassigns the same object so observers are notified. The list state is
     * left as it was.
     */
    fun deleteAll() {
        val ds = feedDataModel.listDatasLiveData.value!!
        ds.index = 0
        (ds.data as MutableList<FeedItemEntity>).clear()

        feedDataModel.listDatasLiveData.value = ds
    }

    /**
     * Once set to true it stays true; an empty snapshotAid never matches.
     */
    fun deleteSnapshotAid(aid: String) {
        if (!deleteSnapshot && !TextUtils.isEmpty(snapshotAid)) {
            deleteSnapshot = aid == snapshotAid
        }
    }

    /**
     * playId and position are updated even when the aweme is already in the list.
     */
    open fun bindSnapshotByAweme(awemeToInsert: Aweme, playId: String, position: Long) {
        this.playId = playId
        this.playPosition = position

        val listState = feedDataModel.listStateLiveData.value!!

        val currentList = feedDataModel.listDatasLiveData.value!!
        val currentIndex = currentList.index
        val list = currentList.data as MutableList<FeedItemEntity>

        val aid = awemeToInsert.aid
        // An aweme already in the list is not inserted again, and snapshotAid and the current
        // index stay unchanged.
        val next = list.firstOrNull { it is FeedAwemeItemEntity && it.aweme.aid == aid }
        if (next != null) {
            return
        }

        snapshotAid = aid
        // insert right after the current item, clamped to the list bounds
        val nextIndex = if (list.isEmpty()) 0 else (currentIndex + 1).coerceAtMost(list.size).coerceAtLeast(0)
        // Example: index 2 in a list of 5 inserts at 3 and makes it current; index -1 inserts at
        // 0.
        list.add(nextIndex, FeedAwemeItemEntity(awemeToInsert))

        currentList.index = nextIndex
        listState.state = ListState.State.CONTENTS

        // Both values are reassigned to the same objects so observers are notified of the in-place
        // changes.
        feedDataModel.listStateLiveData.value = listState
        feedDataModel.listDatasLiveData.value = currentList
    }

    /**
     * Built once by the subclass; currentItem reads its value.
     */
    val feedItemList by lazy {
        buildFeedItemList()
    }

    abstract fun buildFeedItemList(): MediatorLiveData<ListDatas<List<FeedItemEntity>>>


    fun onUserLeave(){
        feedPlayerDataModel.onUserLeave()
    }

    fun onUserInteraction(){
        feedPlayerDataModel.onUserInteraction()
    }
    /**
     * Exposes the same event object that updateBufferingState writes to.
     */
    var buffering = _buffering

    // ----------------

    override fun isVideoProjecting(): Boolean {
        // Projection status is looked up by this view model as the key.
        return VideoProjectionManager.isVideoProjecting(this)
    }

    /**
     * The -1 forces the next updateVideo to send a broad update after the projection starts.
     */
    override fun onStartVideoProjection(currentIndex: Int, displayId: Int){
        eventDataModel.onStartVideoProjection(currentIndex,displayId)
        VideoProjectionManager.service.notifyStartProjection(displayId)
        pendingChangedPosition.set(-1)
    }

    override fun onExitVideoProjection(){
        eventDataModel.onExitVideoProjection()
        updatePlayStateAndUI()
    }

    /**
     * If the projection service wants playback and the player is not started, the player is
     * resumed and the next refresh is made broad; otherwise only the state and UI are refreshed.
     */
    override fun onBindVideoProjectionUI() {
        if (VideoProjectionManager.service.needPlayWhenProjection()
            && feedPlayerDataModel.player.playState != PlayState.STATE_START) {
            pendingChangedPosition.set(-1) //这里可能会去重放 需要更新状态
            feedPlayerDataModel.userResume("page_changed")
        } else {
            updatePlayStateAndUI()
        }
    }



    override fun hostEnterFrom(): String {
        return traceParams.hostEnterFrom
    }

    override fun fromGroupId(): String {
        // This base class never reports a source group id.
        return ""
    }

    /**
     * Keeps the view model's copy and the player model's start point in sync.
     */
    fun setStartPlayIdAndPosition(playId: String, position: Long){
        this.playId = playId
        this.playPosition = position
        this.feedPlayerDataModel.setStartPlayIdAndPosition(playId,position)
    }

    /**
     * Only DRIVE and CLICK map to names; every other type gives an empty string.
     */
    open fun enterType(): String {
        return when(enterType){
            EnterType.DRIVE -> "drive"
            EnterType.CLICK -> "click"
            else -> ""
        }
    }

    /**
     * newInstance needs a public no-argument constructor on the concrete class and throws
     * otherwise. The clone is made directly, not through a ViewModelProvider.
     */
    fun cloneViewModel(): FeedViewModel<*>{
        return (this::class.java.newInstance() as FeedViewModel<*>).also {
            it.initDataModelByViewModel(this)
        }
    }

    /**
     * Same reflective creation, but uses the clear-screen copy, which turns autoplay off and flags
     * the shared event model.
     */
    fun cloneForClearScreen(): FeedViewModel<*>{
        return (this::class.java.newInstance() as FeedViewModel<*>).also {
            it.initDataModelByViewModelForClearScreen(this)
        }
    }

}
