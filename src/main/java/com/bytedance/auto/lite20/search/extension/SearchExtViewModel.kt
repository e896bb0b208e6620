/*
 * Turns a search deep link into a schema string that the view is told to open. parseSearchParams
 * resets the fields, reads the query parameters, builds a fallback feed schema and then sets
 * currentState to LOADING. Each assignment to currentState cancels the running transfer job and
 * launches handleStateTransfer on the main dispatcher. LOADING either falls back to the feed
 * schema or runs the search, whose status updates come back through currentState. SUCCESS, EMPTY
 * and ERROR each end by posting a SearchExtEvent, and tips and events reach observers as
 * true-then-false pairs.
 */
package com.bytedance.auto.lite20.search.extension

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.state.managePageStateTransform
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.data.ItemType
import com.bytedance.auto.lite20.search.data.Repository
import com.bytedance.auto.lite20.search.history.ISearchHistoryManager
import com.bytedance.auto.lite20.search.history.SearchHistoryManager
import com.bytedance.auto.lite20.uishell.play.util.ForeBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Pair
import kotlin.properties.Delegates

class SearchExtViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SearchExtViewModel"
    }

    private val searchHistoryManager: ISearchHistoryManager = SearchHistoryManager

    internal var stateTransferJob: Job? = null
    /**
     * Any assignment, even of an unchanged value, cancels the previous transfer and starts a new
     * one, so only the newest state's handling can still post an event.
     */
    private var currentState: PageStatus by Delegates.observable(PageStatus.LOADING) { _, _, newState ->
        stateTransferJob?.cancel()
        stateTransferJob = viewModelScope.launch(Dispatchers.Main) {
            handleStateTransfer(newState)
        }
    }

    private val _pageState: MutableLiveData<PageStatus> = MutableLiveData()

    /**
     * handleStateTransfer sets _pageState before acting on the state, so observers see the status
     * first.
     */
    val uiState: LiveData<SearchExtUiState> = _pageState.map {
        SearchExtUiState(pageStatus = it)
    }

    private val _event: MutableLiveData<SearchExtEvent> = MutableLiveData()
    private val _tip: MutableLiveData<Int> = MutableLiveData()

    // Each value is emitted once flagged true, then again flagged false so it is not replayed as new
    val event: LiveData<Pair<SearchExtEvent, Boolean>> =
        MediatorLiveData<Pair<SearchExtEvent, Boolean>>().apply {
            addSource(_event) {
                value = it to true
                value = it to false
            }
        }

    /**
     * Tips follow the same true-then-false pattern as events and carry a string resource id.
     */
    val tip: LiveData<Pair<Int, Boolean>> =
        MediatorLiveData<Pair<Int, Boolean>>().apply {
            addSource(_tip) {
                value = it to true
                value = it to false
            }
        }

    private val _debugInfo: MutableLiveData<DebugInfo> = MutableLiveData()

    val debugInfo: LiveData<DebugInfo> = _debugInfo

    private var searchType: ItemType? = null

    private var searchKeyword: String? = null

    /**
     * Set once at construction; parseSearchParams refreshes it only when reporting is not skipped,
     * and the Qishui schema builders read it.
     */
    internal var isSearchWhenAppForeground: Boolean = ForeBack.isAppForeground

    private var schemaFeed: String by Delegates.observable("") { _, _, newValue ->
        CubeLogger.d(TAG, "schemaFeed update: $newValue")
    }

    internal var schemaSearchResult: String by Delegates.observable("") { _, _, newValue ->
        CubeLogger.d(TAG, "schemaSearchResult update: $newValue")
    }

    internal suspend fun handleStateTransfer(status: PageStatus) {
        CubeLogger.d(TAG, "handleStateTransfer(), state: $status")
        _pageState.value = status

        when (status) {
            PageStatus.LOADING -> performLoad()
            // Posts the result schema that the fetch stored before reporting success.
            PageStatus.SUCCESS -> _event.value = SearchExtEvent(schemaSearchResult)

            // empty -> show tip -> wait 2s -> emit feed schema
            is PageStatus.EMPTY -> {
                _tip.value = R.string.search_ext_tip_feed
                // The delay is cancellable, so a new state or a reset within these 2 seconds
                // cancels the job and the feed event is never posted.
                delay(2000)
                _event.value = SearchExtEvent(schemaFeed)
            }

            // wait 2s -> emit empty schema
            is PageStatus.ERROR -> {
                delay(2000)
                // An error still ends with an event, but its schema is the empty string.
                _event.value = SearchExtEvent("")
            }

            else -> { /* IGNORE */
            }
        }
    }

    private suspend fun performLoad() {
        val type = searchType
        val keyword = searchKeyword
        // A deep link with no keywords parameter gives an empty list, and joinToString turns it
        // into "", so it takes the feed path. searchType is null only before the first parse or
        // after a reset.
        if (type == null || keyword.isNullOrEmpty()) {
            // empty -> show tip -> wait 2s -> emit feed schema
            _tip.value = R.string.search_ext_tip_feed
            delay(2000)
            _event.value = SearchExtEvent(schemaFeed)
            return
        }

        searchByKeywords(type, keyword)
    }

    /**
     * Cancelling here drops any delayed event still pending from the previous deep link.
     */
    private fun reset() {
        // 取消
        stateTransferJob?.cancel()

        // 重置
        schemaFeed = ""
        schemaSearchResult = ""
        searchType = null
        searchKeyword = null
    }

    private suspend fun searchByKeywords(
        type: ItemType,
        keyword: String
    ) {
        CubeLogger.d(
            TAG,
            "searchByKeywords()" +
                    "\n\ttype: ${type.name}" +
                    "\n\tkeyword: { $keyword }"
        )

        // 添加到搜索历史
        searchHistoryManager.addNewKeywordToHistory(keyword)

        managePageStateTransform(
            showLoading = false,
            fetchName = "SearchExt.fetch",
            context = Dispatchers.IO,
            onPageStatusUpdate = { currentState = it },
            fetch = {
                // 搜索
                val itemsResult = fetchSearchResult(Repository, type, keyword)

                // 解析成 schema
                schemaSearchResult = when (type) {
                    ItemType.QISHUI -> {
                        buildSchemaQishuiSearch(
                            data = itemsResult,
                            stayInActivity = isSearchWhenAppForeground,
                        )
                    }

                    else -> {
                        buildSchemaDouyinSearch(data = itemsResult)
                    }
                }

                schemaSearchResult.isNotEmpty()
            }
        )
    }

    override fun onCleared() {
        // Cancels any pending transfer when the view model is cleared.
        reset()
    }

    /**
     * 解析 schema
     */
    fun parseSearchParams(deepLink: String, skipReport: Boolean = false) {
        CubeLogger.d(TAG, "parseSearchParams(), deepLink:\n\t$deepLink")

        reset()

        val uri = Uri.parse(deepLink)
        // A missing parameter becomes the string "null" through toString, which falls through to
        // DOUYIN below.
        val sourceType = uri.getQueryParameter("source_type").toString()
        val keywords = uri.getQueryParameters("keywords")

        searchType = when (sourceType) {
            "video" -> ItemType.DOUYIN
            "music" -> ItemType.QISHUI
            else -> ItemType.DOUYIN
        }
        // For example, keywords=a&keywords=b yields "a b".
        searchKeyword = keywords.joinToString(" ")

        if (!skipReport) {
            isSearchWhenAppForeground = ForeBack.isAppForeground
            reportSearchExtAction(
                isForeground = isSearchWhenAppForeground,
                sourceType = sourceType,
                keyword = searchKeyword ?: ""
            )
        }

        // The feed schema is built before loading starts, so the empty-result and missing-keyword
        // paths can post it.
        schemaFeed = when (searchType) {
            ItemType.QISHUI -> buildSchemaQishuiFeed(isSearchWhenAppForeground)
            else -> buildSchemaDouyinFeed()
        }
        _debugInfo.value = DebugInfo(uri = uri)

        // Setting LOADING comes last, so the transfer starts only after every field above is
        // ready.
        currentState = PageStatus.LOADING
    }
}
