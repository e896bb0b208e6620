/*
 * Loads the series tab bar and exposes its state and contents through LiveData. Before any load it
 * holds one default tab with id 0. loadDatas moves the state to LOADING and asks
 * IEntertainmentSeries for the tab window. The outcome sets ERROR or CONTENTS, replaces the tab
 * list with the server tabs behind a leading id-0 tab, and publishes the first watched series to
 * SeriesEntrance.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.kts.update
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.entrance.SeriesEntrance
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesTab
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesTabStruct
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import java.lang.ref.SoftReference

class SeriesMainViewModel : ViewModel() {
    // 标签栏列表状态
    val tabListStateLiveData = MutableLiveData<ListState>()
    // 标签栏列表数据
    val tabListDatasLiveData = MutableLiveData<ListDatas<List<SeriesTab>>>()
    // 每一个tab对应的Fragment实例，以tab的position为key
    val fragmentMaps = mutableMapOf<Int, SoftReference<BaseFragment>>()
    val service: IEntertainmentSeries = AoServiceManager.get(IEntertainmentSeries::class.java)

    init {
        tabListStateLiveData.value = ListState()
        tabListDatasLiveData.value = ListDatas(mutableListOf(SeriesTab(0, "全部", "")))
    }

    fun loadDatas(c: Context, force: Boolean) {
        // a request is already running
        if (tabListStateLiveData.value?.state == ListState.State.LOADING) {
            return
        }

        // The application context keeps the async callback from holding an Activity.
        val context = c.applicationContext
        tabListStateLiveData.update {
            this.state = ListState.State.LOADING
        }
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17series", "SeriesMainFragment load series tab window")
        service.getSeriesTabWindow(context, object : ObjectCallback<SeriesTabStruct> {
            override fun onFail(e: Exception) {
                tabListStateLiveData.update {
                    this.state = ListState.State.ERROR
                }
            }

            override fun onSuccess(data: SeriesTabStruct) {
                // The state becomes CONTENTS even when seriesTabInfo is null. In that case the tab
                // list keeps its previous value.
                tabListStateLiveData.update {
                    this.state = ListState.State.CONTENTS
                }
                data.seriesTabInfo?.toMutableList()?.let {
                    // The leading tab is prepended to the server list. For example, server tabs
                    // [A, B] become [id-0 tab, A, B].
                    it.add(0, SeriesTab(0, "全部"))
                    tabListDatasLiveData.update {
                        this.data = it
                    }
                }
                data.watchedSeriesInfo?.let {
                    // Only the first watched entry is published. postValue lets this run off the
                    // main thread, and an empty list posts nothing.
                    it.firstOrNull()?.let { seriesInfo ->
                        SeriesEntrance.seriesInfo.postValue(seriesInfo)
                    }
                }
            }

        })
    }
}
