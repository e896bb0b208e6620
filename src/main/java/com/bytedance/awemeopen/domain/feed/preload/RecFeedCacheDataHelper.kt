/*
 * Builds the first-screen list of videos for the recommend feed when a user enters through a video
 * or group id. packageCacheData chooses a path by checking a privacy-filtered pool and an LRU
 * preload cache, and runs the work either on the caller's thread or on the IO pool.
 * innerPackageFirstBrushData puts entry videos first, from cache or a fallback request, then adds
 * cached feed-list items when the scene allows. It delivers the result on the UI thread. Each
 * cache use or miss is reported as an analytics event.
 */
package com.bytedance.awemeopen.domain.feed.preload

import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.ContentSdkFilterItems
import com.bytedance.awemeopen.bizmodels.feed.preload.AosConsumeCacheFeedListReason
import com.bytedance.awemeopen.domain.base.template.PreloadAwemeCallback
import com.bytedance.awemeopen.domain.feed.preload.aweme.AosAwemePreloadManager
import com.bytedance.awemeopen.domain.feed.preload.aweme.AosAwemeRequesterImpl
import com.bytedance.awemeopen.domain.feed.preload.aweme.AosFilteredPrivacyAwemeCachePool
import com.bytedance.awemeopen.domain.feed.preload.aweme.AosLRUAwemePreloadCachePool
import com.bytedance.awemeopen.domain.feed.preload.feedlist.AosFeedListPreloadManager
import com.bytedance.awemeopen.domain.feed.preload.framework.AosAwemePreloadModel
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.task.AoPool

object RecFeedCacheDataHelper {

    /**
     * One requester shared by every call on this object; it is used only when no entry video is
     * found in the cache.
     */
    private val dataRequester = AosAwemeRequesterImpl(false)

    /**
     * 是否是指定的内容场景（非空且不是default）
     */
    private fun isSpecContentScene(contentScene: String?) = !contentScene.isNullOrBlank() &&
            contentScene != "default"

    /**
     * Takes cached feed-list items for the recommend page and reports whether any were found. When
     * items exist, the report includes their count and their ids joined by awemeList2ids.
     */
    private fun packageFeedListData(): List<Aweme> {
        val cacheData = AosFeedListPreloadManager.consumeCacheData(
            AosConsumeCacheFeedListReason.RECOMMEND_PAGE_CONSUME
        )
        if (cacheData.isEmpty()) {
            // 没有合适的缓存数据
            reportFirstFeedListConsume(false, 0, "")
        } else {
            // 有合适的缓存数据，上报aids
            reportFirstFeedListConsume(
                true,
                cacheData.size,
                AosAwemeRequesterImpl.awemeList2ids(cacheData)
            )
        }
        return cacheData
    }

    /**
     * Public entry point; the branches of the when are checked in order, so the privacy check
     * comes before the cache check. Only the final branch moves work to the IO pool. The other
     * branches run on the caller's thread, and the result still reaches callBack through
     * innerPackageFirstBrushData's main-thread dispatch.
     */
    fun packageCacheData(
        enterAid: String?, enterAids: String? = null, enterGids: String? = null,
        enterGid: String? = null, enterLocalParams: String? = null, enterClientParams: String? = null,
        enterVideoSequence: String? = null, contentScene: String? = null,
        callBack: (List<Aweme>) -> Unit,
    ) {
        // Wraps the caller's callback so that every branch passes the same function type down.
        val tmpCallBack: (List<Aweme>) -> Unit = {
            callBack.invoke(it)
        }

        when {
            // 没有进入aid和进入gid
            (enterAid.isNullOrEmpty() && enterGid.isNullOrEmpty()) -> {
                // 兜底数据
                innerPackageFirstBrushData(enterAid, contentScene = contentScene, callBack = tmpCallBack)
            }

            // 有进入aid场景，当隐私aid利用兜底数据曝光不消费)
            AosFilteredPrivacyAwemeCachePool.contains(enterAid) -> {
                // The entry id is replaced by an empty id and the other entry parameters are
                // dropped. The privacy-filtered video is therefore never looked up or requested,
                // and only feed-list data can fill the result.
                innerPackageFirstBrushData("", contentScene = contentScene, callBack = tmpCallBack)
            }

            // 有进入aid场景，且当前数据应该不需要过io线程
            AosLRUAwemePreloadCachePool.let { cachePool ->
                enterAid?.let { cachePool[it] }
            }?.isValidate() == true -> {
                // A valid cached entry lets the lookup finish without a request, so this branch
                // stays on the current thread.
                innerPackageFirstBrushData(
                    enterAid,
                    enterAids,
                    enterGids,
                    enterGid,
                    enterLocalParams,
                    enterClientParams,
                    enterVideoSequence,
                    contentScene,
                    tmpCallBack
                )
            }

            else -> {
                // 有进入aid场景，且当前整个请求数据应该过io线程
                AoPool.executeIO {
                    innerPackageFirstBrushData(
                        enterAid,
                        enterAids,
                        enterGids,
                        enterGid,
                        enterLocalParams,
                        enterClientParams,
                        enterVideoSequence,
                        contentScene,
                        callBack = tmpCallBack
                    )
                }
            }
        }

    }

