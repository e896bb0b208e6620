/*
 * Binds one classic video feed item through a list of UI elements, each handling one part of the
 * item view, such as cover, video, author, interaction buttons and menus. Built-in elements are
 * paired with abilities taken from depend. A caller can append more elements through
 * extraElements, which receives the same host view. onBind forwards to each element that accepts
 * the update, and onRecycle resets all of them, both in list order. Unlike the listen holder, bind
 * exceptions are not caught here.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.video.classical

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.collect.CollectElement
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.name.AuthorNameElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.FeedItemDebugElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment.CommentElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow.FollowElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.music.MusicElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen.ListenAwemeElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MenuElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection.VideoProjectionElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.selectEpisode.SelectEpisodeElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.serieslock.SeriesLockElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElement
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedAwemeItemViewHolder

/**
 * 传统版视频 viewHolder
 */
class ClassicalVideoViewHolder(
    view: View,
    val depend: WatchClassicalVHAbilityDepend,
    extraElements: ((hostView: View) -> List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>?)? = null
) : FeedAwemeItemViewHolder(view) {

    /**
     * The cover and video elements come first in the list, so on each update they bind before all
     * the other elements.
     */
    private val coverViewElement = CoverViewElement(view)
    private val videoViewElement = VideoViewElement(view)
    //头像
    private val avatarElement = AvatarElement(view)
    // 评论
    private val commentElement = CommentElement(view)
    // 音乐
    private val musicElement = MusicElement(view)
    // 关注
    private val followElement = FollowElement(view)
    // 简介
    private val videoInfoElement = VideoInfoElement(view)
    // 作者昵称
    private val authorNameElement = AuthorNameElement(view)
    // 点赞
    private val diggElement = DiggElement(view)
    // 收藏
    private val collectElement = CollectElement(view)
    // 视频手势
    private val videoGestureElement = VideoGestureElement(view)
    // 视频更多操作
    private val menuElement = MenuElement(view)
    /**
     * Listed right after menuElement, so the two menu elements bind and recycle one after the
     * other.
     */
    private val moreMenuElement = MoreMenuElement(view)
    // 视频投屏元素
    private val videoProjectionElement = VideoProjectionElement(view)
    // 视频转收听
    private val listenAwemeElement = ListenAwemeElement(view)
    // 静音
    private val muteElement = MuteElement(view)
    // 合集收藏
    private val mixCollectElement = MixCollectElement(view)
    // 选集元素
    private val selectSeriesElement = SelectEpisodeElement(view)
    // 选集锁看元素
    private val seriesLockElement = SeriesLockElement(view)
    // debug元素
    private val debugItemElement = FeedItemDebugElement(view)

    /**
     * The list is mutable so the init block can append caller-supplied elements; musicElement is
     * added as it is, without an ability call.
     */
    private val elements = mutableListOf<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>(
        coverViewElement.ability(depend.coverViewAbility),
        videoViewElement.ability(depend.videoViewAbility),
        avatarElement .ability(depend.avatarAbility),
        commentElement .ability(depend.commentAbility),
        musicElement,
        followElement .ability(depend.followAbility),
        videoInfoElement .ability(depend.videoInfoAbility),
        authorNameElement .ability(depend.videoInfoAbility),
        diggElement .ability(depend.diggAbility),
        collectElement .ability(depend.collectAbility),
        videoGestureElement .ability(depend.gestureAbility),
        menuElement.ability(depend.menuElementAbility),
        moreMenuElement.ability(depend.moreMenuElementAbility),
        videoProjectionElement.ability(depend.videoProjectionElementAbility),
        listenAwemeElement.ability(depend.listenAwemeElementAbility),
        muteElement.ability(depend.muteElementAbility),
        mixCollectElement.ability(depend.mixCollectElementAbility),
        selectSeriesElement.ability(depend.selectEpisodeElementAbility),
        seriesLockElement.ability(depend.seriesLockElementAbility),
        debugItemElement.ability(depend.itemDebugElementAbility),
    )

    /**
     * This block runs after the elements initializer above, because Kotlin runs property
     * initializers and init blocks in declaration order; placed earlier, it would touch a list not
     * yet assigned. The factory is called once per holder with the host view. A null factory or a
     * null result adds nothing. Added elements go after the built-in ones, so they bind and
     * recycle last.
     */
    init {
        extraElements?.invoke(view)?.let {
            elements.addAll(it)
        }
    }

    /**
     * Each accepting element is bound in list order; an exception from any bind leaves the rest of
     * the list unbound for this update and propagates to the caller.
     */
    override fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate) {
        for (element in elements) {
            if (element.accept(update)) {
                element.bind(data)
            }
        }
    }

    /**
     * Every element, including any appended through extraElements, is recycled whether or not it
     * would accept an update.
     */
    override fun onRecycle() {
        for (element in elements) {
            element.recycle()
        }
    }
}
