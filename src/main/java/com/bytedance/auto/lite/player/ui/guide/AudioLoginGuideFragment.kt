/*
 * Gives AbsLoginGuideFragment the texts, layout, source tag and views for the audio login guide
 * dialog, and decides when its login guide callback is registered. Registration depends on the
 * play list in vmAudioPlay, which subclasses must supply. If a SODA list is already loaded,
 * registration happens by default. Otherwise onViewCreated watches the list and registers once
 * such a list arrives.
 */
package com.bytedance.auto.lite.player.ui.guide

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite.player.ui.databinding.ImmerseMusicLoginGuideLayoutBinding
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getMediaSource
import com.bytedance.auto.lite20.uishell.loginguide.ui.AbsLoginGuideFragment
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

/**
 * 音频类页面登录引导弹窗
 */
abstract class AudioLoginGuideFragment : AbsLoginGuideFragment<ImmerseMusicLoginGuideLayoutBinding>() {

    override fun getTextIdTitle(): Int = R.string.uishell_tip_title_login_soda

    override fun getTextIdBtnPositive(): Int = R.string.uishell_tip_positive_login

    override fun getTextIdBtnNegative(): Int = R.string.uishell_tip_negative_soda

    override fun getSource(): String = "qishui"

    override fun getLayoutId(): Int = R.layout.immerse_music_login_guide_layout

    /**
     * Throws a NullPointerException if _binding is null when it is read, so the view getters below
     * only work while _binding is set.
     */
    private val binding: ImmerseMusicLoginGuideLayoutBinding
        get() = _binding!!

    override fun getTvTitle(): TextView = binding.tvTitle

    override fun getBtnPositive(): Button = binding.btnPositive

    override fun getBtnNegative(): Button = binding.btnNegative

    abstract val vmAudioPlay: MediaListBrowserViewModel

    private val sodaListHasLoaded: Boolean
        get() {
            // A null list counts as not loaded, and so does an empty list. Only the first item's
            // source is checked, so a list of a SODA item followed by another source still gives
            // true.
            val playList = vmAudioPlay.playList.value ?: return false
            return playList.isNotEmpty() && playList.first().getMediaSource() == MediaSource.SODA
        }

    override fun isDefaultRegister(): Boolean = sodaListHasLoaded

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer runs on every play list change while the view lifecycle is active. Each
        // change that gives a SODA-led list calls registerLoginGuideCallback again.
        vmAudioPlay.playList.observe(viewLifecycleOwner) {
            if (sodaListHasLoaded) {
                vm.registerLoginGuideCallback(loginGuideCallback)
            }
        }
    }
}
