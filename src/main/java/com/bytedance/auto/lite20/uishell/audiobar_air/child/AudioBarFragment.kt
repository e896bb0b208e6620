/*
 * Shows the mini audio bar by inflating a data-bound layout and binding the activity-scoped audio
 * view model to it. Both close buttons close the bar, and a tap anywhere else opens the detail
 * page. Drag-state changes from the shared container view model become a UiState on the binding,
 * and play-state changes drive the cover spin. The binding and the animator exist only between
 * onCreateView and onDestroyView.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.audiobar_air.container.AudioBarContainerViewModel
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarAirBinding

class AudioBarFragment : BaseFragment() {

    companion object {
        const val TAG = "AudioBarFragment"
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentAudioBarAirBinding
        get() = _binding!!
    private var _binding: FragmentAudioBarAirBinding? = null

    private val vm: AudioBarViewModel by activityViewModels()
    private val vmDragContainer: AudioBarContainerViewModel by activityViewModels()

    /**
     * One helper serves this fragment across view recreations: release clears its animator and the
     * next initView builds a fresh one.
     */
    private val animHelper by lazy { AudioBarAnimHelper() }

    private fun enterAudioDetail() {
        val schema = vm.schemaDetailPage
        CubeLogger.d(TAG, "enterAudioDetail, schema: $schema")
        startActivity(schema)

        CubeAppLogger.report2("minibar_action") {
            it.put("action_type", "enter_detail")
        }
    }

    private fun initObserve() {
        vmDragContainer.dragStateLiveData.observe(viewLifecycleOwner) {
            // Each drag state replaces the whole UI state, so the background and the close buttons
            // switch together.
            binding.uiState = it.generateAudioBarUiState(requireContext())
        }
        vm.isPlaying().observe(viewLifecycleOwner) {
            animHelper.onPlayStateChange(it)
        }
    }

    private fun initView() {
        // 关闭音频条
        binding.btnCloseLeft.setDebounceOnClickListener {
            vm.closeAudioBar()
        }
        binding.btnCloseRight.setDebounceOnClickListener {
            vm.closeAudioBar()
        }
        // 点击整个条，弹出详情页
        binding.clAudioBarRoot.setDebounceOnClickListener {
            enterAudioDetail()
        }
        animHelper.init(binding.cvCover)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAudioBarAirBinding.inflate(inflater, container, false)
        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels before the binding is dropped, so the animator no longer keeps spinning the old
        // cover view.
        animHelper.release()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }
}
