/*
 * Supplies the long-video recommendation list for a secondary page. Refresh and load-more both
 * build the same request params, adjust them with ContentFeedParamsModifier against cp, and call
 * ILongVideoFeedService. Each callback routes into success, which turns the returned Aweme items
 * into tagged entities and hands them to entitiesSuccessCreator. That creator then runs the
 * conversion chain that successConverts returns. limitCount caps how far load-more may grow the
 * list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.LongVideoListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service.ILongVideoFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service.LongVideoRecParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.domain.base.template.ListCallback

class LongVideoRecDataModel : FeedDataModel() {

    /**
     * Only the first 20 list entries are scanned for shown ids, and entries that are not aweme
     * entities are dropped, so fewer than 20 ids may be sent.
     */
    val SERVER_FILTER_COUNT = 20
    val REQUEST_EXPECT_COUNT = 20

    /**
     * With the default MAX_VALUE, list size never blocks load-more in allowLoadingMore.
     */
    var limitCount = Integer.MAX_VALUE

    private val modifier = ContentFeedParamsModifier()
    /**
     * Passed to the modifier and copied onto every new entity, and it is replaced wholesale by
     * copy.
     */
    private var cp: AoContentParams =
        AoContentParams(Container.SEC_PAGE, Entrance.LONG_VIDEO_REC, FeedType.LONG_VIDEO)

    init {
        canRefresh.value = true
    }

    /**
     * Requires listDatasLiveData to hold a value, since the !! throws otherwise. For example, if
     * 18 of the first 20 entries are aweme entities, shownIds holds 18 aids.
     */
    private fun createCommonLongVideoRecParams() = LongVideoRecParams().apply {
        hostEnterFrom = this@LongVideoRecDataModel.hostEnterFrom

        // ids of the first items already shown, so the server can filter them out
        val entityList = listDatasLiveData.value!!
            .data
            .take(SERVER_FILTER_COUNT)
            .filterIsInstance<FeedAwemeItemEntity>()
        shownIds = entityList.map {
            it.aweme.aid
        }

        expectCount = REQUEST_EXPECT_COUNT
    }

    /**
     * Example: with limitCount 40 and 40 listed entries, size < limitCount fails and load-more
     * stops even if the base class allows it.
     */
    override fun allowLoadingMore() = super.allowLoadingMore() && listDatasLiveData.value!!.data.size < limitCount

    override fun copy(from: FeedDataModel) {
        // A source of another subclass is ignored entirely, including base state, because
        // super.copy is never reached.
        if (from !is LongVideoRecDataModel) return
        super.copy(from)

        this.cp = from.cp
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        // When loading is refused, only a refresh has a spinner to dismiss.
        if (!allowLoading()) {
            if (refresh) {
                hideRefreshing()
            }
            return
        }

        // The callbacks capture the application context rather than c.
        val appContext = c.applicationContext
        loading(refresh, false)

        val params = createCommonLongVideoRecParams()
        // Runs after the common params are filled, so the content service's adjustments win over
        // them.
        modifier.modifyParamsByContentService(params, cp)

        val feedService = AoServiceManager.get(ILongVideoFeedService::class.java)
        feedService.refreshFeed(appContext, params, object : ListCallback<Aweme> {
            override fun onSuccess(data: List<Aweme>) {
                // The refresh flag doubles as resetIndex, so a refresh restarts indexing while its
                // success is not flagged as load-more.
                this@LongVideoRecDataModel.success(appContext, data, refresh, false, false, params)
            }

            override fun onFail(e: Exception) {
                this@LongVideoRecDataModel.fail(refresh, false, false)
            }
        })
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            // The load-more indicator is hidden only when no more data exists, so other refusals
            // leave it as it is.
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }

        val appContext = c.applicationContext
        loading(false, true)

        val params = createCommonLongVideoRecParams()
        modifier.modifyParamsByContentService(params, cp)

        val feedService = AoServiceManager.get(ILongVideoFeedService::class.java)
        feedService.loadMore(appContext, params, object : ListCallback<Aweme> {
            override fun onFail(e: Exception) {
                this@LongVideoRecDataModel.fail(false, true, false)
            }

            override fun onSuccess(data: List<Aweme>) {
                this@LongVideoRecDataModel.success(appContext, data, false, true, false, params)
            }
        })
    }

    /**
     * The three flags pass straight into EntitiesCondition, and feedParams supplies only the
     * content scene id.
     */
    fun success(
        context: Context, list: List<Aweme>, resetIndex: Boolean, loadMore: Boolean,
        startOTTTask: Boolean, feedParams: FeedParams
    ) {
        val newEntityList: List<FeedAwemeItemEntity> = list.map {
            createFeedItemEntity(it)
        }

        // Every entity carries the scene and the container, entrance and feed type names from cp.
        newEntityList.forEach {
            it.contentSceneId = feedParams.aoContentScene
            it.container = cp.container.name
            it.entrance = cp.entrance.name
            it.feedType = cp.feedType.name
        }

        entitiesSuccessCreator.execute(
            EntitiesCondition(resetIndex, loadMore, startOTTTask),
            listOf(EntitiesInput(newEntityList))
        )
    }

    override fun successConverts(): List<EntitiesConvert> {
        // The converts are passed to the pipeline in this order.
        return listOf(KeepCountConvert(), LongVideoListConvert(), StandardStateConvert(true), StandardIndexConvert())
    }

}
