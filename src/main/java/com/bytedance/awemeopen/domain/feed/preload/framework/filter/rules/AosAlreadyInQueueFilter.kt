/*
 * Rejects a preload model whose id is already held by the given producer-consumer queue, so an
 * item waiting to be processed is not queued twice; any other model passes with an empty reason.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.IAosFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.InterceptResult
import com.bytedance.awemeopen.domain.feed.preload.framework.queue.IProducerConsumerQueue

class AosAlreadyInQueueFilter<T : IPreloadModel<T>>(private val producerConsumerQueue: IProducerConsumerQueue<T>) :
    IAosFilter<T> {
    override fun intercept(data: T): InterceptResult {

        // A null id is looked up as an empty string.
        return if (producerConsumerQueue.contains(data.id() ?: "")) InterceptResult(
            true,
            "preload model already in producerConsumerQueue,wait to been proceed!"
        ) else InterceptResult(false, "")
    }
}
