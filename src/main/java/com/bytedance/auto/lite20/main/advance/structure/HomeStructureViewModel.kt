/*
 * Holds the home screen's tab state. It loads the tab list from a ten-minute cache or from the
 * network, publishes that list, and tracks which tab the pager shows. The pager callback writes
 * the selected position into an observable property, which feeds tabSelectedIndex. From that index
 * come tabSelected and pageStructureUiState, which also merges in the feed-style flag. Each new
 * tab list is scanned for extra info that is copied into the embed environments, and a tab
 * reselection becomes a true/false event pair.
 */
package com.bytedance.auto.lite20.main.advance.structure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.api.SearchService
import com.bytedance.auto.lite20.main.advance.embed.DouyinEmbedEnv
import com.bytedance.auto.lite20.main.advance.list.data.TabItem
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListCache
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListRepo
import com.bytedance.auto.lite20.main.shortcut.ShortcutConfig
import com.bytedance.auto.lite20.main.soda.SodaEnv
import com.google.android.material.tabs.TabLayout
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class HomeStructureViewModel : BaseViewModel() {
    private val _tabs = mutableListOf<TabItem>()
    private val _tabsLiveData = MutableLiveData<List<TabItem>>()
    val tabsLiveData: LiveData<List<TabItem>> = _tabsLiveData

    init {
        // Runs on every list fetchTab posts, so the environment values follow the latest tabs;
        // observeForever delivers without any lifecycle owner.
        _tabsLiveData.observeForever {
            handleTabExtraInfo(it)
        }
    }

    /**
     * The initial 0 does not invoke the callback, which matters because _tabSelectedIndex is
     * declared below and is not yet built. Every later assignment posts, even a repeat of the same
     * position.
     */
    private var selectedTabPosition by Delegates.observable(0) { _, _, newValue ->
        _tabSelectedIndex.value = newValue
    }

    private val _tabSelectedIndex = MutableLiveData<Int>()
    val tabSelectedIndex: LiveData<Int> = _tabSelectedIndex

    val tabSelected: LiveData<TabItem> = tabSelectedIndex.map {
        val tabs = this@HomeStructureViewModel.tabs
        // Clamps to the last tab, because tabs can be shorter than the list the pager
        // indexed. For example, index 3 with 3 tabs left gives index 2.
        tabs[it.coerceAtMost(tabs.size - 1)]
    }

    private val _tabReselectEvent = MutableLiveData<Int>()
    /**
     * Each reselect sets position to true and then position to false synchronously, so an active
     * observer sees both in order. Repeated reselects of one tab each produce a fresh true.
     */
    val tabReselectEvent: LiveData<Pair<Int, Boolean>> = MediatorLiveData<Pair<Int, Boolean>>().apply {
        addSource(_tabReselectEvent) { position ->
            setValue(position to true)
            setValue(position to false)
        }
    }

    private val _isDouyinTabFeedStyle = MutableLiveData<Boolean>()
    val isDouyinTabFeedStyle: LiveData<Boolean> = _isDouyinTabFeedStyle

    fun toggleDouyinTabStyle(isFeedStyle: Boolean) {
        _isDouyinTabFeedStyle.value = isFeedStyle
    }

    /**
     * Rebuilt when either source changes, using 0 and false for a source without a value. For
     * example, a feed-style toggle before any page selection yields (0, true).
     */
    val pageStructureUiState: LiveData<HomeStructureUiState> = MediatorLiveData<HomeStructureUiState>()
        .apply {
            fun update() {
                setValue(
                    HomeStructureUiState(
                        tabSelectedIndex.value ?: 0,
                        isDouyinTabFeedStyle.value ?: false
                    )
                )
            }

            addSource(tabSelectedIndex) { update() }
            addSource(isDouyinTabFeedStyle) { update() }
        }

    /**
     * Entries expire after 10 * 60 * 1000 = 600000 ms, ten minutes. The cache is created on the
     * first fetchTab.
     */
    private val homeListCache by lazy {
        HomeListCache(expireMs = 10 * 60 * 1000)
    }
    private val _pageState = MutableLiveData<PageStatus>()
    val pageState: LiveData<PageStatus> = _pageState

    private val searchService by lazy { CubeServiceManager.getService(SearchService::class.java) }
    private val _searchSuggestLiveData: MutableLiveData<String> = MutableLiveData()
    val searchSuggestLiveData: LiveData<String> = _searchSuggestLiveData

    fun fetchSearchSuggest() {
        searchService.getRandomSuggest { value ->
            _searchSuggestLiveData.value = value
        }
    }

    /**
     * Lazy, so every registration gets the same instance; only page selection is forwarded.
     */
    val pagerCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTabPosition = position
            }
        }
    }

    /**
     * Only reselection is acted on; a null tab or position posts nothing.
     */
    val tabCallback: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                CubeLogger.d(TAG, "onTabReselected(), position: ${tab?.position}")
                tab?.position?.let { _tabReselectEvent.value = it }
            }

        }
    }

    private val productForm
        get() = CubePlatformConfig.productTypeName()

    fun fetchTab() {
        // Once tabs are loaded, later calls do nothing. While a first fetch is still running,
        // _tabs is empty, so a second call starts another fetch.
        if (_tabs.isNotEmpty()) return
        viewModelScope.launch {
            _pageState.value = PageStatus.LOADING
            val params = mapOf(
                "layout_style" to "vertical",
                "from_category" to "home",
                "product_form" to productForm,
            )
            var result = homeListCache.fetchTab(params)
            // If the network fails, only a log is written and result keeps the cache lookup, so
            // expired cached data can still be shown.
            if (result.isExpired || result.data == null) {
                try {
                    CubeLogger.d(TAG, "fetchTab from network start, params: $params")
                    val data = HomeListRepo.fetchTab(params)
                    homeListCache.saveData("tab", params, data.data)
                    CubeLogger.d(TAG, "fetchTab from network success, logid: ${data.logid}")
                    result = data
                } catch (e: Throwable) {
                    CubeLogger.e(TAG, "fetchTab from network error: ${e.message}")
                }
            } else {
                CubeLogger.d(TAG, "fetchTab from cache, params: $params")
            }
            // An empty list counts as failure, the same as null, and leads to ERROR.
            val tabList = result.data?.list?.ifEmpty { null }
            if (tabList != null) {
                _pageState.value = PageStatus.SUCCESS
                _tabs.clear()
                _tabs.addAll(tabList)
                // Publishes a copy, so observers are unaffected by later edits to _tabs.
                _tabsLiveData.value = _tabs.toList()
                CubeLogger.d(TAG, "fetchTab(), list: $tabList")
            } else {
                CubeLogger.e(TAG, "fetchTab() error")
                _pageState.value = PageStatus.ERROR("Fetch tab error")
            }
        }
    }

    /**
     * Null until tabSelected holds a value, which needs both a selected index and an active
     * observer of tabSelected.
     */
    val selectedTabCategory: String?
        get() {
            return tabSelected.value?.category
        }

    val tabs: List<TabItem> get() {
        return if (ShortcutConfig.isOnSmallWindowShowCase()) {
            // 小部件 demo 场景需要移除抖音 tab
            _tabs.dropWhile { tab -> tab.category == "douyin" }
        } else {
            _tabs
        }
    }


    private fun handleTabExtraInfo(data: List<TabItem>) {
        saveSodaInfoToEnv(data)
        saveDouyinInfoToEnv(data)
    }

    private fun saveDouyinInfoToEnv(data: List<TabItem>) {
        // The first tab whose extra has douyinInfo wins. If no tab has it, DouyinEmbedEnv keeps
        // its previous mode.
        val douyinInfo = data.firstOrNull { tabItem -> tabItem.extra?.douyinInfo != null }?.extra?.douyinInfo
        douyinInfo?.let {
            DouyinEmbedEnv.douyinFeedModeString = it.douyinFeedMode
        }
    }

    private fun saveSodaInfoToEnv(data: List<TabItem>) {
        // Same rule as for douyin: both soda values come from the first tab carrying sodaInfo, and
        // nothing changes if none does.
        val sodaInfo = data.firstOrNull { tabItem -> tabItem.extra?.sodaInfo != null }?.extra?.sodaInfo
        sodaInfo?.let {
            SodaEnv.updateSodaShortcutTitle(it.shortcutTitle)
            SodaEnv.updateSodaRecommendSchema(it.schemaSodaRecommend)
        }
    }

    companion object {
        private const val TAG = "HomeStructureViewModel"

        const val SCHEMA_SEARCH = "byted://link/search"
        /**
         * The favor and recent links open the same personal media page, with pageType set to
         * collect or to history.
         */
        const val SCHEMA_FAVOR =
            "byted://link/personal/media?pageType=collect&enter_from_page=Main"
        const val SCHEMA_RECENT =
            "byted://link/personal/media?pageType=history&enter_from_page=Main"
        const val SCHEMA_PERSONAL =
            "byted://link/personal"

    }
}
