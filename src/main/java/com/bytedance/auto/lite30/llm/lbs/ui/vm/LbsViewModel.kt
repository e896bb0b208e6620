/*
 * Exposes LBS data from an ILbsApi to the UI, mapping API items to Poi with toPoi. It forwards
 * link, retry and selection calls to the API, reports POI show and click events through an
 * LbsReporter, and hands navigation to the platform navigation callback. The API is created lazily
 * and released in onCleared.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.vm

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.lbs.core.api.ILbsApi
import com.bytedance.auto.lite30.llm.lbs.core.api.LbsMgr
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi
import com.bytedance.auto.lite30.llm.lbs.ui.data.toPoi
import com.bytedance.auto.lite30.llm.lbs.ui.report.LbsReporter

/**
 * Lbs业务ViewModel
 */
class LbsViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "LbsViewModel"
    }

    /**
     * The API is bound to viewModelScope, which is cancelled when this view model is cleared.
     */
    private val lbsApi: ILbsApi by lazy { LbsMgr("", viewModelScope) }
    private val lbsReporter = LbsReporter()

    val poiListLiveData by lazy {
        lbsApi.poiListLiveData.map { list -> list.map { it.toPoi() } }
    }
    val selectedPoiLiveData by lazy {
        // A null selection becomes Poi.empty, and distinctUntilChanged drops values equal to the
        // previous one.
        lbsApi.selectedPoiLiveData.map { it?.toPoi() ?: Poi.empty }.distinctUntilChanged()
    }
    val pageStatus by lbsApi::dataStateLiveData

    /**
     * Before the first emission the value is null, so this returns an empty list.
     */
    val poiList get() = poiListLiveData.value.orEmpty()
    val selectedPoi get() = selectedPoiLiveData.value ?: Poi.empty
    val selectedIndex by lbsApi::selectedIndex
    val selectedIndexLiveData by lbsApi::selectedIndexLiveData

    fun setLink(link: String) {
        lbsApi.setLink(link)
    }

    fun retryFetchData() {
        lbsApi.retryFetchData()
    }

    fun selectByIndex(index: Int): Boolean {
        return lbsApi.selectByIndex(index)
    }

    fun onPoiShow(poi: Poi, index: Int) {
        lbsReporter.reportShow(poi, index)
    }

    fun onPoiClick(poi: Poi, index: Int) {
        lbsReporter.reportClick(poi, index)
    }

    override fun onCleared() {
        super.onCleared()
        // Because lbsApi is lazy, this line creates the API if nothing has used it yet.
        lbsApi.release()
    }

    fun onNavigateTo(poi: Poi) {
        CubeLogger.d(TAG, "onNavigateTo(), poi: $poi")
        // If no navigation callback is registered, nothing happens. Otherwise the POI's address
        // parts and name are passed with an empty extras map.
        CubePlatformConfig.getNavigationCallback()?.onNavigationTo(
            poi.province,
            poi.city,
            poi.district,
            poi.address,
            poi.name,
            emptyMap()
        )
    }
}
