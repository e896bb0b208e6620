/*
 * Exposes video projection for a watch page while the page is resumed and ends it when the hosting
 * activity is going away. On resume it registers a projection handler and a START_PROJECTION voice
 * action, and on pause it removes both, each only when VideoProjectionManager reports support for
 * the activity. The handler opens the fragment's projection dialog for the view model's current
 * item, so bindViewAndViewModel must run before any projection starts.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.projection

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.VideoProjectionHandler
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceControlService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment

class VideoProjectionController(val fragment: WatchBasedFragment)
    : IViewController {
    /**
     * Set only by bindViewAndViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FeedViewModel<*>

    private val projectionHandler = object : VideoProjectionHandler {
        override fun startProjection() {
            fragment.showVideoProjectionDialog(viewModel.currentAweme())
        }

        // The interface's default: this page only starts projection.
        override fun stopProjection() {
        }
    }

    private val voiceControlService: AoVoiceControlService
        by lazy {
            CarplayEnv.getService(AoVoiceControlService::class.java)
        }

    private val observer = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                if (VideoProjectionManager.isSupported(fragment.requireActivity())) {
                    VideoProjectionManager.service.registerProjectionHandler(projectionHandler)
                    // The voice action asks the service to start projection instead of opening the
                    // dialog itself; ON_PAUSE unregisters it by the same key string.
                    voiceControlService.registerVoiceAction("START_PROJECTION") {
                        VideoProjectionManager.service.startProjection()
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (VideoProjectionManager.isSupported(fragment.requireActivity())) {
                    VideoProjectionManager.service.unregisterProjectionHandler(projectionHandler)
                    voiceControlService.unregisterVoiceAction("START_PROJECTION")
                }
            }
            else -> {

            }
        }
        // Runs after the first when, so ON_PAUSE can both unregister and exit projection.
        // Projection exits only when the activity is finishing or destroyed and not changing
        // configuration, so a rotation keeps it running.
        when (event) {
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY -> {
                // Null while the fragment is detached, in which case nothing is exited.
                val activity = fragment.activity
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                    if (!activity.isChangingConfigurations) {
                        fragment.exitVideoProjection()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        // Unchecked cast: a null or non-feed ViewModel throws here.
        this.viewModel = viewModel as FeedViewModel<*>

    }

    override fun lifecycleObservers(): List<LifecycleObserver?> {
        return listOf(observer)
    }
}
