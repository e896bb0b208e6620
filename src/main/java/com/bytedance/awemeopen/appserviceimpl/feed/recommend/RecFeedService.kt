/*
 * Turns feed requests into RecFeedDomain calls and post-processes what comes back. Each request
 * first converts the caller's FeedParams with paramsTranslate. It then hands the domain a filter
 * that keeps only permitted item types; for refresh and load-more it also drops recently repeated
 * videos and items already held in store. On success it queues a live-status check for items whose
 * author data is complete, refreshes the host token when the response flags it, and passes the
 * list to the callback. refreshFeed resets store, loadMore compares against it and extends it, and
 * onRecycle empties it.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.recommend

import android.content.Context
import android.text.TextUtils
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.live.DetectLiveStatusRequestItem
import com.bytedance.awemeopen.common.service.feed.filter.FeedCsjAdFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedLiveAdFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedLiveFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedPhotoFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedVideoFilter
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.livehead.ILiveStatusService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.domain.feed.recommend.LocationParams
import com.bytedance.awemeopen.domain.feed.recommend.POIParams
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedDomain
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedParams
import com.bytedance.awemeopen.domain.feed.recommend.VideoDuplicateRemovalParams
import com.bytedance.awemeopen.infra.base.log.AoLogger

class RecFeedService : IRecFeedService {

    /**
     * Created lazily, on the first call of any method that uses it.
     */
    private val recFeedDomain by lazy { RecFeedDomain() }

    /**
     * Holds the items kept by the last refresh plus every later load-more. The filter compares
     * load-more items against it by aid.
     */
    private val store = RecFeedStore()

    override fun addFeedInsertListener(listener: (insertData: String) -> Unit) {
        recFeedDomain.addFeedInsertListener(listener)
    }

    /**
     * Goes to the same helper whose brushRecentlyRepeatVideo the filter lambda calls for refresh
     * and load-more.
     */
    override fun addHasSeeVideoAid(aid: String, imprId: String) {
        RecVideoDuplicateRemovalHelper.addHasSeeVideoAid(aid, imprId)
    }

    override fun addHostCloseSideProfileListener(listener: () -> Unit) {
        recFeedDomain.addHostCloseSideProfileListener(listener)
    }

    override fun addHostDislikeListener(listener: () -> Unit) {
        recFeedDomain.addHostDislikeListener(listener)
    }

    override fun addHostOpenSideProfileListener(listener: () -> Unit) {
        recFeedDomain.addHostOpenSideProfileListener(listener)
    }

    override fun addHostReportAosEventListener(listener: (event: String, params: Map<String, String>) -> Unit) {
        recFeedDomain.addHostReportAosEventListener(listener)
    }

    override fun addHostVideoDataUpdateListener(listener: (hostRawData: String) -> Unit) {
        recFeedDomain.addHostVideoDataUpdateListener(listener)
    }

    /**
     * Public pass-through to the helper. The internal filter calls the same helper with null aid
     * and groupId.
     */
    override fun brushRecentlyRepeatVideo(
        requestFrom: String,
        aid: String?,
        groupId: String?,
        enable: Boolean,
        duplicateRemovalTimeMillisSpan: Long,
        originData: List<Aweme>
    ): List<Aweme> {
        return RecVideoDuplicateRemovalHelper.brushRecentlyRepeatVideo(
            requestFrom,
            aid,
            groupId,
            enable,
            duplicateRemovalTimeMillisSpan,
            originData
        )
    }

    override fun closeSideProfile() {
        return recFeedDomain.closeSideProfile()
    }

    /**
     * Unlike refresh and load-more, this path filters only by item type. It neither removes
     * duplicates nor touches store, nor caches hostChainParams.
     */
    override fun getRecExternalCard(
        context: Context,
        feedParams: FeedParams?,
        callback: ListCallback<Aweme>
    ) {
        val appContext = context.applicationContext
        val params = paramsTranslate(feedParams)
        recFeedDomain.getRecExternalCard(
            appContext, params, { list ->
                filterVideoType(list, params)
            }
        ) { list, extraInfo, error ->
            if (list == null || error != null) {
                callback.onFail(error)
            } else {
                val requestItemList = ArrayList<DetectLiveStatusRequestItem>()
                list.forEach { item ->
                    val openId = item.extra.open_id
                    val impressionId = item.logPb?.imprId
                    val author = item.author
                    var detectLiveStatusRequestItem: DetectLiveStatusRequestItem? = null
                    // An item is queued for live detection only if its open id is non-empty, it
                    // has an impression id and it has an author. Otherwise it is skipped but still
                    // returned to the caller.
                    if (!openId.isNullOrEmpty()
                        && impressionId != null
                        && author != null
                    ) {
                        detectLiveStatusRequestItem = DetectLiveStatusRequestItem(
                            openId,
                            impressionId,
                            author.isLive
                        )
                    }
                    detectLiveStatusRequestItem?.let { requestItemList.add(it) }
                }
                // Called even when no item qualified, so the live-status service may receive an
                // empty list.
                AoServiceManagerInner.get(ILiveStatusService::class.java)
                    .detectLiveStatusAsync(requestItemList)
                // A token flag does not fail the request. The refresh is started and the list is
                // still delivered below.
                if (extraInfo?.tokenInValidate() == true) {
                    AoServiceManagerInner.get(IUserInfoService::class.java)
                        .silentRefreshHostAccessToken()
                }
                callback.onSuccess(list)
            }
        }
    }

    override fun hostDislike() {
        return recFeedDomain.hostDislike()
    }

    override fun insert(hostRawData: String) {
        recFeedDomain.insert(hostRawData)
    }

    /**
     * Passes isRefresh = false, so results are checked against store and appended to it rather
     * than replacing it.
     */
    override fun loadMore(context: Context, feedParams: FeedParams?, callback: ListCallback<Aweme>) {
        val appContext = context.applicationContext
        val params = paramsTranslate(feedParams)
        recFeedDomain.loadMoreFeed(appContext, params, { list ->
            filter(list, params, false)
        }) { list, extraInfo, error ->
            if (list == null || error != null) {
                callback.onFail(error)
            } else {
                val item = mutableListOf<DetectLiveStatusRequestItem>()
                list.forEach {
                    val openId = it.author?.openId
                    val impressionId = it.logPb?.imprId
                    // Holds the author object, not a boolean. Its isLive is read when the request
                    // item is built.
                    val isLive = it.author
                    if (!openId.isNullOrEmpty()
                        && impressionId != null
                        && isLive != null
                    ) {
                        DetectLiveStatusRequestItem(openId, impressionId, isLive.isLive)
                    } else {
                        null
                    }?.let { item.add(it) }
                }
                // Cached only when the response carries a non-empty hostChainParams; an absent or
                // empty value leaves the earlier cached value untouched.
                extraInfo?.hostExtraInfo?.hostChainParams?.let { params ->
                    if (extraInfo != null && !TextUtils.isEmpty(params)) {
                        recFeedDomain.cacheHostChainParams(params)
                    }
                }
                AoServiceManagerInner.get(ILiveStatusService::class.java)
                    .detectLiveStatusAsync(item)
                if (extraInfo?.tokenInValidate() == true) {
                    AoServiceManagerInner.get(IUserInfoService::class.java)
                        .silentRefreshHostAccessToken()
                }
                callback.onSuccess(list)
            }
        }
    }

    /**
     * After this the store is empty, so the next load-more without a refresh drops nothing as
     * already seen.
     */
    override fun onRecycle() {
        recFeedDomain.clear()
        store.clear()
    }

    override fun openSideProfile() {
        return recFeedDomain.openSideProfile()
    }

    /**
     * Passes isRefresh = true, so the filtered list replaces store entirely.
     */
    override fun refreshFeed(context: Context, feedParams: FeedParams?, callback: ListCallback<Aweme>) {
        val appContext = context.applicationContext
        val params = paramsTranslate(feedParams)
        recFeedDomain.refreshFeed(appContext, params, { list, ->
            filter(list, params, true)
        }) { list, extraInfo, error ->
            if (list == null || error != null) {
                callback.onFail(error)
            } else {
                val item = mutableListOf<DetectLiveStatusRequestItem>()
                list.forEach {
                    val openId = it.author?.openId
                    val impressionId = it.logPb?.imprId
                    // Reads isLive directly, so an item whose author is null is excluded by the
                    // null check.
                    val isLive = it.author?.isLive
                    if (!openId.isNullOrEmpty()
                        && impressionId != null
                        && isLive != null
                    ) {
                        DetectLiveStatusRequestItem(openId, impressionId, isLive)
                    } else {
                        null
                    }?.let {
                        item.add(it)
                    }
                }
                extraInfo?.hostExtraInfo?.hostChainParams?.let { params ->
                    if (extraInfo != null && !TextUtils.isEmpty(params)) {
                        recFeedDomain.cacheHostChainParams(params)
                    }
                }
                AoServiceManagerInner.get(ILiveStatusService::class.java)
                    .detectLiveStatusAsync(item)
                if (extraInfo?.tokenInValidate() == true) {
                    AoServiceManagerInner.get(IUserInfoService::class.java)
                        .silentRefreshHostAccessToken()
                }
                callback.onSuccess(list)
            }
        }
    }

    override fun reportAosEvent(event: String, param: Map<String, String>) {
        recFeedDomain.reportAosEvent(event, param)
    }

    override fun setNeedPersonalRecommend(isNeed: Boolean) {
        recFeedDomain.isNeedPersonalRecommend = isNeed
    }

    override fun updateCurrentHostVideoData(hostRawData: String) {
        recFeedDomain.updateCurrentHostVideoData(hostRawData)
    }

    /**
     * Keeps an item when at least one permitted category matches it. If filterTypes was empty,
     * every permit flag is false and every item is dropped.
     */
    private fun filterVideoType(feedList: List<Aweme>, params: RecFeedParams): List<Aweme> {
        val result = mutableListOf<Aweme>()
        feedList.forEach {
            val service = AoServiceManagerInner.get(IFeedItemTypeService::class.java)
            // Example: permitVideo true and every other flag false. A video item passes and is
            // kept. A normal live item fails every clause, so it is logged below and left out.
            val isFilter = (params.permitVideo && service.isVideoType(it))
                    || (params.permitLive && service.isLiveTypeNormal(it))
                    || (params.permitLiveAd && service.isLiveTypeAd(it))
                    || (params.permitPhoto && service.isPhotoAndNotStoryType(it))
                    || (params.permitCsjAd && service.isCsjAd(it))

            if (!isFilter) {
                AoLogger.i(
                    TAG, "filtered by video type",
                    it.aid, it.title, it.extra.ao_group_source, it.extra.ao_aweme_host_gid, it.desc,
                )
            }
            if (isFilter) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Runs three stages in order: type filtering, then recent-repeat removal, then the store step.
     * Only type-permitted items reach duplicate checks and the store.
     */
    private val filter: (List<Aweme>, params: RecFeedParams, isRefresh: Boolean) -> List<Aweme> =
        { list, feedParams, isRefresh ->
            val service = AoServiceManagerInner.get(IFeedItemTypeService::class.java)
            var res = filterVideoType(list, feedParams)
            res = RecVideoDuplicateRemovalHelper.brushRecentlyRepeatVideo(
                feedParams.requestFrom ?: "",
                null,
                null,
                feedParams.duplicateRemovalParams?.enable ?: false,
                feedParams.duplicateRemovalParams?.duplicateRemovalTimeMillisSpan ?: 0L,
                res
            )
            if(isRefresh) {
                // Replaces the whole store with this page, so later load-mores compare against it.
                store.renew(res)
            } else {
                // The store as it stood before this page, used to reject repeats by aid.
                val oldDatas = store.currentDatas()
                val filteredRes = mutableListOf<Aweme>()
                res.forEach {
                    // Linear scan per item, so cost grows with store size times page size. Items
                    // repeated within this page itself are not compared with each other.
                    val isExistOld = oldDatas.indexOfFirst { old -> old.aid == it.aid } != -1
                    // Csj ads are kept even when their aid already appears in the store.
                    if (!isExistOld || service.isCsjAd(it)) {
                        filteredRes.add(it)
                    } else {
                        AoLogger.i(
                            TAG, "filtered by load more renew",
                            it.aid,
                            it.title,
                            it.extra.ao_group_source,
                            it.extra.ao_aweme_host_gid,
                            it.desc
                        )
                    }
                }
                // Only the surviving items are appended, so the returned list and the newly stored
                // items are identical.
                store.appends(filteredRes)
                res = filteredRes
            }
            res
        }

    companion object {
        private const val TAG = "RecFeedService"

        /**
         * Supplies the RecFeedParams defaults used for a null input and as the base that fields
         * are copied onto.
         */
        private fun defaultRecFeedParams(): RecFeedParams {
            return RecFeedParams()
        }

        /**
         * A null input yields pure defaults, so every permit flag keeps its default value. A
         * non-null input copies each field across and sets each permit flag from the filter
         * instances present in filterTypes.
         */
        fun paramsTranslate(params: FeedParams?): RecFeedParams {
            val newFeedParams = defaultRecFeedParams()
            if (params == null) return newFeedParams
            return newFeedParams.apply {
                enterFrom = params.enterFrom
                enterRootGid = params.enterRootGid
                imprCount = params.imprCount
                // 宿主推荐参数透传
                assignAids = params.assignAids
                assignHostGids = params.assignHostGids
                assignHostGid = params.assignHostGid
                assignHostLocalParams = params.assignHostLocalParams
                assignHostClientParams = params.assignHostClientParams
                assignHostVideoSequence = params.assignHostVideoSequence
                // 自定义指定视频参数
                assignAwemeId = params.assignAwemeId
                assignAwemeIds = params.assignAwemeIds
                assignLiveRoomId = params.assignLiveRoomId
                assignLiveRoomIds = params.assignLiveRoomIds


                // A flag is true if filterTypes holds at least one instance of that filter type.
                // Repeated instances change nothing.
                permitVideo = params.filterTypes.find { it is FeedVideoFilter } != null
                permitLive = params.filterTypes.find { it is FeedLiveFilter } != null
                permitLiveAd = params.filterTypes.find { it is FeedLiveAdFilter } != null
                permitPhoto = params.filterTypes.find { it is FeedPhotoFilter } != null
                permitCsjAd = params.filterTypes.find { it is FeedCsjAdFilter } != null

                type = params.type
                pullType = params.pullType

                requestFrom = params.requestFrom
                count = params.count
                minCursor = params.minCursor
                maxCursor = params.maxCursor
                volume = params.volume
                feedScene = params.feedScene
                picoVrInnerScene = params.picoVrInnerScene

                // Null when locationEnhance is null. Otherwise only latitude and longitude are
                // copied into a new LocationParams.
                locationParams = params.locationEnhance?.let {
                    LocationParams().apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                }
                // Null when poiRestriction is null. Otherwise only awemePoiId is carried over.
                poiParams = params.poiRestriction?.let {
                    POIParams().apply {
                        awemePoiId = it.awemePoiId
                    }
                }

                adParams = params.adParams

                // Copied into a new VideoDuplicateRemovalParams. When this is null, the filter
                // falls back to enable false and a zero span.
                duplicateRemovalParams = params.duplicateRemovalParams?.let {
                    VideoDuplicateRemovalParams().apply {
                        enable = it.enable
                        duplicateRemovalTimeMillisSpan = it.duplicateRemovalTimeMillisSpan
                    }
                }
                opFeedScreen = params.opFeedScreen
                aoContentScene = params.aoContentScene
                hostEnterFrom = params.hostEnterFrom
            }
        }
    }
}