    /**
     * Entry videos are added before feed-list items, so the entry video appears first in the list
     * passed to callBack.
     */
    private fun innerPackageFirstBrushData(
        enterAid: String?,
        enterAids: String? = null,
        enterGids: String? = null,
        enterGid: String? = null,
        enterLocalParams: String? = null,
        enterClientParams: String? = null,
        enterVideoSequence: String? = null,
        contentScene: String? = null,
        callBack: (List<Aweme>) -> Unit,
    ) {
        val resultAwemeList = arrayListOf<Aweme>()

        // package enter aweme info logic
        resultAwemeList.addAll(packageEnterAwemeInfo(enterAid, enterAids, enterGids,
            enterGid, enterLocalParams, enterClientParams, enterVideoSequence))

        // 非指定内容场景才拼接feed列表缓存
        if (AosFeedListPreloadManager.feedListPreloadConfig.enablePreload() &&
            !isSpecContentScene(contentScene)
        ) {
            // package feed list logic
            resultAwemeList.addAll(packageFeedListData())
        }

        // Delivers the callback directly when already on the main thread. Otherwise it posts the
        // callback to the UI thread, so callers can update views in either case.
        AoPool.isOnMain().let { isOnMain ->
            if (!isOnMain) {
                AoPool.runOnUIThread {
                    callBack.invoke(resultAwemeList)
                }
            } else {
                callBack.invoke(resultAwemeList)
            }
        }
    }

    /**
     * Returns an empty list when both enterAid and enterGid are null or empty. In that case no
     * cache lookup, preload or request happens.
     */
    private fun packageEnterAwemeInfo(
        enterAid: String?, enterAids: String? = null, enterGids: String? = null,
        enterGid: String? = null, enterLocalParams: String?, enterClientParams: String? = null,
        enterVideoSequence: String? = null,
    ): List<Aweme> {
        val fetchAwemeData = arrayListOf<Aweme>()

        // 场景信息传递
        val finalEnterId = if (!enterAid.isNullOrEmpty()) {
            enterAid
        } else if (!enterGid.isNullOrEmpty()) {
            // localPref无aid只有gid的场景
            enterGid
        } else {
            null
        }

        // 包含 enterAid 或 enterGid 的情况下，才组包这么一个
        if ((!enterAid.isNullOrEmpty()) || (!enterGid.isNullOrEmpty())) {
            val startTime = SystemClock.elapsedRealtime()
            val awemePreloadParamList = arrayListOf<AosAwemePreloadModel>()
            // 查缓存曝光
            enterAids?.split(",")?.forEach {
                findCacheData(it, fetchAwemeData, awemePreloadParamList)
            }

            enterGids?.split(",")?.forEach {
                findCacheData(it, fetchAwemeData, awemePreloadParamList)
            }

            // 未命中时用进入id查缓存
            if (fetchAwemeData.isNullOrEmpty()) {
                // The single entry id is tried only when neither list produced a valid cached
                // video.
                findCacheData(finalEnterId, fetchAwemeData, awemePreloadParamList)
            }

            if (awemePreloadParamList.size > 0) {
                // Expired entries found above are refetched in one batch. This is triggered
                // whether or not the entry lookup succeeded.
                AosAwemePreloadManager.preload(awemePreloadParamList)
            }

            // 容灾兜底逻辑：如果没有取到数据，就单开一次去拉取数据
            if (fetchAwemeData.size > 0) {
                // 根据入参 videoSequence 保序
                val temp = arrayListOf<Aweme>()
                // Reorders found videos to follow enterVideoSequence. A match at a position beyond
                // temp's size is appended; otherwise it is inserted at that position. For example,
                // sequence "a,b,c" with fetched [c,a] gives index 0 "a" inserted to make [a], no
                // "b", then index 2 "c" appended because 2 > 1, giving [a,c].
                enterVideoSequence?.splitToSequence(",")?.forEachIndexed { index, enterSequenceId ->
                    fetchAwemeData.forEach { aweme ->
                        if (aweme.aid.isNotEmpty() &&
                            TextUtils.equals(aweme.aid, enterSequenceId)
                        ) {
                            if (index > temp.size) {
                                temp.add(aweme)
                            } else {
                                temp.add(index, aweme)
                            }
                        }
                    }
                }

                // Replaces the list only if some video matched the sequence, so videos whose aid
                // is not in the sequence are dropped. With no sequence, or no match, the cache
                // order is kept.
                if (temp.isNotEmpty()) {
                    fetchAwemeData.clear()
                    fetchAwemeData.addAll(temp)
                }

                // A hit is reported with missReasonType 0 and the time spent since startTime.
                // Nothing is reported when only enterGid was given.
                enterAid?.let {
                    reportPreloadDataConsume(
                        it, true, SystemClock.elapsedRealtime() -
                            startTime, 0
                    )
                }
            } else {
                // Maps the resolved entry id to enterClientParams so that the request can attach
                // client parameters to that id.
                val replaceEnterParmp = mutableMapOf<String, String?>()
                if (!finalEnterId.isNullOrEmpty()) {
                    replaceEnterParmp[finalEnterId] = enterClientParams
                }
                dataRequester.request(
                    listOf(enterAid ?: ""),
                    enterAids,
                    enterGids,
                    listOf(enterGid ?: ""),
                    enterLocalParams,
                    replaceEnterParmp,
                    enterVideoSequence,
                    object : PreloadAwemeCallback {
                        // A failed request is reported as a miss with missReasonType 1. Nothing is
                        // added to the result.
                        override fun onFail(e: Exception, errorCode: Int) {
                            enterAid?.let {
                                reportPreloadDataConsume(
                                    it,
                                    false,
                                    SystemClock.elapsedRealtime() - startTime,
                                    1
                                )
                            }
                        }

                        override fun onSuccess(
                            data: List<Aweme>,
                            contentSdkFilterItems: ContentSdkFilterItems
                        ) {
                            // The request counts as a hit only when the first returned item has
                            // the entry id. Any other items in data are not added.
                            if (data.isNotEmpty() && data[0].aid == finalEnterId) {
                                fetchAwemeData.add(data[0])
                                enterAid?.let { _enterAid ->
                                    reportPreloadDataConsume(
                                        _enterAid,
                                        true,
                                        SystemClock.elapsedRealtime() - startTime,
                                        0
                                    )
                                }
                            } else {
                                enterAid?.let {
                                    reportPreloadDataConsume(
                                        it,
                                        false,
                                        SystemClock.elapsedRealtime() - startTime,
                                        1
                                    )
                                }
                            }
                        }
                    })
            }
        }

        // Returns a copy, so later changes to fetchAwemeData do not affect the list handed back.
        return fetchAwemeData.toList()
    }

