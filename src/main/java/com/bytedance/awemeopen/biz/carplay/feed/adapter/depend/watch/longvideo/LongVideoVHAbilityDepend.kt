/*
 * Groups fifteen element abilities in one mutable holder, so code that has this object can reach
 * each of them through a single reference. The class takes no constructor arguments and has no
 * logic of its own. Every property is lateinit with a non-null type, so each must be assigned from
 * outside before it is first read; reading one that was never set throws
 * UninitializedPropertyAccessException.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.longvideo

import com.bytedance.awemeopen.biz.carplay.feed.element.common.collect.CollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.playspeed.PlaySpeedElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.seekbar.SeekBarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment.CommentElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow.FollowElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen.ListenAwemeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility

/**
 * A plain class, not a data class, so equals and hashCode compare identity: two holders filled
 * with the same abilities are not equal, and there is no copy().
 */
class LongVideoVHAbilityDepend {
    /**
     * Every property is a var, so any code holding this object can replace an ability after setup,
     * and readers get whichever instance was assigned last.
     */
    lateinit var videoInfoAbility:VideoInfoElementAbility
    lateinit var avatarAbility: AvatarElementAbility
    lateinit var seekbarElementAbility:SeekBarElementAbility
    lateinit var commentAbility:CommentElementAbility
    lateinit var collectAbility:CollectElementAbility
    lateinit var listenAwemeElementAbility:ListenAwemeElementAbility
    lateinit var diggAbility:DiggElementAbility
    lateinit var playSpeedAbility:PlaySpeedElementAbility
    lateinit var gestureAbility:VideoGestureAbility
    lateinit var followAbility:FollowElementAbility
    lateinit var coverViewAbility: CoverViewElementAbility
    lateinit var videoViewAbility: VideoViewElementAbility
    /**
     * The only way to tell whether this has been set, short of catching the exception, is
     * ::itemDebugElementAbility.isInitialized.
     */
    lateinit var itemDebugElementAbility: ItemDebugAbility
    lateinit var moreMenuElementAbility: MoreMenuElementAbility
    lateinit var mixCollectElementAbility: MixCollectElementAbility
}
