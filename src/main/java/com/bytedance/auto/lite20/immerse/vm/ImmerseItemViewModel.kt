/*
 * Holds the UI state of one immersive feed item as LiveData, seeded from a FeedItemModel and later
 * refreshed from the network. Assigning itemModel pushes its like, favorite, count, author and
 * source flags into the private LiveData. The mapped isLike and isCollection write their values
 * back into the model. Favorite toggling and following go through UgcUtil callbacks that change
 * state only on success. fetchMediaInfo overwrites that state with server values through RxJava,
 * while motor details and dislike requests run as coroutines in viewModelScope.
 */
package com.bytedance.auto.lite20.immerse.vm

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.base.mvvm.SingleLiveEvent
import com.bytedance.auto.lite.base.util.ViewUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.immerse.motor.data.MotorDetailDisplayData
import com.bytedance.auto.lite20.immerse.motor.data.convertTo
import com.bytedance.auto.lite20.immerse.motor.repo.MotorRepo
import com.bytedance.auto.lite20.uishell.business.LoadItemApi
import com.bytedance.auto.lite20.uishell.data.AuthorInfo
import com.bytedance.auto.lite20.uishell.data.DislikeEntity
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.map
import com.bytedance.auto.lite20.uishell.util.UgcUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImmerseItemViewModel(data: FeedItemModel) : BaseViewModel() {

    companion object {
        const val TAG = "ImmerseItemViewModel"
    }

    /**
     * Holds only the latest loadItem subscription, so a new fetch or onCleared can dispose the one
     * still pending.
     */
    private var disposable: Disposable? = null

    /**
     * The initializer writes the backing field directly without running the setter, so the
     * LiveData below are seeded by the init block instead.
     */
    var itemModel: FeedItemModel = data
        set(value) {
            CubeLogger.d(TAG, "setItemModel source ${value.source}")
            // UGC is supported only for the sources "xigua" and "toutiao"; any other source,
            // including null, gives false.
            _supportUgc.value = value.source == "xigua" || value.source == "toutiao"
            _isLike.value = value.isLike
            _isCollection.value = value.isFavorite ?: false
            _likeCount.value = value.statistics?.likeCount ?: 0L

            // A model without authorInfo keeps the previously published author rather than
            // clearing it.
            value.authorInfo?.let {
                authorInfo.value = it
            }
            _isXiGua.value = value.source == "xigua"
            field = value
        }
    private val _supportUgc = MutableLiveData(true)
    val supportUgc: LiveData<Boolean> = _supportUgc
    private val _isLike: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Transformations.map runs its function only while isLike has an active observer, so
     * itemModel.isLike is synced only when the UI observes this.
     */
    val isLike: LiveData<Boolean> = Transformations.map(_isLike) {
        itemModel.isLike = it
        it
    }

    // 播放页点击行为事件
    val clickEventLiveData = SingleLiveEvent<ClickAction>()

    /**
     * 播放页手势事件
     */
    val gestureEventLiveData = MutableLiveData(GestureEvent.GestureMoveNone)

    /**
     * 左右滑动快进的位置
     */
    val fastForwardPositionLiveData = MutableLiveData<Int>()

    // 点赞数
    private val _likeCount: MutableLiveData<Long> = MutableLiveData()
    /**
     * A count of 0 or less shows the fixed "点赞" label instead of a number; for example, 0 gives
     * the label and 1 gives the formatted count.
     */
    val likeCountStr: LiveData<String> = Transformations.map(_likeCount) {
        if (it > 0) ViewUtils.formatCount(CubeContext.getApplication(), it) else "点赞"
    }

    val authorInfo = MutableLiveData<AuthorInfo>()

    private val _isCollection: MutableLiveData<Boolean> = MutableLiveData()
    val isCollection: LiveData<Boolean> = Transformations.map(_isCollection) {
        itemModel.isFavorite = it
        it
    }

    // 摩托车数据
    internal val motorDetailMap = ArrayMap<String, MotorDetailDisplayData>()

    internal val curMotorDetailLiveDataMutable = MutableLiveData<MotorDetailDisplayData>()
    val curMotorDetailLiveData: LiveData<MotorDetailDisplayData> = curMotorDetailLiveDataMutable

    private val _isXiGua = MutableLiveData<Boolean>(false)

    val isXiGua: MutableLiveData<Boolean> = _isXiGua

    /**
     * This block comes after every LiveData property, so they already exist when the setter writes
     * to them.
     */
    init {
        // 通过 setter 同步各 LiveData 的初始状态
        itemModel = data
    }

    /**
     * Lazy, so the service is created on the first fetchMediaInfo call and not at construction
     * time.
     */
    private val service: LoadItemApi by lazy {
        ApiServiceManager.getContentApiService(LoadItemApi::class.java, "https://api.example")
    }

    private fun cancelCollection(map: Map<String, Any?>, callback: (() -> Unit)?) {
        // Passes no like-count LiveData, so a successful cancel only sets _isCollection to false.
        didUgcDecreaseOptions(stateLiveData = _isCollection, consumer = { item, cancel, action -> with(UgcUtil) { item.collect(cancel, map, action) } }) {
            callback?.invoke()
        }
    }

    fun collection(extraMap: Map<String, Any?>, callback: (() -> Unit)? = null) {
        // A null state counts as "not collected", so the first call before any state is known adds
        // a collection.
        if (_isCollection.value == true) {
            cancelCollection(extraMap, callback)
        } else {
            doCollection(extraMap, callback)
        }
    }

    private fun didUgcDecreaseOptions(
        likeCountLiveData: MutableLiveData<Long>? = null,
        stateLiveData: MutableLiveData<Boolean>,
        consumer: (FeedItemModel, Boolean, (Boolean, Int) -> Unit) -> Unit,
        callback: (() -> Unit)?
    ) {
        // The consumer receives cancel = true. The callback runs whether or not the request
        // succeeded.
        consumer.invoke(itemModel, true) { success, _: Int ->
            if (success) {
                likeCountLiveData?.apply {
                    // The count never goes below zero: 3 becomes 2, while 0 or a null value stays
                    // 0.
                    val result = ((value ?: 0L) - 1L).coerceAtLeast(0L)
                    value = result
                    itemModel.statistics?.apply {
                        likeCount = result
                    }
                }
                stateLiveData.value = false
            }
            callback?.invoke()
        }
    }

    private fun didUgcIncreaseOptions(
        likeCountLiveData: MutableLiveData<Long>? = null,
        stateLiveData: MutableLiveData<Boolean>,
        consumer: (FeedItemModel, Boolean, (Boolean, Int) -> Unit) -> Unit,
        callback: (() -> Unit)?
    ) {
        // Mirrors didUgcDecreaseOptions with cancel = false. It raises the count by one without an
        // upper bound and sets the state to true.
        consumer.invoke(itemModel, false) { success, _: Int ->
            if (success) {
                likeCountLiveData?.apply {
                    val result = ((value ?: 0L) + 1L)
                    value = result
                    itemModel.statistics?.apply {
                        likeCount = result
                    }
                }
                stateLiveData.value = true
            }
            callback?.invoke()
        }
    }

    private fun doCollection(map: Map<String, Any?>, callback: (() -> Unit)?) {
        didUgcIncreaseOptions(stateLiveData = _isCollection, consumer = { item, cancel, action -> with(UgcUtil) { item.collect(cancel, map, action) } }) {
            callback?.invoke()
        }
    }

    fun doFollow(pageName: String, categoryName: String, callback: ((Boolean, Int) -> Unit)? = null): Boolean {
        val autorInfo = authorInfo.value
        CubeLogger.d(TAG, "authorInfo: $autorInfo")
        // A followStatus of 0 makes unFollow true, so follow receives false; any other status
        // passes true.
        val unFollow = autorInfo?.followStatus == 0
        val options = HashMap<String, Any>()
        options["page_name"] = pageName
        options["enter_from_page"] = pageName
        options["category_name"] = categoryName
        options["follow_method"] = "content"
        // Returns whatever follow returns, or false without calling it when no author is
        // published.
        return autorInfo?.let {
            with(UgcUtil) { itemModel.follow(!unFollow, options) { success, newStatus ->
                var status = 0
                if (success) {
                    // The same AuthorInfo object is changed in place and then reassigned, so
                    // observers see it again.
                    authorInfo.value = autorInfo.apply {
                        newStatus?.let {
                            status = it
                            followStatus = it
                        }
                    }
                }
                callback?.invoke(success, status)
            } }
        } ?: false
    }

    fun fetchMediaInfo() {
        // Any previous request is dropped, so only the latest response can change the state.
        disposable?.dispose()

        val map = HashMap<String, Any?>()
        map["source"] = itemModel.source
        map["item_id"] = itemModel.itemId
        map["need_album"] = false
        map["need_stat"] = true
        map["need_ugc"] = true
        map["need_author"] = true

        disposable = service.loadItem(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    // A successful response overwrites the favorite, like and count values taken
                    // from itemModel. A failed response or an error leaves them unchanged.
                    _isCollection.value = response.data.ugcInfo.isFavorited
                    _isLike.value = response.data.ugcInfo.isLiked
                    // The server count replaces the one the itemModel setter took from the list.
                    _likeCount.value = response.data.statistics.likeCount.coerceAtLeast(0)
                    // The mapped author is stored both in the model and in the LiveData, so later
                    // doFollow calls use the server's follow status.
                    response.data.map().authorInfo?.let {
                        itemModel.authorInfo = it
                        authorInfo.value = it
                    }
                }
            }, {
                CubeLogger.d("SingleItemRepo", "found exception")
                it.printStackTrace()
            })
    }

    fun loadMotorDetail(itemId: String) {
        // A cache hit sets the value synchronously on the calling thread. A miss sets it later
        // on the main thread.
        if (motorDetailMap.containsKey(itemId)) {
            // The cache holds only successful results, so a failed or empty load is retried on the
            // next call.
            curMotorDetailLiveDataMutable.value = motorDetailMap[itemId]
            return
        }
        // Two calls for the same uncached id before either finishes both go to the network.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = MotorRepo.loadMotorInfo(itemId)
                if (response.isSuccess) {
                    response.data?.convertTo()?.let {
                        withContext(Dispatchers.Main) {
                            // The map is written only on the main thread, in the same step that
                            // publishes the value.
                            motorDetailMap[itemId] = it
                            curMotorDetailLiveDataMutable.value = it
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling viewModelScope coroutines is handled by the library on clear; only the Rx
        // subscription needs manual disposal here.
        CubeLogger.d(TAG, "ItemViewModel onCleared itemName: ${itemModel.title}")
        disposable?.dispose()
        disposable = null
    }

    fun onClickAction(clickAction: ClickAction) {
        // Setting the value requires the main thread.
        clickEventLiveData.value = clickAction
    }

    fun onFastForwardTriggered(position: Int) {
        fastForwardPositionLiveData.value = position
    }

    /**
     * 触发手势事件
     */
    fun onGestureEvent(gestureEvent: GestureEvent) {
        // Observers start from GestureMoveNone until the first gesture arrives.
        gestureEventLiveData.value = gestureEvent
    }

    fun uninteresting(): LiveData<DislikeEntity> {
        // Each call returns a new LiveData. It stays empty if the response is unsuccessful or the
        // request throws.
        val result = MutableLiveData<DislikeEntity>()
        viewModelScope.launch {
            try {
                // The network call runs on IO, and the result is assigned back on viewModelScope's
                // main dispatcher.
                val response = withContext(Dispatchers.IO) { with(UgcUtil) { itemModel.uninteresting() } }
                if (response.isSuccess())
                    result.value = response.data
            } catch (e: Throwable) {
                CubeLogger.d(TAG, "Error $e")
            }
        }
        return result
    }
}
