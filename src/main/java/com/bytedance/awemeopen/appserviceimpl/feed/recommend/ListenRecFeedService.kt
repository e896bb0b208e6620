/*
 * Fetches a recommended listen feed through ListenRecFeedDomain and trims each page before the
 * caller sees it. Only video items are kept, and a RecFeedStore remembers what has been delivered.
 * refreshFeed and loadMore both translate the caller's params and give the domain the shared
 * filter lambda, flagged as refresh or not. They then map the domain's (data, error) reply onto
 * the ListCallback.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.recommend

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.IListenRecFeedService
import com.bytedance.awemeopen.common.service.feed.recommend.ListenFeedParams
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.domain.feed.recommend.ListenRecFeedDomain
import com.bytedance.awemeopen.domain.feed.recommend.ListenRecFeedParams

class ListenRecFeedService: IListenRecFeedService {
    /**
     * Created on first use by either feed call or by onRecycle.
     */
    private val recFeedDomain: ListenRecFeedDomain by lazy {
        ListenRecFeedDomain()
    }
    private val store = RecFeedStore()
    /**
     * On refresh the filter replaces the store's contents; otherwise it deduplicates the page
     * against the store. The list it returns is what the domain gets back.
     */
    private val filter: (List<Aweme>, ListenRecFeedParams, isRefresh: Boolean) -> List<Aweme> =
        { originList, params, isRefresh ->
            val service = AoServiceManagerInner[IFeedItemTypeService::class.java]
            // 这边只保留视频
            val newList = originList.filter {
                service.isVideoType(it)
            }.toMutableList()
            // 刷新时清掉旧数据，只保留新的；否则去重后追加到缓存
            if(isRefresh){
                store.renew(newList)
                newList
            }else{
                val currentDatas= store.currentDatas()

                //do去重
                val willRenewDatas = ArrayList<Aweme>()
                // Example: the store holds aids A and B, and the page is [B, C, X], where X is an
                // isCsjAd item with aid A. B is dropped, while C and X are kept and appended.
                // Items in one page are compared only with the store, not with each other.
                newList.forEach { newCandidate ->
                    //do找出是否之前加载过该data
                    val oldIndex = currentDatas.indexOfFirst { oldData ->
                        oldData.aid == newCandidate.aid
                    }
                    //有之前加载过的数据
                    val oldFeedFound = oldIndex != -1
                    //do新的去重：1.之前未找到 2.之前找到但是是广告
                    if (!oldFeedFound || service.isCsjAd(newCandidate)){
                        willRenewDatas.add(newCandidate)
                    }
                }

                //do去重后append cache
                store.appends(willRenewDatas)
                willRenewDatas
            }
        }

    private fun defaultRecFeedParams(): ListenRecFeedParams {
        return ListenRecFeedParams()
    }

    /**
     * A null params gives an object with only default fields; otherwise just hostEnterFrom,
     * listenEntrance and aoContentScene are copied.
     */
    private fun paramsTranslate(params: ListenFeedParams?): ListenRecFeedParams {
        if (params == null) {
            return defaultRecFeedParams()
        }
        val ret = ListenRecFeedParams()
        with(ret) {
            hostEnterFrom = params.hostEnterFrom
            listenEntrance = params.listenEntrance
            aoContentScene = params.aoContentScene
        }
        return ret
    }

    override fun onRecycle() {
        recFeedDomain.clear()
    }

    override fun refreshFeed(
        context: Context,
        params: ListenFeedParams?,
        callback: ListCallback<Aweme>
    ) {
        // Only the application context is passed on, so the domain keeps no reference to a
        // short-lived caller context.
        val appContext = context.applicationContext
        val recFeedParams = paramsTranslate(params)
        recFeedDomain.refreshFeed(appContext, recFeedParams, { originList ->
            filter(originList, recFeedParams,true)
        }) { data, error ->
            if (data != null && error == null) {
                callback.onSuccess(data)
            } else {
                callback.onFail(error)
            }
        }
    }

    override fun loadMore(context: Context, params: ListenFeedParams?, callback: ListCallback<Aweme>) {
        val appContext = context.applicationContext
        val recFeedParams = paramsTranslate(params)
        recFeedDomain.loadMoreFeed(appContext, recFeedParams, { originList ->
            filter(originList, recFeedParams,false)
        }) { data, error ->
            if (data != null && error == null) {
                callback.onSuccess(data)
            } else {
                callback.onFail(error)
            }
        }
    }
}
