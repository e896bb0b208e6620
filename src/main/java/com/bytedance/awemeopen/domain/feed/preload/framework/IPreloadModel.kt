package com.bytedance.awemeopen.domain.feed.preload.framework

/**
 * An item waiting in the preload queue: its ids, its place in the queue's linked list, its
 * priority and how often fetching it has failed.
 */
interface IPreloadModel<T : IPreloadModel<T>> {
    fun id(): String?
    fun aid(): String?
    fun gid(): String?
    fun getNext(): T?
    fun setNext(next: T?)
    fun getPriority(): Int
    fun setPriority(priority: Int)
    fun setRetryTimes(timesNew: Int)
    fun getRetryTimes(): Int
}
