/*
 * Audio variant of the player fragment: it fixes the audio type, takes its browser view model from
 * its parent fragment's scope, and builds its adapter lazily.
 */
package com.bytedance.auto.lite.player.ui.fragment

import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.player.ui.AudioTypeEnum
import com.bytedance.auto.lite.player.ui.adapter.PlayerAudioAdapter
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class AudioPlayerFragment: BasePlayerFragment() {

    override val audioType: AudioTypeEnum = AudioTypeEnum.AUDIO

    /**
     * Lazy, since requireParentFragment throws until this fragment has a parent.
     */
    override val vmAudio: MediaListBrowserViewModel by lazy {
        getThisParentFragment().viewModels<MediaListBrowserViewModel>().value
    }

    private fun getThisParentFragment() = requireParentFragment()

    override val feederAdapter by lazy {
        // Passing a function reference lets the adapter look up the parent at call time.
        PlayerAudioAdapter(::getThisParentFragment, onPageSwitch)
    }

    companion object {

        private const val TAG = "AudioPlayerFragment"

    }
}
