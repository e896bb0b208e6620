/*
 * Wide-screen variant of the immersive music holder. It has the same page name and builds its
 * media list browser view model the same way, keyed by the immersive flow navigation id and backed
 * by the host fragment's store and factory.
 */
package com.bytedance.auto.lite20.immerse.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.player.ui.holder.MusicWideHolder
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class ImmerseMusicWideHolder(parent: ViewGroup, fragmentFetcher: () -> Fragment) : MusicWideHolder(parent, fragmentFetcher) {
    override val pageName: String
        get() = "MusicImmerseFeeder"

    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        // The fragment is held in a local so that both provider lambdas capture one reference.
        val fragment: Fragment = fragment
        // Ends with .value, so the lazy is evaluated immediately rather than kept for later use.
        return fragment.createNavViewModelLazy(R.id.navigation_immerse_flow, null, MediaListBrowserViewModel::class,
            { fragment.getViewModelStore() }) { fragment.getDefaultViewModelProviderFactory() }.value
    }

    companion object {
        const val TAG = "ImmerseMusicWideHolder"
    }
}