    /**
     * Adds a valid cached video to fetchAwemeData. An expired entry is queued for preload and
     * evicted. A null id or an id not in the cache changes nothing.
     */
    private fun findCacheData(
        enterAid: String?,
        fetchAwemeData: ArrayList<Aweme>,
        awemePreloadParamList: ArrayList<AosAwemePreloadModel>
    ) {
        val cacheData = enterAid?.let {
            AosLRUAwemePreloadCachePool.getWithLRUSort(it)
        }
        // 数据已拉取到，直接使用
        if (cacheData != null) {
            if (cacheData.isValidate()) {
                fetchAwemeData.add(cacheData.data)
            } else {
                // 超过缓存期限，触发拉取并移除缓存
                awemePreloadParamList.add(
                    AosAwemePreloadModel(
                        enterAid!!
                    )
                )
                // Eviction keeps the expired entry from being matched again before the queued
                // preload refreshes it. enterAid is non-null here, because cacheData is only
                // non-null when enterAid was.
                AosLRUAwemePreloadCachePool.remove(enterAid)
            }
        }
    }

    /**
     * Sends the feed-list cache-use event straight away. useCache is encoded as 1 or 0.
     */
    fun reportFirstFeedListConsume(
        useCache: Boolean,
        cacheCount: Int,
        cacheAids: String
    ) {
        AoEvent
            .builder("ao_first_feed_list_consume")
            .kv("useCache", if (useCache) 1 else 0)
            .kv("cacheCount", cacheCount)
            .kv("cacheAids", cacheAids)
            .build()
            .flush()
    }

    /**
     * Sends one event per entry lookup. missReasonType is passed as 0 on hits and 1 on misses by
     * the callers above, and the duration is in elapsed-realtime milliseconds.
     */
    fun reportPreloadDataConsume(
        enterAid: String,
        hitCache: Boolean,
        enterAidFetchDuration: Long,
        missReasonType: Int
    ) {
        AoEvent
            .builder("ao_preload_data_consume")
            .kv("enterAid", enterAid)
            .kv("hitCache", if (hitCache) 1 else 0)
            .kv("enterAidFetchDuration", enterAidFetchDuration)
            .kv("missReasonType", missReasonType)
            .build()
            .flush()
    }
}
