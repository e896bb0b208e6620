/*
 * Base view model for listen feed pages. It flags the feed config as a listen page, uses a
 * listen-specific player data model, and takes its player from ListenFeedService instead of
 * building one. The feed item list is a MediatorLiveData fed from feedDataModel.listDatasLiveData.
 * Each update is re-mapped so aweme items carry an isCurrent flag matching the list's index before
 * observers see it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base

import androidx.lifecycle.MediatorLiveData

import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.feed.player.ListenFeedPlayerDataModel

abstract class ListenFeedViewModel<T : FeedDataModel> : FeedViewModel<T>() {

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            isListenPage = true
            autoPlayNextStore = false
        }
    }

    /**
     * Created in initOtherDataModels; until that hook runs, access throws.
     */
    lateinit var listenInteractiveDataModel: ListenInteractiveDataModel
    override fun initOtherDataModels() {
        listenInteractiveDataModel = ListenInteractiveDataModel()
    }

    override fun initPlayerDataModel(): FeedPlayerDataModel {
        return ListenFeedPlayerDataModel()
    }

    /**
     * The player comes from ListenFeedService instead of being built here.
     */
    override fun getOrCreateRealPlayer(): IAoPlayerWrapper {
        return ListenFeedService.obtainPlayer()
    }

    override fun buildFeedItemList(): MediatorLiveData<ListDatas<List<FeedItemEntity>>> {
        val listDatasMediatorLiveData = MediatorLiveData<ListDatas<List<FeedItemEntity>>>()
        listDatasMediatorLiveData.addSource(feedDataModel.listDatasLiveData) {
            listDatasMediatorLiveData.value = mergeListState(it)
        }

        // Seeds a value right away instead of waiting for the first emission; the !! throws if
        // listDatasLiveData has no value yet.
        listDatasMediatorLiveData.value = mergeListState(feedDataModel.listDatasLiveData.value!!)
        return listDatasMediatorLiveData
    }

    /**
     * Builds new FeedAwemeItemEntity objects instead of mutating the old ones. Each copy carries
     * aweme and the five listed fields, and isCurrent is true only where the position equals
     * stateList.index. With index 2 in a four-item list, only the third item gets true; non-aweme
     * items pass through unchanged.
     */
    protected fun mergeListState(stateList: ListDatas<List<FeedItemEntity>>): ListDatas<List<FeedItemEntity>> {
        val index = stateList.index
        val data = stateList.data
        return stateList.copy(
            data = data.mapIndexed { tempIndex, feedItemEntity ->
                if (feedItemEntity is FeedAwemeItemEntity) {
                    FeedAwemeItemEntity(
                        feedItemEntity.aweme
                    ).apply {
                        isCurrent = tempIndex == index
                        showBuffering = feedItemEntity.showBuffering
                        contentSceneId = feedItemEntity.contentSceneId
                        container = feedItemEntity.container
                        entrance = feedItemEntity.entrance
                        feedType = feedItemEntity.feedType
                    }
                } else feedItemEntity
            }.toList()
        )
    }

}
