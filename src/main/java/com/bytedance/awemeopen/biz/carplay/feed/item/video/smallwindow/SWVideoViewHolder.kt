/*
 * Builds the small-window feed video item out of separate UI elements that share the same item
 * view, and pushes feed data into them on each bind. At construction each element is wired to a
 * capability taken from the WatchClassicalVHAbilityDepend (all but the music element). The
 * elements are collected in a fixed order, and any extra elements the caller supplies are appended
 * after them. On bind, each element in list order is first asked whether it accepts the update,
 * and only those that accept it receive the data. A failing element is reported and logged without
 * stopping the rest.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.video.smallwindow

import android.view.View

import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.collect.CollectElement
import com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow.SwVideoInfoElement
import com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow.poi.PoiElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.name.AuthorNameElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.FeedItemDebugElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment.CommentElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow.FollowElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.music.MusicElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen.ListenAwemeElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElement
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedAwemeItemViewHolder
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

/**
 * `extraElements` is an optional factory that is called once, with the item view, during
 * construction. A null factory or a null result adds nothing.
 */
class SWVideoViewHolder(
    view: View,
    val depend: WatchClassicalVHAbilityDepend,
    extraElements: ((view: View) -> List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>?)?
) : FeedAwemeItemViewHolder(view) {

    /**
     * Every element is constructed over the same root view. They are kept as fields because the
     * list below and the init block need to reach specific instances, such as the video element.
     */
    private var coverViewElement = CoverViewElement(view)
    private var videoViewElement = VideoViewElement(view)
    private var avatarElement = AvatarElement(view)
    private var commentElement = CommentElement(view)
    private var musicElement = MusicElement(view)
    private var followElement = FollowElement(view)
    private var videoInfoElement = SwVideoInfoElement(view)
    private var authorNameElement = AuthorNameElement(view)
    private var diggElement = DiggElement(view)
    private var collectElement = CollectElement(view)
    private var videoGestureElement = VideoGestureElement(view)
    private var listenAwemeElement = ListenAwemeElement(view)
    private var mixCollectElement = MixCollectElement(view)
    private var debugItemElement = FeedItemDebugElement(view)
    private var poiElement = PoiElement(view)

    /**
     * The order of this list is the order of binding. Each entry stores the value returned by
     * `ability(...)`, not the bare field. The music element is the only one added without an
     * ability. The author name element and the video info element both use `videoInfoAbility`. The
     * list is mutable only so that init can append the extra elements.
     */
    private val elements: MutableList<Element<FeedAwemeItemEntity, FeedItemUpdate, *>> = mutableListOf(
        // 封面
        coverViewElement.ability(depend.coverViewAbility),
        // 视频
        videoViewElement.ability(depend.videoViewAbility),
        // 头像
        avatarElement.ability(depend.avatarAbility),
        // 评论按钮
        commentElement.ability(depend.commentAbility),
        // 音乐按钮
        musicElement,
        // 关注按钮
        followElement.ability(depend.followAbility),
        // 作者名称
        authorNameElement.ability(depend.videoInfoAbility),
        // 视频信息
        videoInfoElement.ability(depend.videoInfoAbility),
        // 点赞
        diggElement.ability(depend.diggAbility),
        // 收藏
        collectElement.ability(depend.collectAbility),
        // 手势
        videoGestureElement.ability(depend.gestureAbility),
        // 听抖音视频
        listenAwemeElement.ability(depend.listenAwemeElementAbility),
        // 合集
        mixCollectElement.ability(depend.mixCollectElementAbility),
        // debug 信息
        debugItemElement.ability(depend.itemDebugElementAbility),
        // poi
        poiElement.ability(depend.poiElementAbility)
    )

    init {
        // Runs once at construction, so it takes effect before the first onBind. This init block
        // must stay below the `elements` declaration, because Kotlin runs initializers in
        // declaration order.
        videoViewElement.smallIcon()

        // Extra elements are appended after the built-in ones, so they always bind last, and the
        // same update filter applies to them.
        extraElements?.invoke(view)?.let {
            elements += it
        }
    }

    /**
     * `position` is not used. Whether an element binds for a given update depends only on that
     * element's `accept(update)`.
     */
    override fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate) {
        elements.forEach {
            if (it.accept(update)) {
                // Only `Exception` is caught, so an `Error` thrown by an element still propagates.
                // After a caught exception the loop goes on to the next element.
                try {
                    it.bind(data)
                } catch (e: Exception) {
                    // The report carries the small-window scene key and priority p0, together with
                    // the exception message and the exception itself.
                    CarplayExceptionReporter.reportCustomException(
                        "recycler_view_bind_small_window",
                        true,
                        ErrorPriority.p0,
                        "recyclerview",
                        "bind_view_holder",
                        e.message,
                        e
                    )
                    // The log line includes the element's `toString()`, so you can tell which
                    // element failed.
                    AoLogger.e("awemecarsdk_3.20.0.0-rc.17feed", "element $it cause $e")
                }
            }
        }
    }
}
