/*
 * Backs a search screen with three data streams: the default suggestion list and hint text,
 * suggestions fetched as the user types, and paged search results split across tabs. Typed text in
 * keyword feeds the debounced suggests flow, and startSearch either signals navigation to the
 * result page or resets state and loads the current tab. Results from loadSearchResult reach the
 * current tab through _currentResultList, and the resultList mediator appends them to that tab's
 * cache in resultAllMap. Other tabs' results go straight into the cache. Changing _currentType
 * (via switchTab) makes the mediator either show that tab's cache or start its first load.
 * currentKeyword must be non-empty before any load request is sent.
 */
package com.bytedance.auto.lite20.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.common.onResult
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.mvvm.SingleLiveEvent
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.cache.CacheUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.data.ItemType
import com.bytedance.auto.lite20.search.data.Repository
import com.bytedance.auto.lite20.search.data.ResultItem
import com.bytedance.auto.lite20.search.data.SearchConstant
import com.bytedance.auto.lite20.search.data.Suggest
import com.bytedance.auto.lite20.search.data.Tab
import com.bytedance.auto.lite20.search.history.ISearchHistoryManager
import com.bytedance.auto.lite20.search.history.SearchHistoryManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SearchViewModel : BaseViewModel() {
    companion object {
        const val TAG = "SearchViewModel"
        const val SEARCH_SUGGEST_KEY = "search_suggest_list_cache"
        const val SEARCH_HISTORY_KEY = "search_history"
        /**
         * Age limit for the cached suggestion list in loadSuggestList: a cache older than 900000
         * ms is shown at once and then refreshed from the network.
         */
        const val CACHE_TIMEOUT_MS = 15 * 60 * 1000 // 15 minutes

        /**
         * Values published through loadState; LOAD_CACHE_SUCCESS marks a tab filled from
         * resultAllMap without a request, which onResultListUpdated relies on.
         */
        const val LOADING_FIRST = 0
        const val LOADING_MORE = 1
        const val LOAD_SUCCESS = 2
        const val LOAD_CACHE_SUCCESS = 3
        const val LOAD_ERROR = 4
        const val LOAD_DATA_END = 5
    }

    private val settingsManager: CubeStorageRepo by lazy { CubeStorage.getSettingManager() }

    private val _clickClear = MutableLiveData(false)
    /**
     * Each click produces two synchronous values, (value, true) then (value, false), so active
     * observers see a one-shot true that is reset at once; an observer attaching later only gets
     * the false pair.
     */
    val clickClear: LiveData<Pair<Boolean, Boolean>> = MediatorLiveData<Pair<Boolean, Boolean>>().apply {
        addSource(_clickClear) {
            value = it to true
            value = it to false
        }
    }

    /**
     * Page length sent to Repository.search; the offset comes from getTabSourceHasLoadCount.
     */
    var pageSize: Int = 10

    val keyword = MutableLiveData<String>()
    /**
     * Drops repeated keys, waits for a 200 ms typing pause, skips keys equal to a matchList
     * entry's text, and cancels an in-flight lookup when a newer key arrives; the element type is
     * Any because the try and catch branches yield different types.
     */
    val suggests: Flow<Any> = keyword.asFlow()
        .distinctUntilChanged()
        .debounce(200)
        .filter { key ->
            matchList.value!!.none { it.text == key }
        }
        .mapLatest { key ->
            if (key.isNullOrEmpty()) {
                // An empty key emits an empty list so suggestions clear without a request.
                emptyList<Suggest>()
            } else {
                // Repository.suggest returns an RxJava 2 source awaited on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        val news = Repository.suggest(key).await()
                        CubeLogger.d(TAG, "key:$key load suggest  success, size:${news.size}")
                        news
                    } catch (t: Throwable) {
                        CubeNpth.reportCustomException(
                            ExceptionPriority.p2, ExceptionBusinessType.Search, "suggests",
                            "load suggest list error", t)
                        CubeLogger.e(TAG, "load suggest list error, ${t.message}")
                    }
                }
            }
        }
    /**
     * Pair of text and cursor position for the input field; selectMatchText sets the position to
     * the text length to put the cursor at the end.
     */
    val selection = MutableStateFlow("" to 0)

    private val _hintText = MutableLiveData<String>()
    val hintText: LiveData<String>
        get() = _hintText

    /**
     * When non-empty, this hint overrides suggestion text in updateHintText.
     */
    private var argsHint: String = ""
    private val _suggestList = MutableLiveData<List<Suggest>>()
    val suggestList: LiveData<List<Suggest>>
        get() = _suggestList

    /**
     * Set to true when a refresh starts, and to false after a non-empty network result or on
     * navigation.
     */
    private val _refreshSuggestListEvent = SingleLiveEvent<Boolean>()
    val refreshSuggestListEvent: LiveData<Boolean>
        get() = _refreshSuggestListEvent

    private val searchHistoryManager: ISearchHistoryManager = SearchHistoryManager

    /**
     * Starts as an empty list; the suggests filter reads its value with !!.
     */
    private val _matchList = MutableLiveData<List<Suggest>>(emptyList<Suggest>())
    val matchList: LiveData<List<Suggest>>
        get() = _matchList

    val historyList: LiveData<List<String>>
        get() = searchHistoryManager.historyLiveData

    /**
     * Read on each access, so a preference change takes effect at once: history is hidden and
     * startSearch stops recording.
     */
    val noRecordModel: Boolean
        get() = Preference.isTracelessSearchEnabled()

    val showHistory: LiveData<Boolean> = Transformations.map(historyList){
        it.isNotEmpty() && !noRecordModel
    }

    /**
     * Recomputed only when matchList changes, and depends on the keyword at that moment, not on
     * the list's content.
     */
    val showMatchList: LiveData<Boolean> = Transformations.map(matchList) {
        !keyword.value.isNullOrEmpty()
    }

    val showSuggest: LiveData<Boolean> = Transformations.map(suggestList){
        it.isNotEmpty()
    }

    private val _navResultPageEvent = SingleLiveEvent<Boolean>()
    val navResultPageEvent: LiveData<Boolean>
        get() = _navResultPageEvent

    private val _restoreListState = MutableLiveData<Tab>()
    val restoreListState: LiveData<Tab>
        get() = _restoreListState

    private val _currentType = MutableLiveData(SearchConstant.resultTabs[0].type)
    val currentType: LiveData<String>
        get() = _currentType

    private val _currentResultList = MutableLiveData<List<ResultItem>>()

    /**
     * Index into SearchConstant.resultTabs; resetAllData sets it back to 0.
     */
    private var _tabSelectedPosition = 0
    val tabSelected: Int
        get() = _tabSelectedPosition

    /**
     * Paging cursor per tab type, created on first load; holds the current source and extra, and
     * can advance to the tab's next data source.
     */
    private val loadTabs = mutableMapOf<String, LoadTab>()
    /**
     * Cache of every row shown per tab, title rows included, prefilled with an empty list for each
     * known tab type.
     */
    internal val resultAllMap: MutableMap<String, MutableList<ResultItem>> = run {
        mutableMapOf<String, MutableList<ResultItem>>().apply {
            SearchConstant.resultTabs.forEach {
                put(it.type, mutableListOf())
            }
        }
    }
    internal val _loadState = MutableLiveData(LOADING_FIRST)
    val loadState: LiveData<Int>
        get() = _loadState

    /**
     * Keyword the cached results belong to; loadSearchResult does nothing while it is empty.
     */
    internal var currentKeyword = ""

    val resultList: LiveData<List<ResultItem>> = MediatorLiveData<List<ResultItem>>().apply {
        addSource(_currentResultList) {
            // A non-empty page is appended to the current tab's cache. The cache's last source is
            // compared with the page's first source. When they differ, a title row for the page's
            // source is added before the page. Observers get a toList() copy, not the mutable
            // cache.
            if (it.isNotEmpty()) {
                val allList = _currentType.value?.let { type -> resultAllMap[type] }
                allList?.apply {
                    lastOrNull()?.source?.let { lastSource ->
                        it.firstOrNull()?.source?.let { pageSource ->
                            if (lastSource != pageSource) {
                                add(getTitleResultItemBySource(pageSource))
                            }
                        }
                    }
                    addAll(it)
                    value = toList()
                    _loadState.value = LOAD_SUCCESS
                    CubeLogger.d(TAG, "update result (load), total size: ${value?.size}, type: ${_currentType.value}")
                }
            } else {
                // An empty page replaces the shown list, which is how clearCurrentResultList and
                // startSearch blank the screen; the cache is not touched.
                value = it
            }
        }
        // On a tab change, an empty cache shows an empty list and starts a first-page load; a
        // filled cache is shown as is. For example, returning to a tab with 20 cached rows shows
        // those 20 rows with LOAD_CACHE_SUCCESS and sends no request.
        addSource(_currentType) {
            resultAllMap[it]?.apply {
                if (isEmpty()) {
                    value = emptyList()
                    loadSearchResult(it, false)
                } else {
                    value = toList()
                    _loadState.value = LOAD_CACHE_SUCCESS
                    CubeLogger.d(TAG, "update result (type change), size: $size, type: $it")
                }
            }
        }
    }

    private fun addToHistory(text: String) {
        CubeLogger.d(TAG, "addToHistory, text: $text")
        searchHistoryManager.addNewKeywordToHistory(text)
    }

    /**
     * Gives the paging offset. It counts rows of this source in the given tab's cache. Title rows
     * have the source "title", so they are not counted.
     */
    private fun getTabSourceHasLoadCount(type: String, source:String):Int {
        return resultAllMap[type]
            ?.filter { it.source == source }?.size?:0
    }

    /**
     * Only the DOUYIN source gets title text; other sources get an empty title. The "title" source
     * keeps these rows out of paging counts.
     */
    private fun getTitleResultItemBySource(source:String):ResultItem {
        val title  = if (source == ItemType.DOUYIN.source) {
            CubeContext.getApplication().resources.getString(R.string.search_tab_douyin_title)
        } else {
           ""
        }
        return ResultItem().apply {
            this.source = "title"
            this.title = title
        }
    }

    /**
     * An empty keyword asks for the default list. A non-empty result is shown, sets the hint from
     * its first entry, and is cached with a timestamp under SEARCH_SUGGEST_KEY. An empty result
     * changes nothing, including the refresh event.
     */
    private fun loadSuggestListFromNet() {
        Repository.suggest("").onResult(viewModel = this@SearchViewModel, success = {
            if (it.isNotEmpty()) {
                _suggestList.value = it
                updateHintText(it[0].text)
                CacheUtils.saveContentList("text", SEARCH_SUGGEST_KEY, it)
                settingsManager.storeValue(SEARCH_SUGGEST_KEY, System.currentTimeMillis())
                _refreshSuggestListEvent.value = false
                CubeLogger.d(TAG, "load suggest list success, size:${it.size}")
            }
        })
    }

    /**
     * Clears every tab cache, each ItemType's extra, the tab position and saved list states;
     * loadTabs and currentKeyword are left as they are.
     */
    private fun resetAllData() {
        CubeLogger.d(TAG, "resetAllData()")
        resultAllMap.forEach { it.value.clear() }
        ItemType.values().forEach { it.extra = "" }
        _tabSelectedPosition = 0
        SearchConstant.resultTabs.forEach {
            it.state = null
        }
    }

    /**
     * postValue lets loadSuggestList call this from its IO coroutine.
     */
    private fun updateHintText(text: String) {
        _hintText.postValue(if (argsHint.isEmpty()) text else argsHint)
    }

    /**
     * Emptying currentKeyword makes later loads no-ops until startSearch or switchTab sets it
     * again.
     */
    fun clearCurrentResultList() {
        CubeLogger.d(TAG, "clearCurrentResultList(), keyword: $currentKeyword")
        _currentResultList.value = emptyList()
        loadTabs.values.forEach { it.reset() }
        _loadState.value = LOADING_FIRST
        currentKeyword = ""
    }

    fun clearInputText() {
        CubeLogger.d(TAG, "clearInputText,keyword: ${keyword.value}")
        keyword.value = ""
    }

    /**
     * loadSearchResult calls this before every request.
     */
    fun clearRequest() {
        CubeLogger.d(TAG, "clearRequest(),currentKeyword=$currentKeyword ,key:${keyword.value}")
        dispose()
    }

    /**
     * _clickClear stays true, but each set still dispatches, so every click reaches clickClear.
     */
    fun clickClearHistoryDialog() {
        _clickClear.value = true
    }

    fun deleteAllHistory() {
        searchHistoryManager.deleteAllHistory()
        clearInputText()
    }

    fun deleteHistoryText(text: String) {
        searchHistoryManager.deleteKeywordFromHistory(text)
    }

    fun getTab(itemType: String) = SearchConstant.resultTabs.find { it.type == itemType }

    fun loadHistoryList() {
    }

    /**
     * Each request uses the count of the current source's rows in the tab cache as its offset. For
     * example, with pageSize 10 and 20 cached rows of that source, it asks for 10 rows from offset
     * 20.
     */
    fun loadSearchResult(type: String, loadMore: Boolean) {
        CubeLogger.d(TAG, "loadSearchResult: $type, loadMore: $loadMore")
        if (currentKeyword.isEmpty()) {
            return
        }
        // Set before the keyword check passes to the request, so the UI shows loading for this
        // call.
        _loadState.value = if (loadMore) LOADING_MORE else LOADING_FIRST

        val loadTab = loadTabs.getOrPut(type){LoadTab(SearchConstant.getTabByType(type))}
        clearRequest()
        CubeLogger.d(TAG,
           "loadSearchResult: $type, getSearchType: ${loadTab.searchType}" +
                   ",getSearchSource:${loadTab.searchSource},extra:${loadTab.searchExtra}")
        Repository.search(
            currentKeyword,
            loadTab.searchType,
            loadTab.searchSource,
            loadTab.searchExtra,
            pageSize,
            getTabSourceHasLoadCount(type, loadTab.searchSource)
        ).onResult(this,
            error = {
                _loadState.value = LOAD_ERROR
                ToastUtils.show(R.string.network_offline, CubeContext.getApplication())
            },
            success = {
                CubeLogger.d(TAG, "search result, type: $type, hasMore: ${it.hasMore}, size: ${it.itemList?.size}")

                if(it.itemList.isNullOrEmpty().not() && currentKeyword.isNotBlank()){
                    // searchParams from this page are sent as the extra with the next request for
                    // this tab.
                    loadTab.searchExtra = it.searchParams
                    // Only the visible tab goes through the mediator, which adds title rows; a
                    // background tab's page goes straight into its cache without a title row.
                    if (type == _currentType.value) {
                        _currentResultList.value = it.itemList
                    } else {
                        resultAllMap[type]?.addAll(it.itemList)
                        CubeLogger.d(TAG, "add to resultAllMap, type: $type, size: ${resultAllMap[type]?.size}")
                    }
                }

                if (!it.hasMore) {
                    CubeLogger.d(TAG,
                        "tab:${loadTab.tab.type} , source:${loadTab.searchSource} load finish ,prepare load next type")
                    // When one source is exhausted, the tab moves to its next source and loads
                    // again. The new source starts from its own row count, so the offset restarts
                    // at that count.
                    if (loadTab.changeNextDatasource()) {
                        CubeLogger.d(TAG,
                            "tab:${loadTab.tab.type}  start load type:${loadTab.searchSource}")
                        loadSearchResult(type,true)
                    } else {
                        CubeLogger.d(TAG, "tab:${loadTab.tab.type}  no type to load")
                        _loadState.value = LOAD_DATA_END
                    }
                }
            }
        )
    }

    /**
     * A cache hit is shown right away unless the shown list already has the same size; only the
     * size is compared. An empty cache goes straight to the network.
     */
    fun loadSuggestList() {
        viewModelScope.launch(Dispatchers.IO) {
            val cachedSuggestList =
                CacheUtils.loadContentList("text", SEARCH_SUGGEST_KEY, Suggest::class.java)
            if (cachedSuggestList.contents.isNullOrEmpty().not()) {
                if (!_suggestList.value.isNullOrEmpty() && _suggestList.value?.size == cachedSuggestList.contents.size
                ) { } else {
                    _suggestList.postValue(cachedSuggestList.contents)
                }
                updateHintText(cachedSuggestList.contents[0].text)

                // For example, a list cached 16 minutes ago is 960000 ms old, over the limit, so a
                // network refresh follows after 500 ms.
                if (System.currentTimeMillis() - cachedSuggestList.time > CACHE_TIMEOUT_MS) {
                    delay(500)
                    loadSuggestListFromNet()
                }
            } else {
                loadSuggestListFromNet()
            }
        }
    }

    /**
     * Restores a tab's saved list state only when its rows came from the cache; resetAllData sets
     * every state to null, so a new keyword restores nothing.
     */
    fun onResultListUpdated(type: String) {
        if (loadState.value == LOAD_CACHE_SUCCESS) {
            val tab = getTab(type)
            if (tab != null && tab.state != null) {
                _restoreListState.value = tab
            }
        }
    }

    fun refreshSuggestList() {
        _refreshSuggestListEvent.value = true
        loadSuggestListFromNet()
    }

    fun selectHistoryText(text: String) {
        keyword.value = text
        startSearch(true)
    }

    /**
     * With autoSearch off, only the text and cursor position change; an empty text does neither a
     * search nor a cursor move.
     */
    fun selectMatchText(text: String, autoSearch: Boolean) {
        CubeLogger.d(TAG, "selectMatchText: $text, autoSearch: $autoSearch")
        keyword.value = text
        if (autoSearch && text.isNotEmpty()) {
            startSearch(true)
        } else if (text.isNotEmpty()) {
            selection.value = text to text.length
        }
    }

    fun selectSuggestText(text: String) {
        keyword.value = text
        startSearch(true)
    }

    fun setSuggestList(list: List<Suggest>) {
        _matchList.value = list
    }

    /**
     * With the same keyword, only the current tab's cache and extra are cleared and other tabs
     * keep their rows; a new keyword runs resetAllData. Navigation leaves currentKeyword
     * unchanged; switchTab sets it from keyword later.
     */
    fun startSearch(isNavigate: Boolean) {

        //输入框为空，使用提示文字进行搜索
        if(keyword.value.isNullOrEmpty()){
            hintText.value?.let { if (it.isNotEmpty()) keyword.value = it }
        }

        // A whitespace-only keyword such as "   " is cleared and rejected with a toast.
        if (keyword.value?.isBlank() == true) {
            clearInputText()
            ToastUtils.show(R.string.search_keyword_empty, CubeContext.getApplication())
            return
        }

        val text = keyword.value ?: return
        CubeLogger.d(TAG, "startSearch  new:${keyword.value}, current:$currentKeyword, isNavigate:$isNavigate ")
        if (currentKeyword != text) {
            resetAllData()
        } else {
            val type = _currentType.value
            if (type != null) {
                loadTabs[type]?.searchExtra = ""
                resultAllMap[type]?.clear()
            }
        }

        if (isNavigate) {
            _matchList.value = emptyList()
            _refreshSuggestListEvent.value = false
            _navResultPageEvent.value = true
        } else {
            // currentKeyword is set before loadSearchResult, which returns early while it is
            // empty.
            currentKeyword = text
            _currentResultList.value = emptyList()
            _currentType.value?.let { type ->
                loadTabs[type]?.reset()
                loadSearchResult(type, false)
            }
        }

        if (!noRecordModel) {
            addToHistory(text)
        }
    }

    /**
     * currentKeyword is set before _currentType, because setting the type makes the mediator call
     * loadSearchResult at once. Setting the same type again still dispatches, so the mediator runs
     * again.
     */
    fun switchTab(current: Int) {
        val text = keyword.value
        if (text != null) {
            currentKeyword = text
            _tabSelectedPosition = current
            _currentType.value = SearchConstant.resultTabs[current].type
        }
    }

    /**
     * argsHint is stored first so updateHintText uses it, and later suggestion loads keep this
     * hint while it is non-empty.
     */
    fun updateArgsHint(hint: String) {
        this.argsHint = hint
        updateHintText(hint)

    }
}
