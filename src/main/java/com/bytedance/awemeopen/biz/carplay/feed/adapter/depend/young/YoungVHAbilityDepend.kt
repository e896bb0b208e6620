/*
 * Holds ten element abilities in one mutable holder, a smaller set than the long-video holder. It
 * has no seek bar, comment, collect, follow, play-speed, listen, mix collect or debug abilities,
 * but adds mute, projection and a plain menu ability. As there, each property is lateinit and
 * non-null, so all must be assigned before being read.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.young

import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection.VideoProjectionElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility

class YoungVHAbilityDepend {
    lateinit var videoInfoAbility: VideoInfoElementAbility
    lateinit var avatarAbility: AvatarElementAbility
    lateinit var diggAbility: DiggElementAbility
    lateinit var gestureAbility: VideoGestureAbility
    lateinit var coverViewAbility: CoverViewElementAbility
    lateinit var videoViewAbility: VideoViewElementAbility
    /**
     * Mute and projection exist only in this holder, so code written against the long-video holder
     * cannot reach them.
     */
    lateinit var muteElementAbility: MuteElementAbility
    lateinit var videoProjectionElementAbility: VideoProjectionElementAbility
    lateinit var moreMenuElementAbility: MoreMenuElementAbility
    /**
     * MenuElementAbility is a separate type from MoreMenuElementAbility above, so assigning one
     * leaves the other unset.
     */
    lateinit var menuElementAbility: MenuElementAbility
}
