/*
 * Ties the multi-feed view model base to SeriesChargedDataModel. It creates the data model, casts
 * the base type back to it, and seeds a new LiveData with the model's current list value.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel

class SeriesChargedViewModel : MultiFeedViewModel<SeriesChargedDataModel>() {
    override fun convertFeedDataModel(dataModel: MultiFeedDataModel): SeriesChargedDataModel {
        // The cast throws ClassCastException for any other model type. initFeedDataModel only ever
        // creates SeriesChargedDataModel.
        return dataModel as SeriesChargedDataModel
    }

    override fun buildFeedItemList(): MutableLiveData<ListDatas<List<FeedItemEntity>>> {
        val liveData = MutableLiveData<ListDatas<List<FeedItemEntity>>>()
        // The new LiveData starts with a snapshot of the model's current value. That value must
        // already be set when this runs, or the !! throws.
        liveData.value = feedDataModel.listDatasLiveData.value!!
        return liveData
    }

    override fun initFeedDataModel(): SeriesChargedDataModel {
        return SeriesChargedDataModel()
    }

    /**
     * Returns a new SeriesChargedViewModel for whatever class is requested, through an unchecked
     * cast.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SeriesChargedViewModel() as T
        }
    }
}
