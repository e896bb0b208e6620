/*
 * Hosts the video search page. In onCreate it hands the deep link from the navigation args to the
 * search view model, and once the view exists it wires up the buttons and observers. Page status
 * switches between a content container and an other-state container. The retraction view model's
 * right-pane flag swaps icons, picks which personal-center button shows and drives a platform
 * layout operator. Both view models are activity-scoped, so their state is shared across the host
 * activity.
 */
package com.bytedance.auto.lite30.llm.video.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.ILayoutStateOperator
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.account.UserActivity
import com.bytedance.auto.lite30.llm.common.pagereport.PageReporter
import com.bytedance.auto.lite30.llm.databinding.VideoSearchFragmentPageCombinationBinding
import com.bytedance.auto.lite30.llm.video.ui.vm.VideoSearchViewModel

class VideoSearchPageFragment : BaseFragment() {

    companion object {
        private const val TAG = "VideoSearchPageFragment"
    }

    /**
     * Holds a value only between onCreateView and onDestroyView, and is cleared there so the
     * destroyed view tree is not retained.
     */
    private var _binding: VideoSearchFragmentPageCombinationBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    private val binding: VideoSearchFragmentPageCombinationBinding get() = _binding!!

    private val vm: VideoSearchViewModel by activityViewModels()
    private val vmRetract: VideoSearchRetractionViewModel by activityViewModels()
    private val navArgs: VideoSearchPageFragmentArgs by navArgs()

    /**
     * Looked up again on every access. It is null when the platform gives no layout manager or no
     * operator, and then the layout step in the observer is skipped.
     */
    private val layoutOperator: ILayoutStateOperator?
        get() = CubePlatformConfig.getLayoutOperateMgr()?.obtainOperator(
            "LLM_PAGE_RETRACTION"
        )

    /**
     * Maps the operator's keys to this page's small window (left), list container (right) and
     * margin dimension.
     */
    private val layoutOperateRes: Map<String, Int> = mapOf(
        "layout_id_child_left" to R.id.cv_video_search_page_combination_small_window,
        "layout_id_child_right" to R.id.fcv_video_search_page_combination_list,
        "dimen_id_original_margin" to R.dimen.pop_spacing_4
    )

    private val paramCardAttrStyle: String?
        get() = Uri.parse(navArgs.originalDeepLink)?.getQueryParameter("card_attr_style")

    /**
     * Computed once, and falls back to the literal "Null" when the parameter is missing or parsing
     * throws.
     */
    private val enterFromPage: String by lazy {
        try {
            Uri.parse(navArgs.originalDeepLink)
                .getQueryParameter("enter_from_page") ?: "Null"
        } catch (e: Throwable) {
            "Null"
        }
    }

    /**
     * Any failure to start the activity is logged, not propagated.
     */
    private fun enterPersonal() {
        try {
            with(Intent(requireActivity(), UserActivity::class.java)) {
                putExtra("card_attr_style", paramCardAttrStyle)
                startActivity(this)
            }

            CubeLogger.d(TAG, "enterPersonal() success")
        } catch (e: Throwable) {
            CubeLogger.e(TAG, "enterPersonal() error: $e")
        }
    }

    private fun initObserve() {
        // Any status other than SUCCESS hides the content and shows the other-state container.
        vm.pageStatus.observe(viewLifecycleOwner) {
            val visible = it is PageStatus.SUCCESS
            binding.clVideoSearchPageStateOther.visibility = if (visible) View.GONE else View.VISIBLE
            binding.clVideoSearchPageStateContent.visibility = if (visible) View.VISIBLE else View.GONE
        }

        vmRetract.isShowingRightLiveData().observe(viewLifecycleOwner) { isShowingRight ->
            binding.btnRetract.setImageResource(
                if (isShowingRight) R.drawable.common_ic_retract_1
                else R.drawable.common_ic_retract_2
            )
            binding.btnCloseStateContent.setImageResource(
                if (isShowingRight) R.drawable.src_btn_close_daynight
                else R.drawable.src_btn_close_fixed
            )
            // Exactly one of the two personal-center buttons is visible at a time.
            binding.btnEnterPersonalSmallWindow.isVisible = isShowingRight
            binding.btnEnterPersonalFullScreen.isVisible = !isShowingRight

            // State 0 when the right pane is shown, 1 when it is retracted
            layoutOperator?.operateLayoutByState(
                if (isShowingRight) 0
                else 1,
                binding.clVideoSearchPageStateContent,
                layoutOperateRes
            )
        }
    }

    private fun initView() {
        binding.btnCloseStateOther.setDebounceOnClickListener {
            requireActivity().finish()
        }

        binding.btnCloseStateContent.setDebounceOnClickListener {
            requireActivity().finish()
        }

        binding.btnEnterPersonalSmallWindow.setDebounceOnClickListener {
            enterPersonal()
        }

        binding.btnEnterPersonalFullScreen.setDebounceOnClickListener {
            enterPersonal()
        }

        // Only flips the flag, and the observer in initObserve applies the icon and layout
        // changes.
        binding.btnRetract.setDebounceOnClickListener {
            vmRetract.toggleShowRight()
        }

        // Read once here and not observed, so a later change to the enabled state leaves the
        // button as it is.
        binding.btnRetract.isVisible = vmRetract.isRetractionEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(PageReporter("SearchFeedPage", enterFromPage).lifecycleObserver)
        // Passes the link to the view model before any view exists, ahead of the observers that
        // attach in onViewCreated.
        vm.setLink(navArgs.originalDeepLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoSearchFragmentPageCombinationBinding
            .inflate(inflater, container, false)
            .apply {
                // Lets data-bound expressions in the layout follow the view lifecycle.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")

        initView()
        // Observers use viewLifecycleOwner, so they detach at onDestroyView and do not touch the
        // cleared binding.
        initObserve()
    }
}
