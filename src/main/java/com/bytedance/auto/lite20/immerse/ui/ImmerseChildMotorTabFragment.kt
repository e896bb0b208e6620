/*
 * Motor tab page of the immersive feed: it inflates its own layout, gives it the player view model
 * and exposes the layout's views through the overrides ImmerseChildVideoFragment expects. While
 * the view is being built it may embed an ImmerseChildMotorDetailFragment in a placeholder,
 * passing the current item's itemId and source as arguments. This layout has no collect,
 * definition or speed controls, so those properties are null.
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
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseChildMotorTabFragmentBinding
import com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout
import com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView

class ImmerseChildMotorTabFragment : ImmerseChildVideoFragment() {

    private var _binding: ImmerseChildMotorTabFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Skips the embed when the inflated layout has no placeholder view, so layouts without one can
     * still use this fragment. It also skips when UiManager.screenLayout is 3.
     */
    private fun inflateFloatMotorDetail() {
        //ImmerseChildMotorDetailFragment 悬浮的车型详情
        if (binding.root.findViewById<View>(R.id.immerse_child_motor_detail_placeholder) == null) {
            return
        }

        //该屏幕布局下不显示悬浮的车型详情
        if (UiManager.screenLayout == 3) {
            return
        }

        // replace leaves at most one fragment in the placeholder. commit is asynchronous, so the
        // child is added when the transaction runs, not when this call returns.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.immerse_child_motor_detail_placeholder,
                ImmerseChildMotorDetailFragment().apply {
                    arguments = Bundle(2).apply {
                        putString("itemId", itemData.itemId)
                        putString("source", itemData.source)
                    }
                }
            )
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ImmerseChildMotorTabFragmentBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                // vmPlayer comes from the base class and fills the layout's player variable.
                this.player = vmPlayer
            }
        // Called only after _binding is set, because it reads binding.root.
        inflateFloatMotorDetail()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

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
     * These stay null because this layout has no collect, definition or speed controls.
     */
    override val immerseCollectView: TextView? = null
    override val immerseDefinitionSetting: TextView? = null

    /**
     * This is the same view as immerseBottomProgressBar, so the base class reaches one bar through
     * both properties.
     */
    override val progressBar: ProgressBar
        get() = binding.immerseVideoSeekBar

    override val immerseSpeedSetting: TextView? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d(TAG, "immerse onViewCreated $itemData")
        // Binds the base class's vmItem to the layout after the base setup in super.onViewCreated
        // has run.
        binding.vm = vmItem
    }

    companion object {
        private const val TAG = "ImmerseChildMotorTabFragment"
    }
}
