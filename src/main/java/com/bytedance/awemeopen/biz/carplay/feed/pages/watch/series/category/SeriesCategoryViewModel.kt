/*
 * Binds a category type to its SeriesCategoryDataModel for the multi-feed base view model. The
 * nested Factory passes type into the constructor, initFeedDataModel creates the data model with
 * that same type, and the other overrides cast the base model and seed the list LiveData from it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel

class SeriesCategoryViewModel(val type: Int) :
    MultiFeedViewModel<SeriesCategoryDataModel>() {

    class Factory(private val type: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a SeriesCategoryViewModel, whatever modelClass is requested.
            return SeriesCategoryViewModel(type) as T
        }
    }

    override fun convertFeedDataModel(dataModel: MultiFeedDataModel): SeriesCategoryDataModel {
        return dataModel as SeriesCategoryDataModel
    }

    override fun buildFeedItemList(): MutableLiveData<ListDatas<List<FeedItemEntity>>> {
        val liveData = MutableLiveData<ListDatas<List<FeedItemEntity>>>()
        // The data model's list LiveData must already hold a value here; the new LiveData starts
        // with that same value.
        liveData.value = feedDataModel.listDatasLiveData.value!!
        return liveData
    }

    override fun initFeedDataModel(): SeriesCategoryDataModel {
        return SeriesCategoryDataModel(type)
    }
}
