/*
 * Holds the shared state for a multi-item feed screen: a data model of type T, the entry type,
 * trace params, snapshot fields and item-change events that views observe. The data model is set
 * up at most once, through one of several init entry points guarded by one atomic flag. Each entry
 * point runs a subclass "Inner" hook and then initOtherDataModels. clone and cloneForClearScreen
 * build a fresh instance of the same runtime class and fill it from this one. Deletions edit the
 * data model's LiveData lists, while notifyItemChanged and updateVideo push (position, update)
 * pairs to observers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class MultiFeedViewModel<T : MultiFeedDataModel> : ViewModel() {
    /**
     * Flips to true on the first init call. Every init entry point checks it with compareAndSet,
     * so only the first one runs and later calls return without effect.
     */
    private val isDataModelsInit: AtomicBoolean = AtomicBoolean(false)
    private var enterType: EnterType = EnterType.NONE
    private var traceParams = TraceParams()
    private var snapshotAid: String = ""
    private var deleteSnapshot = false
    /**
     * Set only by the init paths. Reading it before any init throws
     * UninitializedPropertyAccessException, which findIndex, deleteAll and deleteItem would hit.
     */
    lateinit var feedDataModel: T
    /**
     * createFeedConfig() runs once, on the first getFeedConfig() call, so subclass overrides
     * decide the config.
     */
    // Private getter renamed: getFeedConfig() below holds its JVM name.
    @get:JvmName("lazyFeedConfig")
    private val feedConfig: FeedFragmentConfig by lazy {
        createFeedConfig().also {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "feed config: $it")
        }
    }
    // Private getter renamed: getFeedItemList() below holds its JVM name.
    @get:JvmName("lazyFeedItemList")
    private val feedItemList: MutableLiveData<ListDatas<List<FeedItemEntity>>> by lazy {
        // The subclass supplies the LiveData through buildFeedItemList on the first
        // getFeedItemList call, and the same instance is returned afterwards.
        buildFeedItemList()
    }
    /**
     * Int.MIN_VALUE means nothing is pending. A value of 0 or more names the item whose video
     * updateVideo should refresh.
     */
    protected val pendingChangedPosition = AtomicInteger(Int.MIN_VALUE)
    // Private getter renamed: getNotifyItemChangedEvent() below holds its JVM name.
    @get:JvmName("lazyNotifyItemChangedEvent")
    private val notifyItemChangedEvent: MutableLiveData<Pair<Int, FeedItemUpdate>> by lazy {
        MutableLiveData()
    }

    private val _buffering: MutableLiveEvent<Boolean> = MutableLiveEvent()
    private var isForbidBackListen = false
    /**
     * Starts as the same object as _buffering, so updateBufferingState reaches its observers
     * unless this field is reassigned.
     */
    var buffering: MutableLiveEvent<Boolean> = _buffering
    var hideAllDialogOnViewModelRecreated = true
    abstract fun buildFeedItemList(): MutableLiveData<ListDatas<List<FeedItemEntity>>>

    init {
        // Seeds buffering as false so observers get a defined value before any video reports.
        _buffering.setValue(false)
    }

    fun findIndex(seriesId: String) = feedDataModel.findIndex(seriesId)

    fun updateBufferingState(isVideoBuffering: Boolean) {
        _buffering.setValue(isVideoBuffering)
    }

    //clone了一个新的view model，直接复制所有数据
    fun clone(): MultiFeedViewModel<*> {
        // newInstance needs a public no-arg constructor on the concrete subclass. The new object
        // then takes snapshot fields, trace params and a data model filled from this one.
        return javaClass.newInstance().apply {
            initDataModelByViewModel(this@MultiFeedViewModel)
        }
    }

    fun deleteAll() {
        // Throws if the list LiveData has no value. Resets index to 0, empties the list in place
        // and reassigns the same object so observers are notified.
        feedDataModel.listDatasLiveData.value!!.run {
            index = 0
            (data as MutableList<FeedItemEntity>).clear()
            feedDataModel.listDatasLiveData.value = this
        }
    }


    fun deleteItem(position: Int): Boolean {
        feedDataModel.listStateLiveData.value!!.run {
            feedDataModel.listDatasLiveData.value!!.run {
                // Out-of-range positions, including negatives, skip the removal and return false.
                // After a removal the state becomes NO_CONTENT when the list is empty, for example
                // after deleting position 0 of a one-item list, and CONTENTS otherwise.
                if (position in 0 until data.size) {
                    (data as MutableList<FeedItemEntity>).removeAt(position)
                    state =
                        if (data.isEmpty()) ListState.State.NO_CONTENT
                        else ListState.State.CONTENTS

                    return true
                }
            }
        }
        return false
    }


    //获取entertype
    open fun enterType(): String {
        // DRIVE maps to "drive" and CLICK to "click"; NONE and any other value map to the empty
        // string.
        return when (enterType) {
            EnterType.DRIVE -> {
                "drive"
            }
            EnterType.CLICK -> {
                "click"
            }
            else -> {
                ""
            }
        }
    }

    //clone了一个新的view model，用于清屏
    fun cloneForClearScreen(): MultiFeedViewModel<*> {
        return javaClass.newInstance().apply {
            initDataModelByViewModelForClearScreen(this@MultiFeedViewModel)
        }
    }

    abstract fun convertFeedDataModel(dataModel: MultiFeedDataModel): T

    fun getSnapshotAid() = snapshotAid

    fun getDeleteSnapshot() = deleteSnapshot

    //获取入场方式
    fun getEnterType() = enterType

    fun getTraceParams() = traceParams

    protected open fun createFeedConfig() = FeedFragmentConfig()

    fun getFeedConfig(): FeedFragmentConfig {
        return feedConfig
    }

    fun getFeedItemList(): MutableLiveData<ListDatas<List<FeedItemEntity>>> {
        return feedItemList
    }

    open fun initDataModelByAweme(
        aweme: Aweme,
        playId: String,
        time: Long
    ) {
        // Builds the data model the same way as initDataModelsByDefault, then runs
        // initOtherDataModels.
        if (isDataModelsInit.compareAndSet(false, true)) {
            //只有1个aweme，属于默认情况，默认初始化必须在前面
            initDataModelsByDefaultInner()
            initOtherDataModels()
        }
    }

    //模版view model， 直接使用其他的feed初始化
    protected open fun initDataModelByFeedDataModelInner(
        dataModel: MultiFeedDataModel,
        playId: String,
        time: Long
    ) {
        // convertFeedDataModel lets the subclass turn the given model into its own type T.
        this.feedDataModel = convertFeedDataModel(dataModel)
    }

    // 子类没必要重写，重写initDataModelByFeedDataModelInner即可
    open fun initDataModelByFeedDataModel(
        dataModel: MultiFeedDataModel,
        playId: String,
        time: Long
    ) {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelByFeedDataModelInner(
                dataModel,
                playId,
                time
            )
            initOtherDataModels()
        }
    }

    protected open fun initDataModelByViewModelInner(from: MultiFeedViewModel<*>) {
        snapshotAid = from.snapshotAid
        deleteSnapshot = from.deleteSnapshot
        // Creates a fresh T through initFeedDataModel and fills it with copy from the source's
        // model, then takes the source's traceParams reference.
        feedDataModel = initFeedDataModel().apply {
            copy(from.feedDataModel)
        }
        traceParams = from.traceParams
    }

    // 子类没必要重写，重写initDataModelByViewModelInner即可
    open fun initDataModelByViewModel(from: MultiFeedViewModel<*>) {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelByViewModelInner(
                from
            )
            initOtherDataModels()
        }
    }

    protected open fun initDataModelByViewModelForClearScreenInner(from: MultiFeedViewModel<*>) {
        snapshotAid = from.snapshotAid
        deleteSnapshot = from.deleteSnapshot
        feedDataModel = initFeedDataModel().apply {
            copy(from.feedDataModel)
        }
        traceParams = from.traceParams
    }

    //自己的view model初始化，与原view model有关
    open fun initDataModelByViewModelForClearScreen(from: MultiFeedViewModel<*>) {
        // Shares the flag with the other entry points, so a view model that is already initialized
        // ignores this call.
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelByViewModelForClearScreenInner(from)
            initOtherDataModels()
        }
    }

    open fun initDataModelsByDefault() {
        if (isDataModelsInit.compareAndSet(false, true)) {
            initDataModelsByDefaultInner()
            initOtherDataModels()
        }
    }

    protected open fun initDataModelsByDefaultInner() {
        // Reads traceParams, so setTraceParams must be called before the default init for its
        // hostEnterFrom to reach the data model.
        feedDataModel = initFeedDataModel().apply {
            hostEnterFrom = traceParams.hostEnterFrom
        }
    }

    abstract fun initFeedDataModel(): T

    /**
     * Hook run after every successful init path, once feedDataModel is set; it does nothing by
     * default.
     */
    open fun initOtherDataModels() {

    }

    fun isForbidBackListen(): Boolean = isForbidBackListen

    fun getNotifyItemChangedEvent(): MutableLiveData<Pair<Int, FeedItemUpdate>> {
        return notifyItemChangedEvent
    }

    fun notifyItemChanged(position: Int, update: FeedItemUpdate) {
        // Setting value must happen on the main thread under LiveData's rules. Observers receive
        // the position and update as one pair.
        getNotifyItemChangedEvent().value = Pair(position, update)
    }

    fun setDeleteSnapshot(deleteSnapshot: Boolean) {
        this.deleteSnapshot = deleteSnapshot
    }

    //设置入场方式
    fun setEnterType(enterType: EnterType) {
        this.enterType = enterType
    }

    fun setForbidBackListen(isForbidBackListen: Boolean) {
        this.isForbidBackListen = isForbidBackListen
    }

    fun setSnapshotAid(snapshotAid: String) {
        this.snapshotAid = snapshotAid
    }

    fun setTraceParams(traceParams: TraceParams) {
        this.traceParams = traceParams
    }

    fun updatePlayStateAndUI()
    {
        // -1 is not a valid position, so the next updateVideo takes the full-refresh branch.
        pendingChangedPosition.set(-1)
    }

    // 有待刷新位置时刷新该位置的视频，否则按位置-1通知
    fun updateVideo() {
        // getAndSet reads and clears the pending position in one step. For example, a pending 3
        // gives notifyItemChanged(3, update with updateVideo true). A pending -1 or MIN_VALUE
        // gives notifyItemChanged(-1, FeedItemUpdate(true)).
        pendingChangedPosition.getAndSet(Int.MIN_VALUE).apply {
            var update: FeedItemUpdate
            if (this >= 0) {
                update = FeedItemUpdate(false)
                update.updateVideo = true
            } else {
                update = FeedItemUpdate(true)
            }
            notifyItemChanged(if (this >= 0) this else -1, update)
        }
    }
}
