/*
 * Loads the listen recommendation feed with refresh and load-more but keeps no cursor of its own.
 * Each request builds ListenFeedParams from hostEnterFrom and a fixed entrance, then lets the
 * modifier adjust it from cp. The local success turns the returned items into feed entities and,
 * on load-more, drops those already listed. It then tags the rest with the params' scene and cp's
 * names and hands them to entitiesSuccessCreator with a condition built from the flags.
 * Pull-to-refresh is switched on at construction.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.IListenRecFeedService
import com.bytedance.awemeopen.common.service.feed.recommend.ListenFeedParams
import com.bytedance.awemeopen.domain.base.template.ListCallback

class ListenRecFeedDataModel : FeedDataModel() {

    private val modifier = ContentFeedParamsModifier()
    var contentScene: String? = null
    /**
     * cp's container, entrance and feed type names are written into every entity, and its values
     * shape each request's params through the modifier.
     */
    var cp: AoContentParams = AoContentParams(
            Container.SEC_PAGE,
            Entrance.NORMAL,
            FeedType.LISTEN_REC
        )

    init {
        canRefresh.value = true
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        if (!allowLoading()) {
            // A refused refresh still hides the refresh indicator so the pull gesture ends; a
            // refused first load changes nothing.
            if (refresh) hideRefreshing()
            return
        }
        val context = c.applicationContext
        loading(refresh, false)
        val params = ListenFeedParams()
        params.hostEnterFrom = hostEnterFrom
        params.listenEntrance = "car_index"
        // The modifier runs before the service call, and the same params object later supplies
        // aoContentScene to success.
        modifier.modifyParamsByContentService(params, cp)


        val service = AoServiceManager.get(IListenRecFeedService::class.java)
        // refreshFeed serves both the first load and a pull-to-refresh; the refresh flag only
        // travels through to loading, success and fail.
        service.refreshFeed(context, params, object : ListCallback<Aweme> {

            override fun onSuccess(list: MutableList<Aweme>) {
                success(context,
                    list as MutableList<Aweme>,
                    refresh, isLoadMore = false, prefix = false,
                    feedParams = params
                )
            }

            override fun onFail(e: Exception?) {
                fail(refresh, isLoadMore = false, false)
            }
        })
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            // If pages remain, the footer is left as it is; it is hidden only when hasMore is
            // false.
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        val context = c.applicationContext
        loading(false, true)
        val params = ListenFeedParams()
        params.hostEnterFrom = hostEnterFrom
        params.listenEntrance = "car_index"
        modifier.modifyParamsByContentService(params, cp)
        val service = AoServiceManager.get(IListenRecFeedService::class.java)
        service.loadMore(context, params, object : ListCallback<Aweme> {
            override fun onSuccess(list: MutableList<Aweme>) {
                success(context,
                    list as MutableList<Aweme>,
                    false, isLoadMore = true, prefix = false,
                    feedParams = params
                )
            }

            override fun onFail(e: Exception?) {
                fail(false, isLoadMore = true, false)
            }
        })
    }


    override fun copy(from: FeedDataModel) {
        if (from !is ListenRecFeedDataModel) {
            return
        }
        super.copy(from)
        this.contentScene = from.contentScene
        // This assigns the same cp object, so both models then share it.
        this.cp = from.cp
    }

    fun success(
        context: Context,
        list: MutableList<Aweme>,
        refresh: Boolean,
        isLoadMore: Boolean,
        prefix: Boolean,
        feedParams: ListenFeedParams
    ) {
        // A further page leaves out what is listed already: the service dedupes against its own
        // pages only, not the video the page was opened with (the watch page's snapshot).
        val originData = list.map {
            createFeedItemEntity(it)
        }.filterNot { isLoadMore && getListDatas().contains(it) }
        originData.forEach {
            // Tags are applied after deduplication, so only the entities passed on are changed.
            it.contentSceneId = feedParams.aoContentScene
            it.container = cp.container.name
            it.entrance = cp.entrance.name
            it.feedType = cp.feedType.name
        }
        // Both callers pass prefix false, so the list convert either replaces the list on a first
        // load or refresh, or appends on load-more.
        entitiesSuccessCreator.execute(
            condition = EntitiesCondition(
                refresh = refresh,
                append = isLoadMore,
                prefix = prefix
            ),
            inputs = listOf(EntitiesInput(originData))
        )
    }
}
