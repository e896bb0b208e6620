/*
 * Keeps a drag view's position and drag state in a view model shared with the activity. On pause,
 * the view's latest left and top are saved to the view model. The observed pos writes them back
 * onto the view when the view is rebuilt. Each drag state reported by the callback is forwarded to
 * the view model. The callback is registered in onViewCreated and unregistered in onDestroyView,
 * before the binding is cleared.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarAirContainerBinding

class AudioBarContainerFragment : BaseFragment() {

    private var _binding: FragmentAudioBarAirContainerBinding? = null
    private val binding get() = _binding!!
    private val vmContainer: AudioBarContainerViewModel by activityViewModels()

    /**
     * Lazy gives one callback instance, so the one unregistered is the same one that was
     * registered.
     */
    private val dragCallback = lazy {
        IDragCallback { state ->
            vmContainer.updateAudioBarDragState(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAudioBarAirContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before _binding is set to null, because binding throws once it is null.
        binding.dvc.unregisterDragCallback(dragCallback.value)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        with(binding.dvc) {
            vmContainer.savePos(latestDragViewLeft, latestDragViewTop)
        }
    }

    private fun initView() {
        binding.dvc.registerDragCallback(dragCallback.value)
    }

    private fun initObserve() {
        // The first value can be the Int.MIN_VALUE pair, which is copied to the view as is.
        vmContainer.pos.observe(viewLifecycleOwner) {
            with(binding.dvc) {
                latestDragViewLeft = it.first
                latestDragViewTop = it.second
            }
        }
    }

    companion object {

        private const val TAG = "AudioBarContainerFragment"
    }
}
