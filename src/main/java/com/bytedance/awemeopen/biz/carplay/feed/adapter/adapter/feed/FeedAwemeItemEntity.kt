/*
 * Wraps one Aweme as an entry in the car feed list and answers the list diffing questions for it.
 * Identity, equals and hashCode all rest on aweme.aid, while content equality looks only at
 * isCurrent, so a change in any other field never by itself counts as a content change. When
 * isCurrent flips, the change payload asks for the video and its info to be rebound. Like, collect
 * and follow state are not stored here but read afresh on every access from services shared by all
 * entries, with isYoungMode choosing the young-mode like service.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.common.service.young.digg.IYoungDiggService
import com.bytedance.awemeopen.infra.base.context.AoContext

class FeedAwemeItemEntity(aweme: Aweme) : FeedItemEntity {


    var aweme: Aweme = aweme

    /**
     * This is the only field that areContentsTheSame and getChangePayload compare.
     */
    var isCurrent = false
    var showBuffering = false

    var container: String? = null
    var feedType: String? = null
    var entrance: String? = null
    var contentSceneId: String? = null
    var isYoungMode: Boolean = false

    companion object {
        /**
         * Each service is looked up from AoServiceManager once, on first use, and then shared by
         * every entry.
         */
        private val youngDiggService: IYoungDiggService by lazy {
            AoServiceManager.get(IYoungDiggService::class.java)
        }
        private val diggService: ICarDiggService by lazy {
            AoServiceManager.get(ICarDiggService::class.java)
        }

        private val followService: IFollowService by lazy {
            AoServiceManager.get(
                IFollowService::class.java
            )
        }

        private val collectService: ICollectService by lazy {
            AoServiceManager.get(ICollectService::class.java)
        }
    }

    override fun feedType() = 0

    override fun areItemsTheSame(newItem: FeedItemEntity): Boolean {
        if (newItem is FeedAwemeItemEntity) {
            return this.aweme.aid == newItem.aweme.aid
        }
        return false
    }

    override fun areContentsTheSame(newItem: FeedItemEntity): Boolean {
        if (newItem is FeedAwemeItemEntity) {
            // Two entries with the same aid but different showBuffering or isYoungMode still count
            // as equal in content, so no payload is built for them.
            return this.isCurrent == newItem.isCurrent
        }
        return false
    }

    override fun getChangePayload(newItem: FeedItemEntity): FeedItemUpdate {
        val itemUpdate = FeedItemUpdate()
        if (newItem is FeedAwemeItemEntity) {
            // For example, old isCurrent false and new true gives updateVideo and updateVideoInfo
            // true, while every other flag stays false because updateAll is false.
            if (this.isCurrent != newItem.isCurrent) {
                itemUpdate.updateVideo = true
                itemUpdate.updateVideoInfo = true
            }
        }
        // For a different entity type, or an unchanged isCurrent, an update with every flag false
        // comes back.
        return itemUpdate
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FeedAwemeItemEntity) {
            return false
        }
        return this.aweme.aid == other.aweme.aid
    }

    override fun hashCode(): Int {
        return aweme.aid.hashCode()
    }

    /**
     * Nothing is cached, so each read asks the collect service again.
     */
    val isCollected get() = collectService.isCollected(AoContext.application, aweme)
    val isDigged
        get() =
            if (isYoungMode) {
                youngDiggService.isDigged(AoContext.application, aweme)
            } else {
                diggService.isDigged(AoContext.application, aweme)
            }


    val diggCount: Long
        get() =
            if (isYoungMode) {
                youngDiggService.diggedCount(AoContext.application, aweme)
            } else {
                diggService.diggedCount(AoContext.application, aweme)
            }

    val collectCount: Long get() = collectService.calculateCollectCount(AoContext.application, aweme)

    val showAuthorFollow: Boolean
        get() {
            return if (isYoungMode) {
                false
            } else {
                // The follow button shows only when followType is 0 and the author can be
                // followed. In young mode it never shows.
                followService.followType(aweme) == 0
                        &&
                        followService.isFollowable(AoContext.application, aweme)
            }
        }


}
