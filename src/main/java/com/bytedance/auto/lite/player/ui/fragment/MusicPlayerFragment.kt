/*
 * Supplies the music version of the immersive player page by giving BasePlayerFragment a music
 * audio type, a view model and a music feed adapter. The view model and the adapter are both built
 * lazily from the parent fragment, so each must first be read only while this fragment is attached
 * to a parent.
 */
package com.bytedance.auto.lite.player.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bytedance.auto.lite.player.ui.AudioTypeEnum
import com.bytedance.auto.lite.player.ui.adapter.PlayerMusicAdapter
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

/**
 * 音乐沉浸式页面Fragment
 */
class MusicPlayerFragment : BasePlayerFragment() {

    companion object {
        private const val TAG = "MusicPlayerFragment"
    }

    override val audioType: AudioTypeEnum
        get() = AudioTypeEnum.MUSIC

    // 与父Fragment共享同一个ViewModel
    override val vmAudio: MediaListBrowserViewModel by lazy {
        // Reading this before the fragment has a parent makes requireParentFragment throw an
        // IllegalStateException.
        thisParentFragment.viewModels<MediaListBrowserViewModel>().value
    }

    override val feederAdapter: PlayerMusicAdapter by lazy {
        // The lambda looks up the parent each time it is called instead of capturing it now, and
        // onPageSwitch comes from the base class.
        PlayerMusicAdapter(
            { thisParentFragment },
            onPageSwitch
        )
    }

    private val thisParentFragment: Fragment
        get() = requireParentFragment()
}
