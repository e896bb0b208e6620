/*
 * Media-session helper for video feeds. Bind attaches the status listener and starts the position
 * timer. Unbind detaches both and reports the current aweme as stopped. Bind does not register the
 * session callback. observeMediaSession passes it to the video media-session service with the
 * fragment's activity and view lifecycle owner.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.mediasession

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoMediaSessionService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.servicesapi.ServiceManager

class VideoMediaSessionHelper : MediaSessionHelper {

    private val mediaSessionService by lazy {
        ServiceManager.getService(AoVideoMediaSessionService::class.java)
    }

    constructor(viewModel: FeedViewModel<*>) : super(viewModel)
    constructor(
        viewModel: FeedViewModel<*>,
        callback: Callback
    ) : super(viewModel, callback)

    override fun bind() {
        feedPlayer.player.addPlayStateListener(playStatusListener)

        timer.start()
    }

    override fun unbind() {
        feedPlayer.player.removePlayStateListener(playStatusListener)
        // Called directly because the listener was just removed; the duplicate check stops a
        // second report for an id already stopped.
        viewModel.currentAweme()?.aid?.let {
            playStatusListener.onStopped(it)
        }

        timer.cancel()
    }

    fun observeMediaSession(fragment: Fragment) {
        // requireActivity throws when the fragment is detached, and viewLifecycleOwner fails
        // before the view exists, so call this only while the fragment's view is alive.
        val activity = fragment.requireActivity()
        val lifecycleOwner = fragment.viewLifecycleOwner
        mediaSessionService.observeMediaSession(activity, lifecycleOwner, mediaSessionCallback)
    }
}
