/*
 * Drives a page reported as SearchPoiPage. The page has a non-success state area and a content
 * area, and it switches between them from the shared LbsViewModel's page status.
 * LbsRetractionViewModel holds whether the right side is shown, which sets the button icons, picks
 * which personal-entry button is visible and drives a platform layout operator. onCreate hands the
 * deep link to the view model and attaches page reporting, onViewCreated wires clicks and then
 * observers, and onDestroyView drops the binding. Both view models are activity-scoped, so their
 * state outlives this fragment's view.
 */
package com.bytedance.auto.lite30.llm.lbs.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.ILayoutStateOperator
import com.bytedance.auto.lite30.llm.account.UserActivity
import com.bytedance.auto.lite30.llm.common.pagereport.PageReporter
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPageCombinationBinding
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel
import com.bytedance.auto.lite30.llm.R

class LbsPageFragment : BaseFragment() {

    companion object {
        private const val TAG = "LbsPageCombinationFragment"
    }

    private var _binding: LbsFragmentPageCombinationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val vm: LbsViewModel by activityViewModels()
    private val vmRetract: LbsRetractionViewModel by activityViewModels()
    private val navArgs: LbsPageFragmentArgs by navArgs()

    /**
     * The getter looks the operator up on every access and yields null when no manager exists, in
     * which case layout changes are skipped.
     */
    private val layoutOperator: ILayoutStateOperator?
        get() = CubePlatformConfig.getLayoutOperateMgr()?.obtainOperator("LLM_PAGE_RETRACTION")

    /**
     * Passed unchanged to operateLayoutByState on each retraction change; the keys are read by the
     * operator.
     */
    private val layoutOperateRes = mapOf(
        "layout_id_child_left" to R.id.cv_lbs_page_combination_small_window,
        "layout_id_child_right" to R.id.fcv_lbs_page_combination_poi_list,
        "dimen_id_original_margin" to R.dimen.pop_spacing_4
    )

    /**
     * Parsed once, on first use in onCreate; a missing parameter or any parse exception gives
     * "Null", so a deep link without enter_from_page reports "Null".
     */
    private val enterFromPage by lazy {
        runCatching {
            Uri.parse(navArgs.originalDeepLink).getQueryParameter("enter_from_page") ?: "Null"
        }.getOrDefault("Null")
    }

    /**
     * runCatching turns a detached fragment or a failed startActivity into a logged error instead
     * of a crash.
     */
    private fun enterPersonal() {
        runCatching {
            val intent = Intent(requireActivity(), UserActivity::class.java)
            intent.putExtra(
                "card_attr_style",
                getParamCardAttrStyle()
            )

            startActivity(intent)
            CubeLogger.d(TAG, "enterPersonal() success")
        }.onFailure {
            CubeLogger.e(TAG, "enterPersonal() error: $it")
        }
    }

    // 导流 - 个人中心
    private fun getParamCardAttrStyle(): String? {
        // Called only inside enterPersonal's runCatching, so a throw here is logged there; an
        // absent parameter returns null.
        val uri = Uri.parse(navArgs.originalDeepLink)
        return uri?.getQueryParameter("card_attr_style")
    }


    private fun initObserve() {
        // Every status other than SUCCESS shows the other-state area, so exactly one of the two
        // areas is visible.
        vm.pageStatus.observe(viewLifecycleOwner) { status ->
            CubeLogger.d(TAG, "pageStatus update: $status")
            val isDataSuccess = status is PageStatus.SUCCESS
            binding.clLbsPageStateOther.apply {
                visibility = if (isDataSuccess) View.GONE else View.VISIBLE
            }
            binding.clLbsPageStateContent.apply {
                visibility = if (isDataSuccess) View.VISIBLE else View.GONE
            }
        }

        // Shown right maps to layout state 0 and hidden right maps to 1; only one personal-entry
        // button is visible in each case.
        vmRetract.isShowingRightLiveData().observe(viewLifecycleOwner) { isShowingRight ->
            binding.btnRetract.setImageResource(if (isShowingRight) R.drawable.common_ic_retract_1 else R.drawable.common_ic_retract_2)
            binding.btnCloseStateContent.setImageResource(if (isShowingRight) R.drawable.src_btn_close_daynight else R.drawable.src_btn_close_fixed)

            binding.btnEnterPersonalSmallWindow.visibility = if (isShowingRight) View.VISIBLE else View.GONE
            binding.btnEnterPersonalFullScreen.visibility = if (isShowingRight) View.GONE else View.VISIBLE

            // Reads the getter once per emission, so the null check and the call use the same
            // operator.
            val layoutOperator = layoutOperator
            layoutOperator?.operateLayoutByState(
                if (isShowingRight) 0 else 1,
                binding.clLbsPageStateContent,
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
        // 导流
        binding.btnEnterPersonalFullScreen.setDebounceOnClickListener {
            enterPersonal()
        }
        binding.btnEnterPersonalSmallWindow.setDebounceOnClickListener {
            enterPersonal()
        }

        // Only flips the view-model state; the observer in initObserve applies the icons and
        // layout.
        binding.btnRetract.setDebounceOnClickListener {
            vmRetract.toggleShowRight()
        }

        // 未启用收起功能时隐藏收起按钮
        val isVisible = vmRetract.isRetractionEnabled()
        // Read once at view creation and not observed, so a later change needs a new view.
        binding.btnRetract.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG, "onCreate(), nagArgs: $navArgs")

        val pageReporter = PageReporter(
            pageName = "SearchPoiPage",
            enterFromPage = enterFromPage
        )
        // Tied to the fragment lifecycle rather than the view lifecycle, so reporting spans view
        // recreation.
        lifecycle.addObserver(pageReporter.lifecycleObserver)

        // Runs before any view exists, so observers see the status this link produces.
        vm.setLink(navArgs.originalDeepLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LbsFragmentPageCombinationBinding.inflate(inflater, container, false)
        // Lets data-binding expressions follow the view lifecycle and stop after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // Releases the destroyed view hierarchy; binding access after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        initView()
        // Observers use viewLifecycleOwner, so they are removed with the view and registered again
        // for each new view.
        initObserve()
    }
}
