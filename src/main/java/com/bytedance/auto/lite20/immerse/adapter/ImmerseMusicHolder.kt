/*
 * Standard-width music holder for the immersive feed. It reports its page name and builds its
 * media list browser view model through createNavViewModelLazy, using the immersive flow
 * navigation id and the host fragment's view model store and default factory.
 */
package com.bytedance.auto.lite20.immerse.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.player.ui.holder.MusicHolder
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class ImmerseMusicHolder(parent: ViewGroup, fragmentFetcher: () -> Fragment) : MusicHolder(parent, fragmentFetcher) {
    override val pageName: String
        get() = "MusicImmerseFeeder"

    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        // The fragment is read once, so the call and both lambdas use the same instance.
        val fragment: Fragment = fragment
        // Reading .value forces the lazy at once, so the view model is resolved during this call.
        return fragment.createNavViewModelLazy(R.id.navigation_immerse_flow, null, MediaListBrowserViewModel::class,
            { fragment.getViewModelStore() }) { fragment.getDefaultViewModelProviderFactory() }.value
    }

    companion object {
        const val TAG = "ImmerseMusicHolder"
    }
}
