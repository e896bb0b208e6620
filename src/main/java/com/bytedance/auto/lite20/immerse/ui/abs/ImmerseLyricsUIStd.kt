/*
 * Gives ILyricsImmerseUI callers the lyrics screen's views from the standard lyrics binding: the
 * custom LyricView plus the singer and song-name text views, each read straight from the binding,
 * which also stays publicly accessible.
 */
package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.TextView

import com.bytedance.auto.lite20.immerse.databinding.ImmerseMusicLyricsFragmentBinding
import com.bytedance.auto.lite20.immerse.widget.LyricView

class ImmerseLyricsUIStd(val binding: ImmerseMusicLyricsFragmentBinding) :
    ILyricsImmerseUI {
    override fun getRootView(): View = binding.root
    override fun getCustomLyricView(): LyricView = binding.customLyricView
    override fun getImmerseAudioLyricMusicSinger(): TextView = binding.immerseAudioLyricMusicSinger
    override fun getImmerseAudioLyricMusicName(): TextView = binding.immerseAudioLyricMusicName
}
