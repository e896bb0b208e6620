/*
 * Binds SeriesHistoryDataModel to the generic MultiFeedViewModel. It creates the data model,
 * exposes a LiveData seeded from the model's current list, and casts the base data model back to
 * the concrete type.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel

class SeriesHistoryViewModel : MultiFeedViewModel<SeriesHistoryDataModel>() {

    /**
     * Returns a new SeriesHistoryViewModel for any requested class. The cast is unchecked, so a
     * mismatch surfaces only where the result is used.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SeriesHistoryViewModel() as T
        }
    }

    override fun initFeedDataModel(): SeriesHistoryDataModel {
        return SeriesHistoryDataModel()
    }

    override fun buildFeedItemList(): MutableLiveData<ListDatas<List<FeedItemEntity>>> {
        val liveData = MutableLiveData<ListDatas<List<FeedItemEntity>>>()
        // Copies the model's current value once. The !! requires listDatasLiveData to already hold
        // a value, and this method does not forward later updates to it.
        liveData.value = feedDataModel.listDatasLiveData.value!!
        return liveData
    }

    override fun convertFeedDataModel(dataModel: MultiFeedDataModel): SeriesHistoryDataModel {
        // Throws ClassCastException if given any other MultiFeedDataModel.
        return dataModel as SeriesHistoryDataModel
    }
}
