/*
 * Keeps a list of points of interest loaded from a link and exposes the load state, the list, the
 * selected index and the selected item as LiveData. Calling setLink with a new link replaces the
 * fetcher, reads a preferred poi id from the link's query and starts a fetch. A new fetch cancels
 * any fetch still running. Each result is stored on the main thread, then a default selection is
 * applied. Selection moves only within the list's bounds, and release resets everything.
 */
package com.bytedance.auto.lite30.llm.lbs.core.api

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.state.managePageStateTransform
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.ILbsFetcher
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.LbsFetcherFactory
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl.LbsFetcherEmpty
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LbsMgr(
    private val name: String = "",
    private val coroutineScope: CoroutineScope,
) : ILbsApi {

    private val TAG = "LbsMgr_$name"

    private val _dataStateLiveData = MutableLiveData<PageStatus>(PageStatus.LOADING)
    private val dataStateLiveData: LiveData<PageStatus> = _dataStateLiveData
    override fun getDataStateLiveData(): LiveData<PageStatus> = dataStateLiveData

    private val _poiListLiveData = MutableLiveData<List<PoiItem>>()
    private val poiListLiveData: LiveData<List<PoiItem>> = _poiListLiveData
    override fun getPoiListLiveData(): LiveData<List<PoiItem>> = poiListLiveData

    private val _selectedIndexLiveData = MutableLiveData<Int>()
    private val selectedIndexLiveData: LiveData<Int> = _selectedIndexLiveData
    override fun getSelectedIndexLiveData(): LiveData<Int> = selectedIndexLiveData
    /**
     * Selection lives here. Each assignment pushes the new value to the LiveData, even when it is
     * unchanged. The initial -1 is never pushed, so the LiveData has no value until the first
     * assignment.
     */
    private var selectedIndexValue: Int by Delegates.observable(-1) { _, old, new ->
        CubeLogger.d(TAG, "update selectedIndex\n\tmgr: $this\n\told: $old\n\tnew: $new")
        _selectedIndexLiveData.value = new
    }
    override fun getSelectedIndex(): Int =
        selectedIndexValue

    /**
     * Reads the list when the index changes. That is why fetchByRepo stores the list before it
     * applies the selection.
     */
    private val selectedPoiLiveData: LiveData<PoiItem?> = _selectedIndexLiveData.map {
        getPoiList().getOrNull(it)
    }
    override fun getSelectedPoiLiveData(): LiveData<PoiItem?> = selectedPoiLiveData

    private var latestLink: String? by Delegates.observable(null) { _, old, new ->
        CubeLogger.d(TAG, "update latestLink\n\tmgr: $this\n\told: $old\n\tnew: $new")
        // Setting the same link again starts no fetch. Use retryFetchData to reload.
        if (old == new) {
            CubeLogger.d(TAG, "link is same, do nothing")
            return@observable
        }

        CubeLogger.d(TAG, "link is updated, fetch new data")
        // release also lands here with a null link, which builds a fetcher for null and starts a
        // fetch.
        fetcher = LbsFetcherFactory.createFetcher(new)
        // an unparsable link leaves no default selection
        defaultSelectPoiId = try {
            Uri.parse(new).getQueryParameter("lbs_poi_id")?.toLongOrNull()
        } catch (e: Throwable) {
            null
        }
        fetch()
    }
    private var fetchJob: Job? = null

    internal var fetcher: ILbsFetcher = LbsFetcherEmpty.INSTANCE

    private var defaultSelectPoiId: Long? by Delegates.observable(null) { _, _, new ->
        CubeLogger.d(TAG, "update defaultSelectPoiId: $new")
    }

    override fun getPoiList(): List<PoiItem> =
        poiListLiveData.value ?: emptyList()

    override fun getSelectedPoi(): PoiItem? =
        getPoiList().getOrNull(selectedIndexValue)


    private fun applyDefaultSelectByQuery() {
        CubeLogger.d(TAG, "applyDefaultSelectByQuery(), defaultSelectPoiId: ${defaultSelectPoiId}}")
        val lbsPoiId = defaultSelectPoiId
        var defaultSelectedIndex = 0
        if (lbsPoiId != null) {
            // The id is used once. Later retries start again at index 0.
            defaultSelectPoiId = null
            // With ids [5, 9, 12], id 9 gives index 1. Id 7 is not found, so -1 is raised to 0.
            defaultSelectedIndex = getPoiList().map { it.id }.indexOf(lbsPoiId).coerceAtLeast(0)
        }
        CubeLogger.d(TAG, "applyDefaultSelectByQuery(), defaultSelectedIndex: ${defaultSelectedIndex}}")
        // On an empty list, index 0 is rejected and the previous index stays.
        selectByIndex(defaultSelectedIndex)
    }

    internal fun fetch() {
        // Stops an older fetch from writing its list over a newer one.
        fetchJob?.cancel()
        fetchJob = coroutineScope.launch {
            managePageStateTransform(
                TAG,
                true,
                "fetchPoiList",
                Dispatchers.IO,
                {
                    _dataStateLiveData.value = it
                },
                {
                    fetchByRepo()
                }
            )
        }
    }

    internal suspend fun fetchByRepo(): Boolean {
        val ret = fetcher.fetch()
        CubeLogger.d(TAG, "fetch resultList: $ret")
        // LiveData.value must be set on the main thread, and the fetch itself may run on IO.
        withContext(Dispatchers.Main) {
            _poiListLiveData.value = ret
            applyDefaultSelectByQuery()
        }
        // An empty result reports false to the caller.
        return ret.isNotEmpty()
    }

    override fun release() {
        CubeLogger.d(TAG, "release()")
        latestLink = null
        // This cancel comes after clearing the link, so it also stops the fetch that clearing the
        // link launched.
        fetchJob?.cancel()
        fetchJob = null
        _dataStateLiveData.value = PageStatus.LOADING
        _poiListLiveData.value = emptyList()
        // Set directly because selectByIndex rejects -1.
        selectedIndexValue = -1
    }

    override fun retryFetchData() {
        CubeLogger.d(TAG, "retryFetchData()")
        fetch()
    }

    override fun selectByIndex(index: Int): Boolean {
        CubeLogger.d(TAG, "selectByIndex(), index: $index")
        // There is no wraparound. With 3 items, selectNext from index 2 asks for 3 and gets false.
        // selectPrevious from 0 asks for -1 and also gets false.
        if (index < 0 || index >= getPoiList().size) {
            return false
        }
        selectedIndexValue = index
        return true
    }

    override fun selectNext(): Boolean {
        CubeLogger.d(TAG, "selectNext()")
        return selectByIndex(getSelectedIndex() + 1)
    }

    override fun selectPrevious(): Boolean {
        CubeLogger.d(TAG, "selectPrevious()")
        return selectByIndex(getSelectedIndex() - 1)
    }

    override fun setLink(link: String) {
        CubeLogger.d(TAG, "setLink(), link: $link")
        latestLink = link
    }
}
