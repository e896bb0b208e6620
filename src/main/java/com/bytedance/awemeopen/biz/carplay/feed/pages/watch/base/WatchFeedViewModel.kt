/*
 * View model for the watch feed pages that supplies watch-specific data models and the player, and
 * derives the displayed item list from the feed data model. buildFeedItemList wraps the feed list
 * in a MediatorLiveData that re-runs mergeListState on every emission, which marks the entry at
 * the list index as current.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base

import androidx.lifecycle.MediatorLiveData

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.feed.player.WatchFeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.whole.service.player.IAoPlayerWrapperService

/**
 * 看车业务VM
 * 实现播放器相关组件初始化，实现[buildFeedItemList]列表数据构造，处理列表数据中关联状态的更新
 */
abstract class WatchFeedViewModel<T : FeedDataModel> : FeedViewModel<T>() {

    lateinit var watchInteractiveDataModel: WatchInteractiveDataModel
    /**
     * Three-valued flag whose initial null means it has not been set.
     */
    var isPausedByShowReportDialog: Boolean? = null

    override fun initOtherDataModels() {
        watchInteractiveDataModel = WatchInteractiveDataModel(this)
    }

    override fun initPlayerDataModel(): FeedPlayerDataModel = WatchFeedPlayerDataModel()

    override fun buildFeedItemList(): MediatorLiveData<ListDatas<List<FeedItemEntity>>> {
        val mediatorLiveData = MediatorLiveData<ListDatas<List<FeedItemEntity>>>()
        // Every new emission of the source list is merged again, so the current marker follows
        // changes of index.
        mediatorLiveData.addSource(feedDataModel.listDatasLiveData) { datas ->
            mediatorLiveData.value = mergeListState(datas)
        }
        // Seeds the value synchronously from the source's current value; the !! throws
        // NullPointerException if the feed data model has no value yet.
        mediatorLiveData.value = mergeListState(feedDataModel.listDatasLiveData.value!!)
        return mediatorLiveData
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig()
    }

    /**
     * Each call obtains a player from the player wrapper service instead of building one here.
     */
    override fun getOrCreateRealPlayer(): IAoPlayerWrapper {
        return AoServiceManager.get(IAoPlayerWrapperService::class.java).obtain()
    }

    /**
     * rebuild the list items, marking the item at the list index as current
     */
    protected open fun mergeListState(listDatas: ListDatas<List<FeedItemEntity>>): ListDatas<List<FeedItemEntity>> {
        val targetIndex = listDatas.index
        // Example: with index 1 over [aweme A, non-aweme B, aweme C], A and C become new entities
        // with isCurrent false and B is passed on unchanged. With index 0, A is marked current. An
        // index outside the list marks nothing as current.
        val result = listDatas.data.mapIndexed { entityIndex, feedItemEntity ->
            if (feedItemEntity is FeedAwemeItemEntity) {
                val currentState = targetIndex == entityIndex
                // A new entity is built instead of mutating the old one, so observers receive
                // different objects. Besides aweme, only the fields set below are taken from the
                // old entity.
                FeedAwemeItemEntity(feedItemEntity.aweme).also {
                    it.isCurrent = currentState
                    // The young-mode flag comes from the page config, not from the old entity.
                    it.isYoungMode = feedConfig.isYoungModePage
                    it.contentSceneId = feedItemEntity.contentSceneId
                    it.container = feedItemEntity.container
                    it.entrance = feedItemEntity.entrance
                    it.feedType = feedItemEntity.feedType
                }
            } else {
                feedItemEntity
            }
        }.toList()
        return ListDatas(result, targetIndex)
    }
}
