/*
 * Handles navigation out of the listen feed: finishing the host activity with a play snapshot,
 * switching to the watch page, and opening the collection page. When the collection page returns,
 * the launcher callback decides where playback resumes. The launcher is registered while the
 * controller is constructed, so the controller must exist early in the fragment's lifecycle, where
 * androidx still allows registration. viewModel is set only by bindViewAndViewModel, and
 * gotoMixCollect depends on it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.navi

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.activity.SwitchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

class ListenNaviController(val fragment: ListenFeedFragment) : IViewController {
    private lateinit var viewModel: ListenFeedViewModel<*>

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return emptyList()
    }

    /**
     * Receives the result of the page opened by gotoMixCollect. Any result that is not RESULT_OK,
     * or that has no data, is only logged.
     */
    private val mixCollectResultLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK && data != null) {
            val playId = data.getStringExtra("aweme_id")
            // A missing position extra defaults to 0, which means playback starts from the
            // beginning.
            val playPosition = data.getLongExtra("play_position", 0)
            // If the returned id matches the current one, the returned position is used. For
            // example, current "a" and returned "a" at 30000 start "a" at 30000. If the returned
            // id is "b", the feed keeps "a" at its own stored position.
            if (fragment.viewModel.playId == playId) {
                AoLogger.i("playId= $playId, playPosition=$playPosition")
                fragment.viewModel.setStartPlayIdAndPosition(playId, playPosition)
            } else {
                val viewModel = fragment.viewModel
                viewModel.feedPlayerDataModel.setStartPlayIdAndPosition(viewModel.playId, viewModel.playPosition)
                AoLogger.i("playId= ${viewModel.playId}, playPosition=${viewModel.playPosition}")
            }
        } else {
            AoLogger.w("onActivityResult not for result, resultCode=$resultCode, data=$data")
        }
    }

    override fun bindViewAndViewModel(v: View, vm: ViewModel) {
        // A view model of another type returns without assigning, which leaves viewModel
        // uninitialized for gotoMixCollect.
        viewModel = vm as? ListenFeedViewModel<*> ?: return
    }

    fun goBack(activity: FragmentActivity) {
        val intent = Intent()
        // The snapshot goes through MemoryBundle.put, and the value that call returns is stored
        // under this key for the caller to read.
        intent.putExtra("key.play.snapshot", MemoryBundle.put(fragment.getPlaySnapshotFromCurrentAweme()))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun toWatch() {
        val parent = fragment.parentFragment
        // Inside a SwitchFeedFragment, switching is delegated to that parent. Otherwise the
        // activity is finished with a result.
        if (parent is SwitchFeedFragment) {
            parent.toWatch()
        } else {
            val activity = fragment.requireActivity()
            goBack(activity)
        }
    }

    /**
     * 跳转到合集详情页
     */
    fun gotoMixCollect(aweme: Aweme) {
        // A detached fragment returns here before the click event is reported.
        val activity = fragment.activity ?: return
        viewModel.eventDataModel.compilationBarClick(aweme, "listen")
        fragment.savePlayState()
        val playId = fragment.viewModel.playId
        // The snapshot pairs the clicked aweme with the id and position currently playing, which
        // may belong to a different item.
        val playSnapshot = PlaySnapshot(aweme)
        playSnapshot.playId = playId
        playSnapshot.playPosition = fragment.viewModel.playPosition
        val traceParams = fragment.viewModel.traceParams

        // Passing the launcher sends the page's result back to the callback registered above.
        AoServiceManager.get(INavigationService::class.java)
            .startMixCollectPage(activity, traceParams, playSnapshot, false, mixCollectResultLauncher)
        }
}
