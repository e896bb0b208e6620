/*
 * Audio login guide that uses the MediaListBrowserViewModel from its parent fragment's store
 * instead of its own, so it reads the same play list as the parent.
 */
package com.bytedance.auto.lite20.main.advance.embed.loginguide

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.bytedance.auto.lite.player.ui.guide.AudioLoginGuideFragment
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class HomeLoginGuideSodaFragment : AudioLoginGuideFragment() {

    // Shares the view model stored in the parent fragment
    override val vmAudioPlay: MediaListBrowserViewModel by lazy {
        // Resolved on first access, which needs the fragment attached to a parent;
        // requireParentFragment throws otherwise.
        val fragment = getThisParentFragment()
        fragment
            .createViewModelLazy(MediaListBrowserViewModel::class, { fragment.viewModelStore })
            .value
    }

    private fun getThisParentFragment(): Fragment = requireParentFragment()

}
