/*
 * Drives the main recommendation feed: it refreshes and pages through the recommend feed service,
 * turns each Aweme into a feed item entity stamped with content-scene metadata, and hands the
 * entities to the base model's creator. A load can be pinned to one assigned video id (assignAid)
 * or to a list of them (assignAids). Because loading clears both fields on a refresh before
 * FeedParams is built, only a non-refresh first load carries them. After data arrives, the check
 * methods compare the list in listDatasLiveData with the assigned ids. They fire the assignAidLost
 * or assignAidPlayComplete events and move assignAidPlayToastStatus out of its initial value.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import android.text.TextUtils

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.user.serviceapi.AoLoginBaseService
import com.bytedance.bdp.bdpbase.manager.BdpManager

class RecommendFeedDataModel : FeedDataModel() {

    /**
     * Pull-to-refresh is enabled as soon as the model is created.
     */
    init {
        canRefresh.value = true
    }

   /**
    * These are the values for assignAidPlayToastStatus: only INIT lets checkAssignAidPlayComplete
    * fire, while END and ALL_LOST both block it.
    */
   companion object {
       /**
        * 初始化吐司状态
        */
       const val ASSIGN_AID_PLAY_INIT_TOAST = 0

       /**
        * 已结束吐司状态
        */
       const val ASSIGN_AID_PLAY_END_TOAST = 1

       /**
        * 内容已丢失
        */
       const val ASSIGN_AID_PLAY_ALL_LOST = -1

   }
    /**
     * The single assigned video id, compared with the first video in checkAssignAid and
     * checkAssignAidsPlayStatus.
     */
    var assignAid: String? = null
    var assignAids: List<String>? = null

    var contentScene: String? = null
    /**
     * Its container, entrance and feed type names are stamped onto every item that success builds.
     */
    var contentParams: AoContentParams =
        AoContentParams(Container.UNKNOWN, Entrance.NORMAL, FeedType.MAIN)
    /**
     * Adjusts each FeedParams from contentParams before it is sent, for both refresh and
     * load-more.
     */
    private val contentModifier = ContentFeedParamsModifier()
    var useParams = false

    /**
     * Fired by checkAssignAid when loaded content's first video is not the assigned one.
     */
    var assignAidLost = MutableLiveEvent<Unit>()
    var assignAidFinishTips = true

    //指定视频播放吐司的状态，取值见 ASSIGN_AID_PLAY_* 常量
    private var assignAidPlayToastStatus = 0
    /**
     * Fired by checkAssignAidPlayComplete at most once while the toast status is still initial.
     */
    var assignAidPlayComplete = MutableLiveEvent<Unit>()
    /**
     * Resolved on first use, when a request runs the token check.
     */
    private val loginService: AoLoginBaseService by lazy {
        BdpManager.getInst().getService(
            AoLoginBaseService::class.java
        )
    }

    /**
     * The clearing happens before super.loading and, in loadDatas, before FeedParams is built, so
     * a refresh request never carries assigned ids.
     */
    override fun loading(refresh: Boolean, loadMore: Boolean) {
        if (refresh) {
            assignAid = null
            assignAids = null
        }

        super.loading(refresh, loadMore)
    }

    /**
     * Records the like state of each assigned video found in the response. For example,
     * assignAwemeIds [a, b] with only a returned, and a liked, gives {a=true}, which is pushed to
     * the digg cache. An empty map skips the cache call.
     */
    private fun handleDiggCacheWhenSuccess(list: List<Aweme>, feedParams: FeedParams) {
        val diggCacheMaps = mutableMapOf<String, Boolean>()
        feedParams.assignAwemeId?.let {
            updateDiggToMap(it, list, diggCacheMaps)
        }
        feedParams.assignAwemeIds?.forEach {
            updateDiggToMap(it, list, diggCacheMaps)
        }
        if (diggCacheMaps.isNotEmpty()) {
            AoServiceManager.get(ICarDiggService::class.java).updateCache(diggCacheMaps)
        }
    }

    private fun updateDiggToMap(
        it: String,
        list: List<Aweme>,
        diggCacheMaps: MutableMap<String, Boolean>
    ) {
        // Only the first matching aweme counts; an id missing from the list or a null isLike
        // leaves the map unchanged.
        list.firstOrNull { aweme -> aweme.aid == it }?.isLike()?.let { isLike ->
            diggCacheMaps[it] = isLike
        }
    }

    private fun logLoginInfoWarning() {
        // This only logs a warning; the request still goes out without a token.
        if (loginService.accessToken == null) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "feed fetch not carry token id")
        }
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        if (!allowLoading()) {
            if (refresh) {
                hideRefreshing()
            }
            return
        }

        val context = c.applicationContext

        loading(refresh, false)

        val feedParams = FeedParams().apply {
            this.assignAwemeId = this@RecommendFeedDataModel.assignAid
            this.assignAwemeIds = this@RecommendFeedDataModel.assignAids
            this.hostEnterFrom = this@RecommendFeedDataModel.hostEnterFrom
        }

        // Runs after the assigned ids and hostEnterFrom are set, so the content service sees them
        // when it adjusts the params.
        contentModifier.modifyParamsByContentService(feedParams, contentParams)

        logLoginInfoWarning()

        AoServiceManager.get(IRecFeedService::class.java)
            .refreshFeed(
                context,
                feedParams,
                object : ListCallback<Aweme> {
                    override fun onSuccess(data: MutableList<Aweme>) {
                        // Only responses on this path update the digg cache; load-more pages do
                        // not.
                        handleDiggCacheWhenSuccess(data as List<Aweme>, feedParams)
                        success(
                            context,
                            data as List<Aweme>,
                            refresh = refresh,
                            loadMore = false,
                            emptyResult = false,
                            feedParams = feedParams
                        )
                    }

                    override fun onFail(e: Exception?) {
                        fail(refresh, false, false)
                    }
                }
            )
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            // The footer is dismissed only when the feed is exhausted; other blocked states keep
            // it.
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " loadMoreDatas start")

        val context = c.applicationContext
        loading(false, true)

        // Load-more requests never carry assigned ids, and no cursor is passed here.
        val feedParams = FeedParams()
        feedParams.hostEnterFrom = this.hostEnterFrom

        contentModifier.modifyParamsByContentService(feedParams, contentParams)

        logLoginInfoWarning()

        AoServiceManager.get(IRecFeedService::class.java)
            .loadMore(
                context,
                feedParams,
                object : ListCallback<Aweme> {
                    override fun onFail(e: Exception?) {
                        fail(false, true, false)
                    }

                    override fun onSuccess(data: MutableList<Aweme>) {
                        success(
                            context,
                            data as List<Aweme>,
                            refresh = false,
                            loadMore = true,
                            emptyResult = false,
                            feedParams = feedParams
                        )
                    }
                }
            )
    }

    /**
     * contentParams gets its own instance through copy(), while assignAids ends up as the same
     * list reference as in from.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is RecommendFeedDataModel) {
            return
        }
        super.copy(from)

        this.assignAid = from.assignAid
        this.assignAids = from.assignAids
        this.assignAidFinishTips = from.assignAidFinishTips
        this.assignAidPlayToastStatus = from.assignAidPlayToastStatus
        this.contentScene = from.contentScene
        this.contentParams = from.contentParams.copy()
    }

    /**
     * Builds one FeedAwemeItemEntity per Aweme, in order, stamps each one, and passes them all to
     * entitiesSuccessCreator as a single input with the given refresh, loadMore and emptyResult
     * flags.
     */
    fun success(
        context: Context,
        data: List<Aweme>,
        refresh: Boolean, loadMore: Boolean,
        emptyResult: Boolean,
        feedParams: FeedParams
    ) {
        val feedItemEntities = ArrayList<FeedAwemeItemEntity>(data.size)

        data.forEach { aweme ->
            feedItemEntities.add(createFeedItemEntity(aweme))
        }
        // contentParams is read when the callback runs, so if it was reassigned after the request
        // was built, the stamped names follow the new value.
        feedItemEntities.forEach {
           it.contentSceneId = feedParams.aoContentScene
           it.container = contentParams.container.name
           it.entrance = contentParams.entrance.name
           it.feedType = contentParams.feedType.name
        }

        this.entitiesSuccessCreator.execute(
            EntitiesCondition(
                refresh = refresh,
                loadMore,
                emptyResult
            ),
            listOf(EntitiesInput(feedItemEntities))
        )
    }

    /**
     * 检测内容是否丢失了
     */
    fun checkAssignAid() {
        // Only the first FeedAwemeItemEntity is compared; non-video entities ahead of it are
        // skipped by filterIsInstance.
        val responseListEntities = this.listDatasLiveData.value!!.data
        // An empty or missing first id means no content has arrived, so no loss is reported. When
        // the single id is judged lost, the list check below is skipped.
        assignAid?.let {
            //获取当前数据列表的aid
            val curAid = responseListEntities.filterIsInstance<FeedAwemeItemEntity>()
                .firstOrNull()?.aweme?.aid

            //指定aid找不到，但是获取到内容了（且未发生yc）
            if (!TextUtils.isEmpty(curAid) && curAid != it) {
                assignAidLost.setValue(Unit) //内容已丢失
                return
            }
        }

        // For a list, only its first assigned id is compared. For example, with assignAids [x, y],
        // a first video of y still counts as lost.
        assignAids?.let {
            //获取当前数据列表的aid
            val curAid = responseListEntities.filterIsInstance<FeedAwemeItemEntity>()
                .firstOrNull()?.aweme?.aid

            //指定aid找不到，但是获取到内容了（且未发生yc）
            if (!TextUtils.isEmpty(curAid) && curAid != it.firstOrNull()) {
                assignAidLost.setValue(Unit) //内容已丢失
            }
        }
    }

    /**
     *  适用于单列表，检测当播放结束后，当前播放的aid是否为指定aid。
     */
    fun checkAssignAidPlayComplete(curIndex: Int) {
        //已经发送过结束吐司，不再发送
        if (assignAidPlayToastStatus != ASSIGN_AID_PLAY_INIT_TOAST) {
            // Nothing in this class sets the status back to initial except copy, so the completion
            // event fires at most once.
            return
        }

        val responseListEntities =
            this.listDatasLiveData.value as ListDatas<List<FeedItemEntity>>? ?: return
        // An out-of-range index, such as -1 or data.size, is ignored and the status is left
        // unchanged.
        if (curIndex < 0 || curIndex >= responseListEntities.data.size) {
            return
        }

        val data = responseListEntities.data[curIndex]

        //获取当前数据列表的aid。
        val curAid: String? = (data as? FeedAwemeItemEntity)?.aweme?.aid

        // With a single assigned id, any current item that is not that id ends the assigned
        // playback, including a non-video item whose aid is null.
        assignAid?.let {
            if (curAid != it) {
                assignAidPlayToastStatus = ASSIGN_AID_PLAY_END_TOAST
                assignAidPlayComplete.setValue(Unit)
                return
            }
        }
        // With a list, the event fires only when the current aid matches none of the assigned ids;
        // an empty list fires at once.
        assignAids?.let {
            it.forEach { assignAid ->
                if (assignAid == curAid) {
                    return
                }
            }
            assignAidPlayToastStatus = ASSIGN_AID_PLAY_END_TOAST
            assignAidPlayComplete.setValue(Unit)
        }
    }

    /**
     * Marks the status as all lost when the assigned content is absent, which then stops
     * checkAssignAidPlayComplete from firing. A single assignAid is judged by the first video
     * only, while assignAids is searched across every video, and any non-empty match leaves the
     * status unchanged.
     */
    fun checkAssignAidsPlayStatus() {
        val responseListEntities = this.listDatasLiveData.value!!.data
        assignAid?.let {
            //获取当前数据列表的aid
            val curAid = responseListEntities.filterIsInstance<FeedAwemeItemEntity>()
                .firstOrNull()?.aweme?.aid

            //指定aid找不到，但是获取到内容了（且未发生yc）
            if (!TextUtils.isEmpty(curAid) && curAid != it) {
                assignAidPlayToastStatus = ASSIGN_AID_PLAY_ALL_LOST
                return//内容已丢失
            }
        }

        assignAids?.let {
            //在当前数据列表中查找指定aid
            for (assId in it) {
                val entities = responseListEntities.filterIsInstance<FeedAwemeItemEntity>()
                for (entity in entities) {
                    val curAid = entity.aweme?.aid
                    if (!TextUtils.isEmpty(assId) && assId == curAid) {
                        //找到内容了（且未发生yc）
                        return
                    }
                }
            }
            // Reached only when no assigned id appears anywhere in the list; for example,
            // assignAids [x] with videos [y, z].
            assignAidPlayToastStatus = ASSIGN_AID_PLAY_ALL_LOST
        }
    }
}
