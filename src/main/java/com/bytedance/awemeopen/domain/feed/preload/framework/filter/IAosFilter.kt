package com.bytedance.awemeopen.domain.feed.preload.framework.filter

/**
 * A rule that decides whether a preload model is kept out of the queue.
 */
interface IAosFilter<T> {
    fun intercept(data: T): InterceptResult
}
