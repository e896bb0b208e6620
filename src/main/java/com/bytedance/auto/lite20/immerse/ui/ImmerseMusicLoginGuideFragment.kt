/*
 * A login guide for the immerse music screen that uses the parent fragment's
 * MediaListBrowserViewModel rather than its own, so both share one audio play state.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.player.ui.guide.AudioLoginGuideFragment
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class ImmerseMusicLoginGuideFragment : AudioLoginGuideFragment() {

    private val thisParentFragment: Fragment get() = requireParentFragment()

    /**
     * Resolved lazily because requireParentFragment throws until the fragment has a parent.
     */
    override val vmAudioPlay: MediaListBrowserViewModel by lazy {
        thisParentFragment.viewModels<MediaListBrowserViewModel>().value
    }
}
