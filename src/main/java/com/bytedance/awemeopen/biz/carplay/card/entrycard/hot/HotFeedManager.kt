/*
 * Keeps one process-wide hot list in LiveData for every hot card. getHotList serves the cache or
 * fetches through IHotFeedService. A successful fetch replaces the cache with a copy and notifies
 * observers, while a failed fetch falls back to the cached list. remove edits the cached list in
 * place and sets it again so observers are notified.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.hot

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.common.service.feed.hot.IHotFeedService
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.task.AoPool

object HotFeedManager {

    /**
     * Starts as an empty list and is only ever set to non-null lists, so the !! in hotList holds.
     */
    private val _hotListLiveData = MutableLiveData<MutableList<HotItem>>().apply { value = mutableListOf() }
    val hotListLiveData: LiveData<MutableList<HotItem>> = _hotListLiveData
    val hotList: List<HotItem> get() = _hotListLiveData.value!!

    fun getHotList(
        context: Context,
        callback: ListCallback<HotItem>? = null
    ) {
        getHotList(context, false, callback)
    }

    fun getHotList(
        context: Context,
        ifViewModels: Boolean,
        callback: ListCallback<HotItem>? = null
    ) {
        val value = hotListLiveData.value
        // ifViewModels forces a fetch even when the cache is filled; update() passes true.
        if (ifViewModels || (value.isNullOrEmpty())) {
            AoServiceManager.get(IHotFeedService::class.java).getHotList(context, object : ListCallback<HotItem> {
                override fun onFail(e: Exception?) {
                    val value = hotListLiveData.value
                    if (!value.isNullOrEmpty()) {
                        // 虽然获取失败, 但还是用上次的内容
                        callback?.onSuccess(value)
                    } else {
                        callback?.onFail(e)
                    }
                }

                override fun onSuccess(data: List<HotItem>) {
                    // The cache and the callback share the same copy, so a later remove also
                    // changes the list the caller received. LiveData.setValue must be called on
                    // the main thread, so this callback must arrive there.
                    val copyResult = data.toMutableList()
                    _hotListLiveData.value = copyResult
                    callback?.onSuccess(copyResult)
                }

            })
        } else {
            callback?.let {
                // The list captured at call time is posted to the UI thread, so the callback never
                // runs inside getHotList itself.
                AoPool.postUIDelay({
                    it.onSuccess(value)
                }, 1L)
            }
        }
    }

    /**
     * 从缓存的热榜列表中移除该条目，移除成功时通知观察者
     */
    fun remove(hotItem: HotItem) {
        val copyResult = _hotListLiveData.value
        // Matching uses equals. Setting the same instance again still notifies observers, because
        // every setValue dispatches.
        if (copyResult != null && copyResult.remove(hotItem)) {
            _hotListLiveData.value = copyResult
        }
    }

    /**
     * 强制重新拉取热榜数据
     */
    fun update() {
        // No callback is passed, so the result reaches only LiveData observers, and a failure
        // leaves the cache unchanged.
        getHotList(AoContext.getApplication(), true)
    }

}
