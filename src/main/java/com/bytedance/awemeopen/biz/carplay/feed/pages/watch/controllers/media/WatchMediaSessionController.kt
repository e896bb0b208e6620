/*
 * Connects a media session helper to the feed view model. Next and previous commands go to the
 * optional callback when one is given, and to the view model otherwise. The observer returned by
 * lifecycleObservers binds the helper on create and unbinds it on destroy. A second observer on
 * the view lifecycle pushes metadata and playback state on every resume. bindViewAndViewModel must
 * run before that create event, because the helper is lateinit and would throw if it were not yet
 * set.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.media

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.mediasession.MediaSessionHelper
import com.bytedance.awemeopen.biz.carplay.feed.player.mediasession.VideoMediaSessionHelper
import com.bytedance.awemeopen.infra.base.player.PlayState

class WatchMediaSessionController(
    private val fragment: FeedFragment,
    private val callback: MediaSessionHelper.Callback? = null
): IViewController {

    private lateinit var viewModel: FeedViewModel<*>
    private lateinit var helper: VideoMediaSessionHelper

    /**
     * Relies on helper having been assigned in bindViewAndViewModel. Events other than create and
     * destroy are ignored.
     */
    private val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                helper.bind()
            }
            Lifecycle.Event.ON_DESTROY -> {
                helper.unbind()
            }
            else -> {}
        }
    }

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        this.viewModel = viewModel as FeedViewModel<*>

        // Each skip command goes either to the given callback or to the view model, never to both.
        helper = VideoMediaSessionHelper(viewModel, object : MediaSessionHelper.Callback {
            override fun onSkipToNext() {
                if (callback != null) {
                    callback.onSkipToNext()
                } else {
                    this@WatchMediaSessionController.viewModel.skipToNext()
                }
            }

            override fun onSkipToPrevious() {
                if (callback != null) {
                    callback.onSkipToPrevious()
                } else {
                    this@WatchMediaSessionController.viewModel.skipToPrevious()
                }
            }
        })

        helper.observeMediaSession(fragment)

        // The observer removes itself on the view's destroy event, so it does not stay on the
        // lifecycle after the view is gone.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Nothing is published when there is no current video.
                        val aweme = this@WatchMediaSessionController.viewModel.currentAweme() ?: return
                        this@WatchMediaSessionController.viewModel.feedPlayerDataModel.apply {
                            updateMetadata(aweme)
                            // A started player is reported as playing.
                            if (checkPlayState() == PlayState.STATE_START) {
                                updatePlaybackState(aweme.aid, PlaybackStateCompat.STATE_PLAYING)
                            } else {
                                // For any other state, a playing state is posted first and then a
                                // paused state, so the session ends up reporting paused for this
                                // aid.
                                updatePlaybackState(aweme.aid, PlaybackStateCompat.STATE_PLAYING)
                                updatePlaybackState(aweme.aid, PlaybackStateCompat.STATE_PAUSED)
                            }
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Returns a new list holding the create/destroy observer on each call.
     */
    override fun lifecycleObservers(): MutableList<LifecycleObserver> {
        return mutableListOf(observer)
    }
}
