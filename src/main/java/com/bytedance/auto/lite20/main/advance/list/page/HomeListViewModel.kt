/*
 * Loads the groups of one category for a home list page. It uses an unexpired cached batch when
 * there is one, and otherwise fetches from the network and saves the response to the cache.
 * fetchData launches loadGroups in viewModelScope. loadGroups sets pageState to LOADING, then to
 * SUCCESS or ERROR. Before publishing the groups, it copies each group's gridInfo into
 * HomeUiConfig column ranges.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfoBatch
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListCache
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListRepo
import kotlinx.coroutines.launch

class HomeListViewModel : BaseViewModel() {

    private val homeListCache by lazy {
        HomeListCache(600000)
    }

    private val _list = MutableLiveData<List<GroupInfo>>()
    val list: LiveData<List<GroupInfo>> = _list

    private val _pageState = MutableLiveData<PageStatus>()
    val pageState: LiveData<PageStatus> = _pageState

    private suspend fun loadGroups(category: String) {
        _pageState.value = PageStatus.LOADING
        val params: Map<String, Any?> = mapOf("category" to category)

        // 尝试从缓存获取数据
        // 如果本地有缓存数据且未过期，就用缓存数据
        val cacheResult = homeListCache.fetchGroupInfo(params)
        // 网络请求失败时仍使用缓存结果
        var result = cacheResult
        // Cached data is used only when it is non-null and not expired. If the network call
        // throws, result keeps cacheResult, so expired cached data can still be shown.
        if (cacheResult.data != null && !cacheResult.isExpired) {
            CubeLogger.d(TAG, "fetchGroupInfo from cache, params: $params")
        } else {
            try { // 尝试从网络获取数据
                CubeLogger.d(TAG, "fetchGroupInfo from network, params: $params")
                val networkResult = HomeListRepo.fetchGroupInfo(params)
                // The response is saved under the same params it was read with, so the next call
                // for this category can hit the cache.
                homeListCache.saveData(
                    apiName = "info",
                    param = params,
                    data = networkResult.data
                )
                CubeLogger.d(TAG, "fetchGroupInfo from network success")
                result = networkResult
            } catch (t: Throwable) {
                CubeLogger.e(TAG, "fetchGroupInfo from network error. ${t.message}")
            }
        }

        // A null batch, a null infoList or an empty list skips the let block. For example, an
        // empty list becomes null through ifEmpty, so success stays false and the page goes to
        // ERROR.
        var success = false
        (result.data as GroupInfoBatch?)?.infoList?.ifEmpty { null }?.let { groups ->
            _pageState.value = PageStatus.SUCCESS
            groups.forEach {
                // 接口返回后，设置 ColumnCount 配置
                it.gridInfo?.let { gridInfo ->
                    HomeUiConfig.INSTANCE.setColumnCountRangeForType(
                        it.groupType,
                        gridInfo.columnCountMin,
                        gridInfo.columnCountMax
                    )
                }
            }
            // 在分组列表的最后添加一个自定义的分组
            val gList = ArrayList<GroupInfo>()
            gList.addAll(groups)
            // The extra entry always comes last, so three fetched groups yield a four-item list.
            gList.add(GroupInfo(groupType = -1000))
            _list.value = gList

            CubeLogger.d(TAG, "loadGroups() success, groups: $groups")
            success = true
        }
        if (!success) {
            _pageState.value = PageStatus.ERROR("")
            CubeLogger.e(TAG, "loadGroups() error")
        }
    }

    /**
     * 拉接口，数据展示到这一页面来
     * @param category 分组类别
     */
    fun fetchData(category: String) {
        // viewModelScope runs on the main dispatcher, which the direct LiveData value assignments
        // in loadGroups rely on.
        viewModelScope.launch {
            loadGroups(category)
        }
    }


    companion object {

        private const val TAG = "HomeListViewModel"
    }
}
