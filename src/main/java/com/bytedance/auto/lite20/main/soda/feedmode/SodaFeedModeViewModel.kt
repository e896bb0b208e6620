/*
 * Loads the selectable feed modes once, turns them into a flat list of adapter items, and picks a
 * default mode, all published through LiveData. The fetch runs on the IO dispatcher, but the
 * result is assigned on Main, because assigning allFeedMode runs its observer, which writes
 * LiveData values. That observer first builds the item list, which also fills the plid-to-mode
 * map, and then selects the default mode. The default can only be found by plid once that map is
 * filled. Show and click reports look up a mode's category in the same map, so before a fetch they
 * send a null category.
 */
package com.bytedance.auto.lite20.main.soda.feedmode

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.state.managePageStateTransform
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem
import com.bytedance.auto.lite20.main.soda.feedmode.fetch.SodaFeedMode
import com.bytedance.auto.lite20.main.soda.feedmode.fetch.SodaFeedModeData
import com.bytedance.auto.lite20.main.soda.feedmode.fetch.SodaFeedModeRepo
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SodaFeedModeViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SodaFeedModeViewModel"
    }

    private val repo: SodaFeedModeRepo by lazy {
        SodaFeedModeRepo()
    }

    /**
     * Filled only as a side effect of createSodaFeedModeItemList and never cleared. If two modes
     * share a plid, the later one wins, and entries from an earlier load stay in the map.
     */
    private val mapPlidToSodaFeedMode: MutableMap<String, SodaFeedMode> by lazy {
        mutableMapOf()
    }

    // 已上报的 item
    private val reportedShownItems: MutableSet<String> = mutableSetOf()

    private val _pageStatusLiveData = MutableLiveData<PageStatus>()
    val pageStatusLiveData: LiveData<PageStatus> = _pageStatusLiveData

    private val _feedModeListLiveData = MutableLiveData<List<SodaFeedModeItem>>()
    val feedModeListLiveData: LiveData<List<SodaFeedModeItem>> = _feedModeListLiveData

    private val _selectedModeLiveData = MutableLiveData<SodaFeedMode>()
    val selectedModeLiveData: LiveData<SodaFeedMode> = _selectedModeLiveData

    // all feed mode, 全部可选的 feed mode
    private var allFeedMode by Delegates.observable<SodaFeedModeData?>(null) { _, _, newValue ->
        CubeLogger.d(TAG, "allFeedMode update: $newValue")
        // update feed mode choice list
        _feedModeListLiveData.value = createSodaFeedModeItemList(allFeedModeData = newValue)

        // set default mode
        selectDefaultFeedMode(newValue)
    }

    // selected feed mode, 被选中的 feed mode
    var selectedMode by Delegates.observable<SodaFeedMode?>(null) { _, _, newValue ->
        CubeLogger.d(TAG, "selectedMode update: $newValue")

        // A null value, for example from an unknown plid, sets selectedMode to null but leaves the
        // last mode in the LiveData.
        newValue?.let {
            _selectedModeLiveData.value = it
        }
    }
        private set

    /**
     * Produces the group titles, then each group's modes, then one trailing "no more" item.
     * Example: group A with a visible title and two modes, plus group B with a hidden title and
     * one mode, gives title, mode, mode, mode, footer: five items. Null data gives an empty list
     * with no footer.
     */
    private fun createSodaFeedModeItemList(allFeedModeData: SodaFeedModeData?): List<SodaFeedModeItem> {
        return allFeedModeData?.let {
            val itemList = mutableListOf<SodaFeedModeItem>()
            // one group
            allFeedModeData.feedModeGroups.forEach { group ->
                // add group title
                if (!group.titleHidden) {
                    itemList.add(
                        // group title
                        SodaFeedModeItem(
                            type = "client_define_group_title",
                            title = group.title
                        )
                    )
                }
                val sodaFeedModeItemList = group.feedModeList.map {
                    // Must be written here, before selectDefaultFeedMode runs, because the default
                    // is resolved through this map.
                    mapPlidToSodaFeedMode[it.plid] = it
                    SodaFeedModeItem(
                        plid = it.plid,
                        type = group.type,
                        title = it.title,
                        fg = it.getFg(),
                        bg = it.getBg(),
                        contentDescription = it.contentDescription
                    )
                }
                itemList.addAll(sodaFeedModeItemList)
            }
            itemList.add(SodaFeedModeItem(type = "client_define_no_more"))
            itemList
        } ?: emptyList()
    }

    /**
     * get mode schema category
     */
    private fun getCategory(feedMode: SodaFeedMode): String? {
        val schema = feedMode.schema
        val uri = Uri.parse(schema)
        return uri?.getQueryParameter("category")
    }

    /**
     * select default mode: the first mode of the preference_mode group.
     */
    private fun selectDefaultFeedMode(allFeedModeData: SodaFeedModeData?) {
        // The first group whose type matches "preference_mode", ignoring case, supplies its first
        // mode. The log below also fires if that group has no modes or its first mode has no plid,
        // since the chain then ends in null.
        allFeedModeData?.feedModeGroups?.find {
            // filter by mode type: preference_mode
            it.type.equals("preference_mode", ignoreCase = true)
        }?.let { feedModeGroup ->
            feedModeGroup.feedModeList.getOrNull(0)?.let { mode ->
                CubeLogger.d(TAG, "selectDefaultFeedMode(), mode: ${mode.title}")
                mode.plid?.let {
                    // update selected mode
                    selectFeedModeById(it)
                }
            }
        } ?: CubeLogger.d(TAG, "selectDefaultFeedMode(), error: all mode is empty")
    }

    fun fetchSodaFeedMode() {
        CubeLogger.d(TAG, "fetchSodaFeedMode()")
        // 避免重复拉取
        if (allFeedMode?.isNotEmpty == true) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            managePageStateTransform(
                showLoading = true,
                fetchName = "fetchSodaFeedMode()",
                context = Dispatchers.IO,
                onPageStatusUpdate = { _pageStatusLiveData.value = it }
            ) {
                // The boolean that closes this block reports whether the loaded data is non-empty.
                val response = repo.fetchSodaFeedMode(params = emptyMap())
                withContext(Dispatchers.Main) {
                    // Assigned on Main because the observer writes LiveData.value.
                    allFeedMode = response.data
                }
                allFeedMode?.isNotEmpty == true
            }
        }
    }

    fun handleModeItemShow(plid: String) {
        // Null when the plid is not in the map, and the report below still goes out with a null
        // category.
        val category = mapPlidToSodaFeedMode[plid]?.let { feedMode ->
            getCategory(feedMode)
        }
        CubeLogger.d(TAG, "handleModeItemShow(), plid: $plid, category: $category")
        // has been reported
        if (reportedShownItems.contains(plid)) {
            return
        }

        // remember reported item
        reportedShownItems.add(plid)

        // report: category_show
        CubeAppLogger.report2("category_show") {
            it.put("tab_name", "qishui")
            it.put("source", "qishui")
            it.put("category", category)
        }
    }

    fun reportModeItemClick(plid: String) {
        val category = mapPlidToSodaFeedMode[plid]?.let { feedMode ->
            getCategory(feedMode)
        }
        CubeLogger.d(TAG, "reportModeItemClick(), plid: $plid, category: $category")
        // report: category_click
        CubeAppLogger.report2("category_click") {
            it.put("tab_name", "qishui")
            it.put("source", "qishui")
            it.put("category", category)
        }
    }

    fun selectFeedModeById(plid: String) {
        CubeLogger.d(TAG, "selectFeedModeById(), plid: $plid")
        // A plid missing from the map sets selectedMode to null.
        selectedMode = mapPlidToSodaFeedMode[plid]
    }
}
