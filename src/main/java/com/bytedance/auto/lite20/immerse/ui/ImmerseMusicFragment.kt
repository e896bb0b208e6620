/*
 * Adds music controls to the audio immerse screen: a play-mode button, play-mode voice commands
 * and like/dislike voice commands. Voice actions are registered in registerSemantic and removed by
 * the same names in unregisterSemantic, so those strings must stay in step with registerPlayMode's
 * mapping. The play-mode icon follows vmAudioPlay.playMode through an observer. The click handler
 * only asks the view model to advance the mode and then announces and reports the new mode.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.auto.lite.adaption.framework.VOICE_RESULT
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.music.toCollectStateImage
import com.bytedance.auto.lite.player.ui.music.toPlayModeImage
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

class ImmerseMusicFragment : BaseAudioImmerseFragment() {

    override val pageName: String = "MusicImmerseFeeder"

    private fun registerPlayMode(ePlayModeSelf: EPlayMode) {
        // Any mode other than SINGLE and RANDOM maps to PLAY_MODE_LOOP, including LOOP itself.
        val playModeName = when (ePlayModeSelf) {
            EPlayMode.SINGLE -> "PLAY_MODE_SINGLE"
            EPlayMode.RANDOM -> "PLAY_MODE_RANDOM"
            else -> "PLAY_MODE_LOOP"
        }
        // The callback answers NO_RESPONSE when the requested mode is already active or when
        // setPlayMode refuses it, and SUCCESS otherwise. For example, the random command while
        // already in RANDOM returns NO_RESPONSE, and the short-circuiting || means setPlayMode is
        // never called.
        VoiceManager.registerVoiceActionWithCallback(playModeName) { _, iVoiceActionCallback ->
            iVoiceActionCallback?.callbackResult(
                if (vmAudioPlay.playMode.value == ePlayModeSelf
                    || !vmAudioPlay.setPlayMode(ePlayModeSelf)
                ) {
                    VOICE_RESULT.NO_RESPONSE
                } else VOICE_RESULT.SUCCESS
            )
        }
    }

    override fun observePlayerState() {
        super.observePlayerState()
        // The observer is bound to viewLifecycleOwner, so it stops with the view, before
        // onDestroyView clears _binding.
        vmAudioPlay.playMode.observe(viewLifecycleOwner) {
            CubeLogger.d("immerse_module", "playMode: $it")
            binding.immerseImgAudioLoopModeOrSpeed.toPlayModeImage(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Shows the favorite icon as uncollected before any data is rendered. The safe call skips
        // this when the layout has no such view.
        binding.immerseAudioFavoriteImg?.toCollectStateImage(isCollected = false, true)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super.onDestroyView lets the views be released while the
        // fragment instance itself lives on.
        _binding = null
    }

    override fun registerSemantic() {
        super.registerSemantic()
        registerPlayMode(EPlayMode.LOOP)
        registerPlayMode(EPlayMode.SINGLE)
        registerPlayMode(EPlayMode.RANDOM)
        // These handlers ignore the voice callback object and never call callbackResult on it.
        VoiceManager.registerVoiceActionWithCallback("LIKE") { _, _ ->
            doCollectAction(true)
        }
        VoiceManager.registerVoiceActionWithCallback("DISLIKE") { _, _ ->
            doCollectAction(false)
        }
    }

    override fun rendered(data: FeedItemModel) {
        super.rendered(data)
        // The listener is set again on every render and replaces the previous one.
        binding.immerseImgAudioLoopModeOrSpeed.setOnClickListener {
            // nextPlayMode reports whether the mode changed. Only then are the toast and the
            // music_play_mode_switch event produced. The !! requires playMode to hold a value
            // after a successful switch.
            if (vmAudioPlay.nextPlayMode()) {
                vmAudioPlay.playMode.value!!.let {
                    CubeLogger.d("immerse_module", "changed newMode: $it")
                    ToastUtils.show(
                        resources.getString(
                            R.string.uishell_loop_mode_switch_tips,
                            it.toName()
                        ), context
                    )
                    CubeAppLogger.report2("music_play_mode_switch") { jsonObject ->
                        val model = vmAudioPlay.selectedMedia.value
                        // audio_id comes from the currently selected media and is null when
                        // nothing is selected.
                        jsonObject.put("audio_id", model?.itemId)
                        jsonObject.put("play_mode", it.toString())
                    }
                }
            }
        }
    }

    override fun unregisterSemantic() {
        super.unregisterSemantic()
        VoiceManager.unregisterVoiceAction("PLAY_MODE_LOOP")
        VoiceManager.unregisterVoiceAction("PLAY_MODE_RANDOM")
        VoiceManager.unregisterVoiceAction("PLAY_MODE_SINGLE")
        VoiceManager.unregisterVoiceAction("LIKE")
        VoiceManager.unregisterVoiceAction("DISLIKE")
    }
}
