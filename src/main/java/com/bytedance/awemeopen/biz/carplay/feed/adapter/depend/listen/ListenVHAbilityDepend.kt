/*
 * Groups eleven ability objects from the imported element packages into one holder that starts
 * empty and is filled by assignment after construction. Each property is a non-null lateinit var,
 * so the holder has no defaults and no null checks. A caller must assign a property before reading
 * it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.listen

import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.playspeed.PlaySpeedElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.seekbar.SeekBarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.collect.ListenCollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover.ListenCoverElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.play.ListenPlayElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.playlist.ListenPlayListElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.playmode.ListenPlayModeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.title.ListenTitleElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.watch.ListenWatchAwemeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility

/**
 * The class has no constructor parameters, so an instance can exist with none of its properties
 * set. Whether a property has been set can be checked only from inside this class, through
 * ::name.isInitialized.
 */
class ListenVHAbilityDepend {
    lateinit var playIconAbility: ListenPlayElementAbility
    lateinit var watchElementAbility: ListenWatchAwemeElementAbility
    lateinit var itemDebugElementAbility: ItemDebugAbility
    lateinit var seekbarElementAbility: SeekBarElementAbility
    lateinit var playSpeedAbility: PlaySpeedElementAbility
    lateinit var muteElementAbility: MuteElementAbility
    lateinit var titleElementAbility: ListenTitleElementAbility
    lateinit var coverElementAbility: ListenCoverElementAbility
    lateinit var collectAbility: ListenCollectElementAbility
    lateinit var playListAbility: ListenPlayListElementAbility
    lateinit var playModeAbility: ListenPlayModeElementAbility
}
