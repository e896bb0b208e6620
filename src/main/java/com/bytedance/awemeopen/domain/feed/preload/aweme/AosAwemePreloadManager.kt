/*
 * Holds the single shared preload state: the producer/consumer queue, a filter chain, and one
 * consumer thread. preload filters the requested models on an IO pool thread and puts the
 * survivors on the queue, while at the same time making sure a consumer thread exists to drain it.
 * Callers read results from AosLRUAwemePreloadCachePool through getWithLRUSort and
 * getPreloadState, and put adds an already-fetched aweme directly. The consumer thread calls
 * preload back for retries.
 */
package com.bytedance.awemeopen.domain.feed.preload.aweme

import android.os.SystemClock

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.feed.preload.framework.AosAwemePreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.printPreloadLog
import com.bytedance.awemeopen.domain.feed.preload.framework.IAosDataPreload
import com.bytedance.awemeopen.domain.feed.preload.framework.cachepool.AosCacheModel
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.IAosFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.InterceptorChain
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules.AosAlreadyInQueueFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules.AosAlreadyTouchMaxFailedRetryTimesFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules.AosAlreadyValidateInCachedPoolFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules.AosPreloadModelEmptyAidFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules.AosPrivacyVideoFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.queue.IProducerConsumerQueue
import com.bytedance.awemeopen.domain.feed.preload.framework.queue.ProducerConsumerQueue
import com.bytedance.awemeopen.domain.feed.preload.framework.settings.AosPreloadSettings
import com.bytedance.awemeopen.infra.base.task.AoPool

import java.util.concurrent.locks.ReentrantLock

/**
 * 预加载管理类
 */
object AosAwemePreloadManager : IAosDataPreload<AosAwemePreloadModel> {

    /**
     * 生产者消费者模型中的中介队列
     */
    internal val producerConsumerQueue: IProducerConsumerQueue<AosAwemePreloadModel> = ProducerConsumerQueue()

    /**
     * 预加载管理类内置过滤器链，按顺序依次过滤，
     * 最后使用AlreadyValidateInCachedPoolFilter，判断是否已经缓存在Cache里面
     */
    internal val interceptorChain: InterceptorChain<AosAwemePreloadModel> = InterceptorChain(
        listOf<IAosFilter<AosAwemePreloadModel>>(
            AosPreloadModelEmptyAidFilter(),
            AosAlreadyTouchMaxFailedRetryTimesFilter(),
            AosAlreadyInQueueFilter(producerConsumerQueue),
            AosPrivacyVideoFilter({
                // Rejects ids that the consumer recorded as privacy-filtered after an earlier
                // request.
                AosFilteredPrivacyAwemeCachePool.contains(it)
            }),
            AosAlreadyValidateInCachedPoolFilter(AosLRUAwemePreloadCachePool)
        ),
        0
    )


    /**
     * 根据aid从缓存池获取预取的视频，并更新LRU顺序
     */
    fun getWithLRUSort(awemeId: String): Aweme? {
        // Unlike getPreloadState, this read also updates LRU order, so the aweme counts as
        // recently used.
        val cacheModel = AosLRUAwemePreloadCachePool.getWithLRUSort(awemeId)
        return cacheModel?.data
    }

    /**
     * 将单个，已经拿到的Aweme数据，进行缓存
     */
    fun put(aweme: Aweme) {
        AosLRUAwemePreloadCachePool.put(aweme.aid, AosCacheModel(aweme, SystemClock.elapsedRealtime()))
    }

    /**
     * @return
     *  -2：代表已经在缓存池中，但是已失效
     *  -1: 代表不在缓存池中
     *  1: 代表已经在缓存池中，并且有效，可以直接复用
     *
     *  -100: 被隐私过滤的视频
     */
    fun getPreloadState(awemeId: String): Int {
        val cacheModel = AosLRUAwemePreloadCachePool.get(awemeId)
        if (cacheModel == null) {
            // -100 is returned only when the id is not cached. A cached id reports 1 or -2 even if
            // it is also in the privacy pool.
            return if (AosFilteredPrivacyAwemeCachePool.contains(awemeId)) {
                -100
            } else {
                -1
            }
        }
        return if (cacheModel!!.isValidate()) {
            1
        } else {
            -2
        }
    }

