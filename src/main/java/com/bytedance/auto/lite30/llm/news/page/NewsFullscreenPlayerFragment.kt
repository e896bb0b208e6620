/*
 * Full-screen variant of the news player. It gives the base class the pager, close button,
 * playlist refresh layout and data group from its own binding, and it reports that it is not in
 * list mode. These views exist only between onCreateView and onDestroyView, and the getters throw
 * outside that window. The retract button marks the news retraction record as showing the list and
 * then navigates to list mode, passing on this fragment's arguments.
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
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.common.retraction.record.RetractionRecordFactory
import com.bytedance.auto.lite30.llm.databinding.LlmNewsFullscreenPlayerFragmentBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewsFullscreenPlayerFragment : BaseLLMNewsPlayFragment() {
    private var _binding: LlmNewsFullscreenPlayerFragmentBinding? = null
    private val binding: LlmNewsFullscreenPlayerFragmentBinding
        get() = _binding!!

    /**
     * The base class reaches these views only through the getters, so it must not read them after
     * onDestroyView.
     */
    override val vpPlayer: ViewPager2
        get() = binding.vpPlayer

    override val btnClose: ImageView
        get() = binding.btnClose

    override val rlPlayList: SmartRefreshLayout
        get() = binding.rlPlayList

    override val gNewsPageCombinationData: Group
        get() = binding.gNewsPageCombinationData

    /**
     * Always false here; this tells the base class the player is in full-screen mode.
     */
    override fun isListMode(): Boolean {
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LlmNewsFullscreenPlayerFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRetract.setDebounceOnClickListener {
            // The record flag is set before navigation starts, and the current arguments are
            // passed to the list-mode destination unchanged.
            RetractionRecordFactory.createRecord("news").isShowingList = true
            findNavController().safeNavigate(R.id.action_to_list_mode, arguments)
        }
    }
}
