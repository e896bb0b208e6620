/*
 * Collects nineteen ability objects, one for each imported element type, into a mutable holder
 * with no constructor, so it starts empty and every property is assigned later. Because the
 * properties are lateinit, none of them can hold null. Reading any of them before assignment
 * throws UninitializedPropertyAccessException instead of returning a default. Several types here,
 * such as MuteElementAbility, ItemDebugAbility, CoverViewElementAbility and VideoGestureAbility,
 * are also used by the sibling holder classes, so the same ability type can be referenced from
 * more than one holder.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical

import com.bytedance.awemeopen.biz.carplay.feed.element.common.collect.CollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow.poi.PoiElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment.CommentElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow.FollowElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen.ListenAwemeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection.VideoProjectionElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.selectEpisode.SelectEpisodeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.serieslock.SeriesLockElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility

/**
 * Each property is a var, so an assigned ability can be replaced later, and code that reads a
 * property gets whatever instance was assigned last.
 */
class WatchClassicalVHAbilityDepend {
    lateinit var videoViewAbility: VideoViewElementAbility
    lateinit var followAbility: FollowElementAbility
    lateinit var gestureAbility: VideoGestureAbility
    lateinit var seriesLockElementAbility: SeriesLockElementAbility
    /**
     * This VideoProjectionElementAbility comes from the videotype.projection package and is a
     * different type from the VideoProjectionViewElementAbility used by the projection holder.
     */
    lateinit var videoProjectionElementAbility: VideoProjectionElementAbility
    lateinit var commentAbility: CommentElementAbility
    lateinit var poiElementAbility: PoiElementAbility
    lateinit var collectAbility: CollectElementAbility
    lateinit var menuElementAbility: MenuElementAbility
    lateinit var moreMenuElementAbility: MoreMenuElementAbility
    lateinit var diggAbility: DiggElementAbility
    lateinit var mixCollectElementAbility: MixCollectElementAbility
    lateinit var listenAwemeElementAbility: ListenAwemeElementAbility
    /**
     * This is the same ItemDebugAbility type as the listen holder's itemDebugElementAbility
     * property.
     */
    lateinit var itemDebugElementAbility: ItemDebugAbility
    lateinit var selectEpisodeElementAbility: SelectEpisodeElementAbility
    lateinit var videoInfoAbility: VideoInfoElementAbility
    lateinit var avatarAbility : AvatarElementAbility
    lateinit var muteElementAbility : MuteElementAbility
    lateinit var coverViewAbility : CoverViewElementAbility
}