    /**
     * 清空缓存池，并将其中最后的数据（不超过设置的上限）重新预加载
     */
    fun clearCachePoolAndRePreloadLatestData() {
        // Pops from the end and prepends, so the last N entries of clearAll keep their order. For
        // example, [a, b, c, d, e] with a limit of 3 becomes [c, d, e]. When the pool is
        // non-empty, at least one entry is kept even if the limit is 0 or below.
        val allModels = AosLRUAwemePreloadCachePool.clearAll().toMutableList()
        val finalReLoadModels = mutableListOf<AosAwemePreloadModel>()
        var model: AosCacheModel<Aweme>
        while (allModels.isNotEmpty()) {
            model = allModels.removeAt(allModels.lastIndex)
            finalReLoadModels.add(0, AosAwemePreloadModel(model.data.aid))
            if (finalReLoadModels.size >= AosPreloadSettings.userLoginChangedMaxRePreloadCount) {
                break
            }
        }
        preload(finalReLoadModels)
    }

    override fun preload(preloadAwemeIdList: List<AosAwemePreloadModel>) {
        // doPreload only schedules work, so the consumer may start before anything is queued.
        doPreload(preloadAwemeIdList)
        tryStartConsumer()
    }

    override fun preload(vararg preloadAwemeIdList: AosAwemePreloadModel) {
        preload(preloadAwemeIdList.toList())
    }

    private fun doPreload(preloadAwemeIdList: List<AosAwemePreloadModel>) {
        // Filtering and queueing run off the caller's thread. They happen after this call returns,
        // in pool order.
        AoPool.executeIO {
            val threadName = Thread.currentThread().name
            printPreloadLog("生产者$threadName：开始预加载")
            printPreloadLog("生产者$threadName：原始数据：${preloadAwemeIdList}")
            // 1. 先通过过滤器链，得到最终需要预取的数据列表
            val finalPreloadAwemeIdList = mutableListOf<AosAwemePreloadModel>()
            for (item in preloadAwemeIdList) {
                // An item is queued only if no filter in the chain intercepts it. The reason given
                // by the first intercepting filter is logged.
                val interceptResult = interceptorChain.intercept(item)
                if (!interceptResult.isIntercepted()) {
                    finalPreloadAwemeIdList.add(item)
                } else {
                    printPreloadLog("生产者$threadName：$item 被拦截 原因：${interceptResult.failedReason()}")
                }
            }
            printPreloadLog("生产者$threadName：过滤后的数据：$finalPreloadAwemeIdList")

            // 2. 将最终的数据，放入Queue中
            val filterAppropriateMsg = if (finalPreloadAwemeIdList.isNotEmpty()) {
                producerConsumerQueue.put(finalPreloadAwemeIdList)
                "生产者$threadName：将数据$finalPreloadAwemeIdList 放入Queue中，等待被消费"
            } else {
                "生产者$threadName：没有数据需要放入Queue中"
            }
            printPreloadLog(filterAppropriateMsg)
        }
    }

    private fun tryStartConsumer() {
        // Reads the volatile field without the lock; once a thread exists, later preload calls
        // return here cheaply.
        if (consumerThread != null) {
            return
        }
        try {
            startThreadLock.lock()
            // stopConsumer takes the same lock again, which works because ReentrantLock allows the
            // holding thread to re-enter.
            stopConsumer()
            consumerThread =
                AosAwemeConsumerThread(
                    producerConsumerQueue
                )
            consumerThread?.start()
            printPreloadLog("开始消费Queue中的数据")
        } finally {
            startThreadLock.unlock()
        }
    }

    @Volatile
    private var consumerThread: AosAwemeConsumerThread? = null
    private val startThreadLock = ReentrantLock()
    /**
     * Interrupts the running thread and clears the field under the lock.
     */
    private fun stopConsumer() {
        try {
            startThreadLock.lock()
            consumerThread?.interrupt()
            consumerThread = null
            printPreloadLog("停止消费Queue中的数据")
        } finally {
            startThreadLock.unlock()
        }
    }

}
