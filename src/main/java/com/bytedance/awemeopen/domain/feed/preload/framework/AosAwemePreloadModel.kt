/*
 * Preload entry for one video, identified by aid or else gid, with a mutable priority, a retry
 * counter and a next link for chaining entries. Its identity comes only from id(), so sets or maps
 * of models collapse entries for the same video.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework

import androidx.annotation.Keep

import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

@Keep
data class AosAwemePreloadModel(
    private val aid: String?,
    private val gid: String? = null,
    val clientParams: String? = null,
    val localParams: String? = null,
    private var priority: Int = 0,
) : IPreloadModel<AosAwemePreloadModel> {
    /**
     * This single forward link is only stored and returned here and is never walked.
     */
    private var next: AosAwemePreloadModel? = null

    /**
     * Keeping the count in an AtomicInteger makes reads and sets visible across threads.
     */
    private var failedRetryTimes = AtomicInteger(0)

    override fun id(): String? {
        // An empty aid falls back to gid; equality and hashing below use this id.
        return if (aid.isNullOrEmpty()) gid() else aid
    }

    override fun aid(): String? {
        return aid
    }

    override fun gid(): String? {
        return gid
    }

    override fun getNext(): AosAwemePreloadModel? {
        return next
    }

    override fun setNext(next: AosAwemePreloadModel?) {
        this.next = next
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun setPriority(priority: Int) {
        this.priority = priority
    }

    override fun setRetryTimes(timesNew: Int) {
        failedRetryTimes.set(timesNew)
    }

    override fun getRetryTimes(): Int {
        return failedRetryTimes.get()
    }

    /**
     * Only id() counts, so models that differ in params or priority are equal; two null ids
     * are equal too.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(id())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is AosAwemePreloadModel) return false
        return this.id() == other.id()
    }

    override fun toString(): String {
        // Only aid and priority are printed, so a gid-only model prints as aid : null.
        return "aid : $aid priority : $priority"
    }
}
