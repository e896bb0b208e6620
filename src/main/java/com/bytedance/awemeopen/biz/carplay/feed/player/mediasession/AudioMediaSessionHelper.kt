/*
 * Media-session helper for audio feeds. On bind it attaches the shared status listener, observes
 * playback speed and list size, registers the session callback with the audio media-session
 * service and starts the position timer; unbind undoes each step. Both observers use
 * observeForever, so unbind must run to remove them. A speed change pushes the new playback speed,
 * and a list-size change rebuilds the play list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.mediasession

import androidx.lifecycle.Observer

import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioMediaSessionService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.servicesapi.ServiceManager

class AudioMediaSessionHelper : MediaSessionHelper {

    /**
     * Resolved on first use in bind, not at construction.
     */
    private val mediaSessionService by lazy {
        ServiceManager.getService(AoAudioMediaSessionService::class.java)
    }

    constructor(feedViewModel: FeedViewModel<*>) : super(feedViewModel)
    constructor(feedViewModel: FeedViewModel<*>, callback: Callback) : super(feedViewModel, callback)

    private val speedObserver = Observer<Float> {
        // Null emissions are ignored.
        it ?: return@Observer
        feedPlayer.updatePlaybackSpeed()
    }

    private val listSizeChangedObserver = Observer<Int> {
        // Only the fact of a change matters; the new size itself is not used.
        it ?: return@Observer
        feedPlayer.updatePlayList()
    }

    override fun bind() {
        feedPlayer.player.addPlayStateListener(playStatusListener)
        feedPlayer.speedLiveData.observeForever(speedObserver)
        viewModel.feedDataModel.onListSizeChanged.observeForever(listSizeChangedObserver)

        mediaSessionService.registerMediaSession(mediaSessionCallback)
        timer.start()
    }

    override fun unbind() {
        feedPlayer.player.removePlayStateListener(playStatusListener)
        feedPlayer.speedLiveData.removeObserver(speedObserver)
        viewModel.feedDataModel.onListSizeChanged.removeObserver(listSizeChangedObserver)

        mediaSessionService.unregisterMediaSession(mediaSessionCallback)
        timer.cancel()
    }
}
