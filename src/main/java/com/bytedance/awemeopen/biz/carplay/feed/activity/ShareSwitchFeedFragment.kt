/*
 * Before switching feeds, reads the play snapshot from the feed attached under the other tag,
 * parks it in MemoryBundle and passes the returned string key, a switch flag and, for Listen, the
 * enter type to the new feed through bind. The snapshot is null when no fragment is found under
 * the source tag. The bundle only reaches the new feed if bind has to create it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity

import android.os.Bundle

import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment

/**
 * 在 Watch 与 Listen feed 之间切换，并把当前的播放快照传给新的 feed
 */
abstract class ShareSwitchFeedFragment : SwitchFeedFragment() {

    override fun toListen(enterType: EnterType) {
        val watchFragment = childFragmentManager.findFragmentByTag(TAG_WATCH) as WatchBasedFragment?
        var snapshot: PlaySnapshot<*>? = null
        if (watchFragment != null) {
            snapshot = watchFragment.getPlaySnapshotFromDataModel()
        }

        val bundle = Bundle()
        // MemoryBundle.put is called even with a null snapshot, and only its returned string
        // travels in the Bundle.
        bundle.putString("key.play.snapshot", MemoryBundle.put(snapshot))
        bundle.putBoolean("key.is.switch", true)
        bundle.putSerializable("key.enter.type", enterType)
        bind(TAG_LISTEN, bundle) {
            createListenFragment()
        }
    }

    override fun toWatch() {
        val listenFragment = childFragmentManager.findFragmentByTag(TAG_LISTEN) as ListenFeedFragment?
        var snapshot: PlaySnapshot<*>? = null
        if (listenFragment != null) {
            snapshot = listenFragment.getPlaySnapshotFromDataModel()
        }

        val bundle = Bundle()
        bundle.putString("key.play.snapshot", MemoryBundle.put(snapshot))
        bundle.putBoolean("key.is.switch", true)
        bind(TAG_WATCH, bundle) {
            createWatchFragment()
        }
    }

}
