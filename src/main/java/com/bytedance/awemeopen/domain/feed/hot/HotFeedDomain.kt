/*
 * Loads the hot list on the IO pool, keeps only usable entries, and reports either the filtered
 * list or the error to a ListCallback on the UI thread.
 */
package com.bytedance.awemeopen.domain.feed.hot

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.task.AoPool

class HotFeedDomain {

    internal fun filter(list: List<HotItem>): List<HotItem> {
        return list.filter {
            // An item is kept only if hotSpotId is nonzero and itemIds has at least one entry, so
            // an item with id 7 and an empty itemIds list is dropped.
            it.hotSpotId != 0L && !it.itemIds.isNullOrEmpty()
        }
    }

    fun getHotList(context: Context, callback: ListCallback<HotItem>) {
        AoPool.executeIO {
            HotFeedRepository.getHotList(context).then({ hotLocalData ->
                val data = hotLocalData.data?: ArrayList()
                val filterList = filter(data)
                AoPool.runOnUIThread {
                    callback.onSuccess(filterList)
                }
            }, { throwable, _ ->
                AoPool.runOnUIThread {
                    callback.onFail(throwable)
                }
            })
        }
    }
}
