/*
 * Holds the video list for one search link and the item selected in it. Setting a new link clears
 * the id maps and the selection, builds a fetcher from the link, reads its video_search_id query
 * parameter as the item to select later, and starts a fetch on the given scope. fetch hands
 * fetchFromNet to managePageStateTransform, which writes page states into _dataStateLiveData,
 * while fetchFromNet fills the id-to-position map and the list on the main thread. An id can be
 * selected only after the player reports it through updatePlayerVideoList, and that call is what
 * selects the default item once the list has arrived.
 */
package com.bytedance.auto.lite30.llm.video.core.api

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.state.managePageStateTransform
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.video.core.data.VideoItem
import com.bytedance.auto.lite30.llm.video.core.fetcher.IVideoFetcher
import com.bytedance.auto.lite30.llm.video.core.fetcher.VideoFetcherFactory
import com.bytedance.auto.lite30.llm.video.core.fetcher.impl.VideoFetcherEmpty
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 塞入link，到该取数据，执行选中item逻辑等。
 */
class VideoSearchMgr(
    private val name: String = "",
    private val coroutineScope: CoroutineScope
) : IVideoSearchApi {

    private val TAG = "VideoSearchMgr_" + name

    /**
     * Rebuilt from each fetch result as itemId to list position; if an itemId repeats, the later
     * position wins.
     */
    private val mapVideoIdToIndex = mutableMapOf<String, Int>()
    /**
     * Ids reported by the player; selectByVideoId refuses any id not marked true here.
     */
    private val mapVideoIdToRecallIsSuccessful = mutableMapOf<String, Boolean>()

    private var fetchJob: Job? = null

    private val _dataStateLiveData: MutableLiveData<PageStatus> = MutableLiveData(PageStatus.LOADING)
    override fun getDataStateLiveData(): LiveData<PageStatus> = _dataStateLiveData

    private val _videoListLiveData: MutableLiveData<List<VideoItem>> = MutableLiveData()
    override fun getVideoListLiveData(): LiveData<List<VideoItem>> = _videoListLiveData

    override fun getVideoList(): List<VideoItem> = _videoListLiveData.value ?: emptyList()

    private val _selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData()
    override fun getSelectedIndexLiveData(): LiveData<Int> = _selectedIndexLiveData

    /**
     * -1 means nothing is selected; only a changed value is pushed, so assigning the same index
     * again gives observers no new event.
     */
    private var currentIndex: Int by Delegates.observable(-1) { _, old, new ->
        CubeLogger.d(TAG, "update selectedIndex" +
                "\n\tmgr: $this" +
                "\n\told: $old" +
                "\n\tnew: $new")
        if (new != old) {
            _selectedIndexLiveData.value = new
        }
    }
    override fun getSelectedIndex(): Int = currentIndex

    private val selectedVideoLiveData: LiveData<VideoItem?> =
        _selectedIndexLiveData.map {
            // An index of -1 or past the end maps to null instead of throwing; the list is read at
            // the moment the index changes.
            getVideoList().getOrNull(it)
        }

    override fun getSelectedVideoLiveData(): LiveData<VideoItem?> = selectedVideoLiveData

    override fun getSelectedVideo(): VideoItem? = getVideoList().getOrNull(currentIndex)

    /**
     * 如果当前link与之前的一样，则不做任何处理，保持当前的selectedIndex；
     * 如果link不同，更新fetcher，同时解析到itemId并更新到defaultSelectVideoItemId，然后请求一次数据。
     */
    private var latestLink: String? by Delegates.observable(null) { _, old, new ->
        CubeLogger.d(TAG, "update latestLink" +
                "\n\tmgr: $this" +
                "\n\told: $old" +
                "\n\tnew: $new")
        // link是一样的，就不更新了
        if (old == new) {
            // do nothing
            CubeLogger.d(TAG, "link is same, do nothing, remained selectedIndex: $currentIndex")
        } else {
            CubeLogger.d(TAG, "link is updated, fetch new data")
            // Cleared before the new fetch so ids from the old list cannot be selected in the new
            // one.
            mapVideoIdToIndex.clear()
            mapVideoIdToRecallIsSuccessful.clear()
            currentIndex = -1
            fetcher = VideoFetcherFactory.createFetcher(new)
            // getQueryParameter throws for a non-hierarchical URI; runCatching turns that into a
            // null default id.
            defaultSelectVideoItemId = runCatching {
                Uri.parse(new).getQueryParameter("video_search_id")
            }.getOrNull()
            fetch()
        }
    }

    /**
     * link更新的时候也同时更新
     */
    internal var fetcher: IVideoFetcher = VideoFetcherEmpty.INSTANCE

    /**
     * 列表请求成功返回后，需要选中的itemId
     */
    internal var defaultSelectVideoItemId: String? by Delegates.observable(null) { _, _, new ->
        CubeLogger.d(TAG, "update defaultSelectVideoItemId: $new")
    }

    private fun fetch() {
        CubeLogger.d(TAG, "fetch()")
        // Cancelling the earlier job stops a slow older response from overwriting a newer list.
        fetchJob?.cancel()
        fetchJob = coroutineScope.launch {
            managePageStateTransform(
                TAG, true,
                "fetchVideoSearchList",
                Dispatchers.IO,
                { state -> _dataStateLiveData.value = state }
            ) {
                fetchFromNet()
            }
        }
    }

    /**
     * 请求数据，结果如果是空列表，也会返回false
     */
    private suspend fun fetchFromNet(): Boolean {
        val resultList = fetcher.fetch()

        CubeLogger.d(TAG, "fetch resultList: $resultList")

        // MutableLiveData.value must be set on the main thread, while fetcher.fetch may run on the
        // IO dispatcher.
        withContext(Dispatchers.Main) {
            // For items a, b, c the map becomes a→0, b→1, c→2.
            var index = 0
            resultList.forEach {
                mapVideoIdToIndex[it.itemId] = index++
            }

            CubeLogger.d(TAG, "map: ${mapVideoIdToIndex.toString()}")
            _videoListLiveData.value = resultList
        }
        // An empty result is still published as the list but reports false.
        return resultList.isNotEmpty()
    }

    override fun release() {
        CubeLogger.d(TAG, "release()")

        // Assigning null runs the link observer, which itself launches a fetch, so the cancel
        // below must follow it; the next setLink, even with the same link, counts as a change.
        latestLink = null
        fetchJob?.cancel()
        fetchJob = null

        _dataStateLiveData.value = PageStatus.LOADING
        _videoListLiveData.value = emptyList()

        mapVideoIdToIndex.clear()
        mapVideoIdToRecallIsSuccessful.clear()

        currentIndex = -1
    }

    override fun retryFetchData() {
        CubeLogger.d(TAG, "retryFetchData()")
        fetch()
    }
    override fun selectByVideoId(videoId: String?): Boolean {
        // An id at position 2 that the player has not reported yet gives -1; after
        // updatePlayerVideoList reports it, it gives 2.
        val targetIndex = if (mapVideoIdToRecallIsSuccessful[videoId] == true) {
            mapVideoIdToIndex[videoId] ?: -1
        } else {
            -1
        }
        CubeLogger.d(TAG,"selectByVideoId(), videoId: $videoId, targetIndex: $targetIndex")
        // A null or unknown id, or a list not loaded yet, leaves the selection unchanged and
        // returns false.
        return if (targetIndex in 0 until getVideoList().size) {
            currentIndex = targetIndex
            true
        } else {
            // do nothing
            false
        }
    }

    override fun setLink(link: String) {
        CubeLogger.d(TAG, "setLink(), link: $link")
        // Repeating the current link does nothing and keeps the selection.
        latestLink = link
    }

    override fun updatePlayerVideoList(list: List<String>) {
        CubeLogger.d(TAG, "updatePlayerVideoList(), list: $list}")
        list.forEach {
            // Marks are only added here; they are cleared only on a link change or release.
            mapVideoIdToRecallIsSuccessful[it] = true
        }
        // Each report retries the default selection, which returns false until the list holds that
        // id.
        selectByVideoId(defaultSelectVideoItemId)
    }
}
