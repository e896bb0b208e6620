/*
 * Adds feed-specific state to the video view model. Scroll state and target index are plain
 * properties whose setters republish each new value through LiveData for observers. A media list's
 * position can be saved under a name as a play break point and later restored by playing from it.
 * A refresh reloads the selected list and then selects its first item.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.mediaplay.PlayBreakPoint
import kotlin.properties.Delegates

class FeedVideoModel : VideoViewModel() {

    companion object {
        const val TAG = "FeedVideoModel"
    }

    /**
     * Starts at 0, so observers get a value at once; setting feederScrollState calls LiveData's
     * setValue, which must run on the main thread.
     */
    private val _feederScrollStateLiveData = MutableLiveData<Int>(0)
    val feederScrollStateLiveData: LiveData<Int> = _feederScrollStateLiveData

    // 监听ScrollState State
    var feederScrollState : Int by Delegates.observable(0) { _, _, newValue ->
        _feederScrollStateLiveData.value = newValue
    }

    /**
     * Has no initial value, so pendingFeedIndex emits nothing until feederTargetIndex is first
     * assigned.
     */
    private val _feederTargetIndexLiveData = MutableLiveData<Int>()
    val pendingFeedIndex: LiveData<Int> = _feederTargetIndexLiveData

    var feederTargetIndex: Int by Delegates.observable(0) { _, _, newValue ->
        _feederTargetIndexLiveData.value = newValue
    }

    //  进行初始化选择
    var hasInitScroll: Boolean = false

    /**
     * Keyed by list name; caching the same name again replaces the earlier break point.
     */
    private val cachedMediaList = HashMap<String, PlayBreakPoint>()

    private fun addCacheMediaList(
        name: String,
        model: PlayBreakPoint,
    ) {
        cachedMediaList.put(name, model)
    }

    /**
     * Saves first so lastPlayBreakPoint is current; if it is still null, nothing is cached and any
     * older entry for the name remains.
     */
    fun cacheCurrentMediaList(name: String) {
        savePlayBreakPoint()
        lastPlayBreakPoint?.let {
            addCacheMediaList(name, it)
        }
    }

    val enableLoadMore
        get() = playWrapper.selectedMediaList.hasMore

    // 支持刷新能力
    val enableRefresh
        get() = playWrapper.selectedMediaList.enableRefresh

    override fun receiveMediaAndIndex(media: FeedItemModel, index: Int) {
        CubeLogger.d(TAG, "receiveMediaAndIndex, media: $media index:$index")
        // Set before the super call, so pendingFeedIndex observers already see the index while
        // super runs.
        feederTargetIndex = index
        super.receiveMediaAndIndex(media, index)
    }

    /**
     * Does nothing when refresh is disabled; otherwise suspends until the loader finishes, then
     * selects index 0.
     */
    suspend fun refresh() {
        if (enableRefresh) {
            CubeLogger.d(TAG, "refresh currentList")
            playWrapper.selectedMediaList.load(ILoader.LoadMode.Refresh())
            CubeLogger.d(TAG, "refresh success ")
            selectPendingMediaByIndex(0)
        }
    }
    /**
     * Returns true only when a break point was cached under the name, after playback from it has
     * been started.
     */
    fun restoreMediaListIfExists(name:String) : Boolean {
        val result = cachedMediaList[name]
        result?.let {
            playByBreakPoint(it)
        }
       return result != null
    }
}
