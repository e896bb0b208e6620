/*
 * Shows the news player in list mode by inflating the list-player binding and handing its close
 * button, data group, refresh list and pager to the base class through overridden getters. The
 * binding exists only between onCreateView and onDestroyView, so those getters must not be read
 * outside that window. The retract button records that the list is no longer showing and then
 * navigates to fullscreen mode, passing the current arguments along.
 */
package com.bytedance.auto.lite30.llm.news.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.common.retraction.record.RetractionRecordFactory
import com.bytedance.auto.lite30.llm.databinding.LlmNewsListPlayerFragmentBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewsPlayerFragment : BaseLLMNewsPlayFragment() {
  companion object {
    const val TAG = "NewsPlayerFragment"
  }

  private var _binding: LlmNewsListPlayerFragmentBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, when _binding is null.
   */
  private val binding: LlmNewsListPlayerFragmentBinding get() = _binding!!

  override fun isListMode() = true

  override val btnClose: ImageView get() = binding.btnClose

  override val gNewsPageCombinationData: Group get() = binding.gNewsPageCombinationData

  override val rlPlayList: SmartRefreshLayout get() = binding.rlPlayList

  override val vpPlayer: ViewPager2 get() = binding.vpPlayer

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding = LlmNewsListPlayerFragmentBinding.inflate(inflater, container, false)
    // Ties data-binding updates to the view's lifecycle rather than the fragment's, which can
    // outlive its views.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    CubeLogger.d(TAG, "onDestroyView()")
    // Releases the destroyed view tree so the fragment does not keep it alive.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.btnRetract.setDebounceOnClickListener {
      // Saved before navigating, so NewsStartFragment picks fullscreen mode the next time the flow
      // opens.
      RetractionRecordFactory.createRecord("news").isShowingList = false
      findNavController().safeNavigate(R.id.action_to_fullscreen_mode, arguments)
    }
  }
}
