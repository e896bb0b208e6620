/*
 * Runs the consumer side of the aweme preload pipeline: it takes batches of preload models off the
 * shared queue, splits them into aid and gid lists, and sends one request per batch. On success,
 * returned awemes that match a requested id go into the LRU cache pool, and items the content SDK
 * filtered out are recorded in the privacy-filter pool. Any model left unresolved, or the whole
 * batch on failure, goes back through AosAwemePreloadManager.preload with its retry count raised.
 * Each request outcome is reported as one analytics event.
 */
package com.bytedance.awemeopen.domain.feed.preload.aweme

import android.os.SystemClock

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.ContentSdkFilterItems
import com.bytedance.awemeopen.domain.base.template.PreloadAwemeCallback
import com.bytedance.awemeopen.domain.feed.preload.framework.AosAwemePreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.printPreloadLog
import com.bytedance.awemeopen.domain.feed.preload.framework.cachepool.AosCacheModel
import com.bytedance.awemeopen.domain.feed.preload.framework.consumer.AosBaseConsumerThread
import com.bytedance.awemeopen.domain.feed.preload.framework.queue.IProducerConsumerQueue
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * 预加载数据消费者线程
 */
internal class AosAwemeConsumerThread(producerConsumerQueue: IProducerConsumerQueue<AosAwemePreloadModel>) :
    AosBaseConsumerThread<AosAwemePreloadModel>(producerConsumerQueue) {

    private val TAG = "AosAwemeConsumerThread"

    /**
     * One requester per consumer thread, so every batch this thread handles goes through the same
     * instance.
     */
    private val dataRequester = AosAwemeRequesterImpl(false)

    /**
     * 重新预加载
     */
    internal fun retryPreload(filterList: List<AosAwemePreloadModel>) {
        // An empty list does nothing, so a fully resolved batch starts no new producer work.
        if (filterList.isNotEmpty()) {
            printPreloadLog("消费者：${this.name}线程 数据预取失败${filterList.size}个，将$filterList 重新丢入Queue，再次preload")
            for (item in filterList) {
                // The raised counter stays on the model as it passes back through the manager's
                // filter chain, which includes a max-retry filter.
                item.retryTimes = item.retryTimes + 1
                item.setPriority(-1)
            }
            AosAwemePreloadManager.preload(filterList)
        }
    }

    /**
     * Called by the base consumer thread with one batch taken from the queue.
     */
    override fun onProceed(preloadModels: List<AosAwemePreloadModel>) {
        try {
            if (preloadModels.isNotEmpty()) {
                printPreloadLog("消费者：${this.name}线程 开始处理数据,大小${preloadModels.size} $preloadModels")

                // Taken before the request, so the reported duration covers the whole network
                // round trip for either outcome.
                val startTime = SystemClock.elapsedRealtime()

                val originAidList = mutableListOf<String>()
                val originGidList = mutableListOf<String>()
                val modelIdToClientParamsMap = linkedMapOf<String, String?>()
                // 取最后一个不为空的localParams
                var localParams = ""
                // An item with a non-empty aid goes only to the aid list, even if it also has a
                // gid. An item with neither goes to no list, but it stays in preloadModels and can
                // be retried later.
                for (item in preloadModels) {
                    if (!item.aid().isNullOrEmpty()) {
                        originAidList.add(item.aid()!!)
                        // The client-params map is keyed by id() rather than aid/gid and keeps
                        // insertion order. A null id() throws here, and the outer catch logs it.
                        modelIdToClientParamsMap[item.id()!!] = item.clientParams
                    } else if (!item.gid().isNullOrEmpty()) {
                        originGidList.add(item.gid()!!)
                        modelIdToClientParamsMap[item.id()!!] = item.clientParams
                    }
                    // Only null is skipped, so a later empty string still replaces an earlier
                    // value. The value from the last non-null item in the batch is sent.
                    item.localParams?.let { localParams = it }
                }
                val preloadModelIds = preloadModels.map { it.id() }

                dataRequester.request(
                    originAidList,
                    gidParam = originGidList,
                    localParams = localParams,
                    clientParams = modelIdToClientParamsMap,
                    callback = object : PreloadAwemeCallback {
                        /**
                         * 请求接口成功，给预取回来的Aweme列表 数据,例如：[Aid1, Aid2, Aid3 ...]
                         */
                        override fun onSuccess(
                            awemeList: List<Aweme>,
                            contentSdkFilterItems: ContentSdkFilterItems?
                        ) {
                            // Starts with every requested model; whatever is still in it after
                            // matching returned and filtered ids is retried.
                            val needToFindAwemePreloadModelList = mutableListOf<AosAwemePreloadModel>()
                            needToFindAwemePreloadModelList.addAll(preloadModels)
                            val totalAwemeList = mutableListOf<Aweme>()
                            awemeList.forEach { aweme ->
                                needToFindAwemePreloadModelList.remove(AosAwemePreloadModel(aweme.aid))
                                if (preloadModelIds.contains(aweme.aid)) {
                                    // Inserting at index 0 reverses the response order. For
                                    // example, returned [A, B, C] that all match become [C, B, A],
                                    // so the log id below comes from C.
                                    totalAwemeList.add(0, aweme)
                                }
                            }

                            // 被过滤的视频不再重新预加载，并记入隐私过滤缓存池
                            if (contentSdkFilterItems != null && contentSdkFilterItems.items != null) {
                                // Filtered ids are removed from the retry list and added to the
                                // privacy pool. The manager's AosPrivacyVideoFilter then blocks
                                // them from being preloaded again.
                                for (item in contentSdkFilterItems.items!!) {
                                    if (!item.itemId.isNullOrEmpty()) {
                                        needToFindAwemePreloadModelList.remove(
                                            AosAwemePreloadModel(
                                                item.itemId!!
                                            )
                                        )
                                        AosFilteredPrivacyAwemeCachePool.add(item.itemId!!)
                                    }
                                    printPreloadLog("消费者：${this@AosAwemeConsumerThread.name}线程 隐私问题被过滤的视频${contentSdkFilterItems.items?.size}个，${contentSdkFilterItems.items}")
                                }
                            }

                            // 数据加入缓存池
                            val impId = if (totalAwemeList.isNotEmpty()) {
                                // Uses the impression id of the first cached aweme as the event's
                                // log_id; it is empty when nothing matched or logPb is absent.
                                totalAwemeList[0].logPb?.imprId ?: ""
                            } else {
                                ""
                            }
                            if (totalAwemeList.isNotEmpty()) {
                                for (item in totalAwemeList) {
                                    // Every entry is stamped with the current elapsed-realtime
                                    // time, which the cache model can use to judge validity.
                                    AosLRUAwemePreloadCachePool.put(
                                        item.aid,
                                        AosCacheModel(
                                            item,
                                            SystemClock.elapsedRealtime()
                                        )
                                    )
                                }
                                printPreloadLog("消费者：${this@AosAwemeConsumerThread.name}线程 数据预取成功${totalAwemeList.size}个，将Aweme缓存进入CachePool")
                            } else {
                                printPreloadLog("消费者：${this@AosAwemeConsumerThread.name}线程 接口调用成功，但是没有数据需要进入CachePool")
                            }
                            // Runs only after caching, so retried items are already excluded from
                            // the pending list by any match above.
                            retryPreload(needToFindAwemePreloadModelList)
                            // Error code 0 marks success. The fail fields hold the models that
                            // were neither returned nor filtered.
                            reportPreloadDataInterfaceResult(
                                preloadModels.size,
                                SystemClock.elapsedRealtime() - startTime,
                                impId,
                                0,
                                totalAwemeList.size,
                                AosAwemeRequesterImpl.Companion.list2ids(totalAwemeList.map { it.aid }),
                                contentSdkFilterItems?.items?.size ?: 0,
                                if (contentSdkFilterItems?.items.isNullOrEmpty()) "" else AosAwemeRequesterImpl.Companion.list2ids(contentSdkFilterItems?.items!!.map { it.itemId ?: "" }),
                                needToFindAwemePreloadModelList.size,
                                AosAwemeRequesterImpl.Companion.list2ids(needToFindAwemePreloadModelList.map { it.id() ?: "" })
                            )
                        }

                        override fun onFail(
                            exception: Exception,
                            exceptionCode: Int
                        ) {
                            // On any request failure the whole batch is retried, and all of it is
                            // reported as failed with zero successes and an empty log id.
                            retryPreload(preloadModels)
                            reportPreloadDataInterfaceResult(
                                preloadModels.size,
                                SystemClock.elapsedRealtime() - startTime,
                                "",
                                exceptionCode,
                                0,
                                "",
                                0,
                                "",
                                preloadModels.size,
                                AosAwemeRequesterImpl.Companion.list2ids(preloadModels.map { it.id() ?: "" })
                            )
                        }
                    })
            }
        } catch (e: Throwable) {
            // Catches only throwables raised while this method runs, such as while building the
            // request lists.
            AoLogger.e(TAG, e)
        }

    }

    /**
     * Emits one event per request, and the id lists are joined by list2ids.
     */
    internal fun reportPreloadDataInterfaceResult(
        fetchTotalAwemeIdSize: Int,
        costTime: Long,
        logId: String,
        errorCode: Int,
        fetchSuccessAwemeIdSize: Int,
        fetchSuccessAwemeIdList: String,
        filterShieldAwemeIdSize: Int,
        filterShieldAwemeIdList: String,
        filterOriginFailAwemeIdSize: Int,
        filterOriginFailAwemeIdList: String
    ) {
        AoEvent.builder("ao_preload_data_interface_result")
            .kv("totalCount", fetchTotalAwemeIdSize)
            .kv("duration", costTime)
            .kv("log_id", logId)
            .kv("error_code", errorCode)
            .kv("successCount", fetchSuccessAwemeIdSize)
            .kv("successAids", fetchSuccessAwemeIdList)
            .kv("filterCount", filterShieldAwemeIdSize)// 被过滤掉的视频
            .kv("filterAids", filterShieldAwemeIdList)
            .kv("failCount", filterOriginFailAwemeIdSize)// 未取到的视频
            .kv("failAids", filterOriginFailAwemeIdList)
            .build()
            .flush()
    }
}
