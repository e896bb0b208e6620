/*
 * Routes an immersive-playback request to the right screen without showing anything of its own.
 * onAttach reads the navigation arguments and lets isVideoMedia, extras and mediaType pick one of
 * four actions. It then forwards the untouched argument bundle to that action. onResume removes
 * this fragment from the back stack whenever it is found to be the current destination, so coming
 * back to it leads on to the page below it.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio

class ImmerseStartFragment : BaseFragment() {
    /**
     * Built lazily from the fragment's arguments on first access.
     */
    private val args: ImmerseStartFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CubeLogger.d(TAG, "arguments $args argument: $arguments")
        // Example: mediaType "audio" with fromCategory "xigua_video" and hasTab true gives
        // action_to_immersetabfragment. mediaType "music" without "redirect" in extras gives
        // action_to_immerseSodaMusicFragment.
        val destId =
            if (isVideoMedia()) {
                if (args.hasTab) {
                    R.id.action_to_immersetabfragment
                } else {
                    R.id.action_to_immersenotabfragment
                }
            } else {
                // With "redirect", the choice follows whatever GlobalAudio is playing now and
                // ignores mediaType.
                if (args.extras == "redirect") {
                    val playMedia = GlobalAudio.obtainAudioPlay().playingMedia
                    if (playMedia.isMusicType()) {
                        R.id.action_to_immerseSodaMusicFragment
                    } else {
                        R.id.action_to_immerseAudioFeedFragment
                    }
                } else {
                    if (args.mediaType == "music") {
                        R.id.action_to_immerseSodaMusicFragment
                    } else {
                        R.id.action_to_immerseAudioFeedFragment
                    }
                }
            }
        findNavController().safeNavigate(destId, arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        findNavController().currentDestination.let {
            CubeLogger.d(TAG, "onResume current:$it")
            if (it?.id == R.id.immerse_immersestartfragment) {
                CubeLogger.d(TAG, "onResume exit dispatch page")
                findNavController().popBackStack()
            }
        }
    }

    /**
     * True if any one of the three checks matches. With the defaults (mediaType "audio", empty
     * fromCategory) the audio branch is taken.
     */
    private fun isVideoMedia() =
        args.mediaType == "video" ||
        args.fromCategory == "xigua_video" ||
                args.fromCategory == "motor_guide"

    companion object {
        const val TAG = "ImmerseStartFragment"
    }
}
