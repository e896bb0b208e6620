/*
 * Xigua video page of the immersive feed: it inflates its layout, binds the player and item view
 * models to it and maps the layout's views to the properties ImmerseChildVideoFragment reads.
 * Unlike the motor tab, it supplies the collection, definition and speed text views and embeds no
 * child fragment.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.databinding.ImmerseChildVideoXiguaFragmentBinding
import com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout
import com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView

class ImmerseChildVideoXiguaFragment : ImmerseChildVideoFragment() {
    private var _binding: ImmerseChildVideoXiguaFragmentBinding? = null

    /**
     * Throws outside the span from onCreateView to onDestroyView, when _binding is null. The
     * overriding getters below read through it, so they must not be read then either.
     */
    private val binding get() = _binding!!

    override val immerseVideoRoot: ImmerseGestureConstraintLayout
        get() = binding.immerseVideoRoot

    override val renderView: VideoRenderView
        get() = binding.vrv

    override val immerseErrorLayout: PlayerErrorView
        get() = binding.immerseItemErrorLayout

    override val loadingStatusView: LoadingStatusView
        get() = binding.immerseChildPlayerLoading


    override val playControlImg: ImageView
        get() = binding.immerseVideoPlayerControl


    override val immerseBottomProgressBar: ProgressBar
        get() = binding.immerseVideoSeekBar


    override val seekBar: SeekBar
        get() = binding.sb

    override val currentPositionTx: TextView
        get() = binding.tvPosition
    override val durationTx: TextView
        get() = binding.tvDuration

    /**
     * These are nullable in the base contract, but this layout provides all three optional text
     * views.
     */
    override val immerseCollectView: TextView?
        get() = binding.immerseCollectionTx
    override val immerseDefinitionSetting: TextView?
        get() = binding.immerseDefinitionTx

    /**
     * This is the same view as immerseBottomProgressBar.
     */
    override val progressBar: ProgressBar
        get() = binding.immerseVideoSeekBar

    override val immerseSpeedSetting: TextView?
        get() = binding.immerseVideoSpeedTx

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImmerseChildVideoXiguaFragmentBinding.inflate(inflater, container, false).apply {
            this.lifecycleOwner = viewLifecycleOwner
            // The player view model is bound here so layout expressions can read it as soon as the
            // view exists. The item view model is bound later, in onViewCreated.
            this.player = vmPlayer
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d(TAG, "immerse onViewCreated $itemData")
        binding.vm = vmItem
    }

    companion object {
        private const val TAG = "ImmerseChildVideoTabFragment"
    }
}
