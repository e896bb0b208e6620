/*
 * Publishes a list state and its datas to two optional LiveData holders, state first.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch

import androidx.lifecycle.MutableLiveData
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

class EntitiesSink(
    val listStateLiveData: MutableLiveData<ListState>?,
    val listDatasLiveData: MutableLiveData<ListDatas<List<FeedItemEntity>>>?
) {
    // 实体下沉
    fun submitStateAndDatas(listState: ListState, listDatas: ListDatas<List<FeedItemEntity>>) {
        // LiveData value must be set on the main thread; a null holder skips that publish.
        listStateLiveData?.value = listState
        listDatasLiveData?.value = listDatas
    }
}
