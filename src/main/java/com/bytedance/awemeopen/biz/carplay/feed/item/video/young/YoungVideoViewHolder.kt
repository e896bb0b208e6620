/*
 * Builds the young-mode feed video item from eleven elements, all constructed over the same item
 * view and each wired in init to one ability from YoungVHAbilityDepend. On bind, the update is
 * offered to every element in a fixed order, and only the elements that accept it get the data. An
 * exception in one element is reported and logged so the later elements still bind. Recycling
 * passes through to the same elements in the same order.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.video.young

import android.view.View

import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.young.YoungVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.name.AuthorNameElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MenuElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection.VideoProjectionElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElement
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedAwemeItemViewHolder
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

class YoungVideoViewHolder(
    view: View,
    val depend: YoungVHAbilityDepend
) : FeedAwemeItemViewHolder(view) {

    private var coverViewElement = CoverViewElement(view)
    private var videoViewElement = VideoViewElement(view)
    private var avatarElement = AvatarElement(view)
    private var videoInfoElement = VideoInfoElement(view)
    private var authorNameElement = AuthorNameElement(view)
    private var diggElement = DiggElement(view)
    private var videoGestureElement = VideoGestureElement(view)
    private var menuElement = MenuElement(view)
    private var moreMenuElement = MoreMenuElement(view)
    private var videoProjectionElement = VideoProjectionElement(view)
    private var muteElement = MuteElement(view)

    /**
     * The list holds the element instances themselves, so results from `ability(...)` never enter
     * it. Its order sets both bind and recycle order. It is fixed at construction, so no extra
     * elements can be added.
     */
    private val elements: List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>> = listOf(
        coverViewElement,
        videoViewElement,
        avatarElement,
        videoInfoElement,
        authorNameElement,
        diggElement,
        videoGestureElement,
        menuElement,
        moreMenuElement,
        videoProjectionElement,
        muteElement
    )

    /**
     * This block runs after the `elements` initializer. Each `ability(...)` return value is
     * discarded, so the list keeps the instances exactly as they were constructed.
     */
    init {
        coverViewElement.ability(depend.coverViewAbility)
        videoViewElement.ability(depend.videoViewAbility)
        avatarElement.ability(depend.avatarAbility)
        videoInfoElement.ability(depend.videoInfoAbility)
        // The author name element shares `videoInfoAbility` with the video info element.
        authorNameElement.ability(depend.videoInfoAbility)
        diggElement.ability(depend.diggAbility)
        videoGestureElement.ability(depend.gestureAbility)
        menuElement.ability(depend.menuElementAbility)
        moreMenuElement.ability(depend.moreMenuElementAbility)
        videoProjectionElement.ability(depend.videoProjectionElementAbility)
        muteElement.ability(depend.muteElementAbility)
    }

    /**
     * `position` is not used. An element that rejects the update keeps whatever it showed from its
     * previous bind.
     */
    override fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate) {
        elements.forEach {
            if (it.accept(update)) {
                try {
                    it.bind(data)
                } catch (e: Exception) {
                    // The report carries the young-mode scene key at priority p0 and passes the
                    // exception message and the exception itself. Only `Exception` subclasses
                    // reach this point.
                    CarplayExceptionReporter.reportCustomException(
                        "recycler_view_bind_young",
                        true,
                        ErrorPriority.p0,
                        "recyclerview",
                        "bind_view_holder",
                        e.message,
                        e
                    )
                    // The element's `toString()` in the log message identifies which element
                    // threw.
                    AoLogger.e("Feed", "young mode: element $it bind data cause a exception: $e")
                }
            }
        }
    }

    /**
     * This calls `recycle()` on every element, including those that rejected the last update, and
     * it catches nothing. An exception from one element therefore skips the recycling of the
     * elements after it.
     */
    override fun onRecycle() {
        elements.forEach { it.recycle() }
    }
}
