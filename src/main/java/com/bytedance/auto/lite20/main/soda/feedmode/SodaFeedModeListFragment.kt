/*
 * Shows the feed modes in a grid inside a slide-up dialog anchored bottom-start and 80% of screen
 * height. The list comes from an activity-scoped view model observed once the view exists. Each
 * item asks the view model whether its plid is the selected mode. Showing an item reports
 * exposure; tapping its root view selects the mode, reports the click, redraws every item and
 * closes the dialog. Other code opens it through its deep-link URI.
 */
package com.bytedance.auto.lite20.main.soda.feedmode

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.common.CommonGridDecoration
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaFeedModeListBinding
import com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeAdapter
import com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem
import com.bytedance.auto.lite20.uishell.ui.BaseSlideDialogFragment
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper

/**
 * 切换流形式的弹窗
 */
class SodaFeedModeListFragment : BaseSlideDialogFragment() {

    companion object {
        private const val TAG = "SodaFeedModeListFragment"

        /**
         * Resolves the dialog by URI through the navigation graph, so callers need no reference to
         * this class; navigate throws if no destination matches the URI.
         */
        fun deepLinkTo(navController: NavController) {
            navController.navigate(
                NavDeepLinkRequest.Builder
                    .fromUri(
                        Uri.parse("byted://link/soda_feed_mode_list_dialog")
                    )
                    .build()
            )
        }
    }

    /**
     * Set in onCreateView and read through binding, which throws if used before then.
     */
    private var _binding: HomeFragmentSodaFeedModeListBinding? = null

    override val windowWidth: Int by lazy { ViewGroup.LayoutParams.MATCH_PARENT }

    /**
     * Computed once on first read, e.g. a 2000 px tall screen gives a 1600 px dialog.
     */
    override val windowHeight: Int by lazy {
        (Utils.getScreenHeight(requireContext()) * 0.8F).toInt()
    }

    override val anim: Int by lazy {
        R.style.home_soda_feed_mode_list_popup_window
    }

    override val gravityFlag: Int by lazy {
        Gravity.START or Gravity.BOTTOM
    }

    // 使用 Activity 作用域::获取是同一个 ViewModel 实例
    private val vm by activityViewModels<SodaFeedModeViewModel>()

    // 列表布局管理，参与每个 item 的布局方式
    private val listLayoutMgr: RecyclerView.LayoutManager by lazy {
        // The adapter's span lookup decides how many of the GridSpanHelper columns each item
        // takes.
        GridLayoutManager(requireContext(), GridSpanHelper.SPAN_COUNT, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = modeAdapter.gridSpanSizeLookup
        }
    }

    // 主角，负责把数据展示出来
    private val modeAdapter: SodaFeedModeAdapter by lazy {
        SodaFeedModeAdapter(
            context = requireContext(),
            onItemShow = onItemShow,
            onItemClick = onItemClick,
            checkSelected = { plid ->
                vm.selectedMode?.plid == plid
            }
        )
    }

    // mode 的 曝光 回调
    private val onItemShow: ItemShow<SodaFeedModeItem> by lazy {
        ItemShow { _, item ->
            vm.handleModeItemShow(item.plid)
        }
    }

    // mode 的 点击 回调
    private val onItemClick by lazy {
        ItemClick { pos, viewId, item: SodaFeedModeItem ->
            CubeLogger.d(TAG, "onItemClick(), pos: $pos, mode: ${item.title}, plid: ${item.plid}")
            if (viewId == R.id.v_root) {
                vm.selectFeedModeById(plid = item.plid)
                vm.reportModeItemClick(item.plid)
                // Selection lives in the view model, not in the items, so a full refresh is needed
                // for every item to re-run checkSelected. With itemAnimator null, the change
                // shows without animation.
                modeAdapter.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    private val binding get() = _binding!!

    private fun initObserve() {
        // Tied to the view lifecycle, so the observer goes away with the view and is registered
        // again if the view is recreated.
        vm.feedModeListLiveData.observe(viewLifecycleOwner) { listData ->
            modeAdapter.submitList(listData)
        }
    }

    private fun initView() {
        val modeListItemDecor =
            requireContext().resources.getDimensionPixelSize(R.dimen.spacing_4).let {
                CommonGridDecoration(horizontalSpacing = it, verticalSpacing = it)
            }

        binding.rvSodaFeedModeList.apply {
            adapter = modeAdapter
            layoutManager = listLayoutMgr
            itemAnimator = null
            // Tells the list that content changes never alter its own size, so it can skip
            // relayout of itself.
            setHasFixedSize(true)
            addItemDecoration(modeListItemDecor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HomeFragmentSodaFeedModeListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }
}
