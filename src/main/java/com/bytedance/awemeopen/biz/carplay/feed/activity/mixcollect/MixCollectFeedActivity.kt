/*
 * Hosts the MixCollect switch fragment and, on finish, hands back the current item id and play
 * position of whichever feed is bound. finish looks up the bound tag and finds the child fragment
 * under it. It asks that fragment to save its play state, then reads playId and playPosition from
 * its view model into a RESULT_OK Intent under aweme_id and play_position.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.mixcollect

import android.app.Activity
import android.content.Intent
import android.os.Build

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.SwitchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

/**
 * 合集 feed 页面，退出时回传当前播放的视频 id 和播放进度
 */
internal class MixCollectFeedActivity : AwemeFragmentActivity<MixCollectSwitchFeedFragment>() {

    override fun createFragment(): MixCollectSwitchFeedFragment {
        return MixCollectSwitchFeedFragment()
    }

    override fun allowShowInMode(isInMode: Boolean): Boolean {
        // Showing is allowed only when not in the mode given by isInMode.
        return !isInMode
    }

    override fun finish() {
        val switchFeedFragment = findFragment() as MixCollectSwitchFeedFragment?
        if (switchFeedFragment != null) {
            when (switchFeedFragment.getBindTag()) {
                SwitchFeedFragment.TAG_WATCH -> {
                    val fragment = switchFeedFragment.findFragment(SwitchFeedFragment.TAG_WATCH)

                    // A fragment of the wrong type, or none at all, yields null, and then no
                    // result is set here.
                    val watchFragment = if (fragment is WatchBasedFragment) {
                        fragment
                    } else {
                        null
                    }
                    if (watchFragment != null) {
                        // State is saved first so the id and position read from the view model
                        // follow that save.
                        watchFragment.savePlayState()
                        val playId = watchFragment.viewModel.playId
                        val playPosition = watchFragment.viewModel.playPosition
                        val data = Intent()
                        data.putExtra("aweme_id", playId)
                        data.putExtra("play_position", playPosition)
                        setResult(Activity.RESULT_OK, data)
                    }
                }
                SwitchFeedFragment.TAG_LISTEN -> {
                    val fragment = switchFeedFragment.findFragment(SwitchFeedFragment.TAG_LISTEN)
                    val feedFragment = if (fragment is ListenFeedFragment) {
                        fragment
                    } else {
                        null
                    }
                    if (feedFragment != null) {
                        feedFragment.savePlayState()
                        val playId = feedFragment.viewModel.playId
                        val playPosition = feedFragment.viewModel.playPosition
                        val data = Intent()
                        data.putExtra("aweme_id", playId)
                        data.putExtra("play_position", playPosition)
                        setResult(Activity.RESULT_OK, data)
                    }
                }
            }
        }
        // The activity finishes whether or not a result was set.
        super.finish()

    }

    override fun onStop() {
        super.onStop()
        // The pre-draw dispatch runs only when EnterTransitionCrashOptimizer reports a context and
        // the API level is at least Lollipop. Any Throwable it raises is swallowed so onStop still
        // completes.
        val context = EnterTransitionCrashOptimizer.getContext()
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun getSystemUIType(): String {
        return "FEED"
    }
}
