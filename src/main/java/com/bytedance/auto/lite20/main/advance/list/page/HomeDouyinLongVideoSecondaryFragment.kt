/*
 * Shows a secondary page with a title and a grid card of long-video categories for the tag passed
 * in the fragment arguments. Once the view is created it sets the title, then a coroutine on the
 * view lifecycle waits until the list container has a width. It derives a column count from that
 * width and adds the card to the container. The binding exists only between onCreateView and
 * onDestroyView, and containerWidth reads 0 outside that window. Arguments are read again on each
 * property access, and page reporting is tied to the fragment lifecycle in onCreate.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseFragment
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSecondaryDouyinBinding
import com.bytedance.auto.lite20.uishell.report.PageReportHelper
import com.bytedance.awemeopen.biz.carplay.card.base.FragmentStateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.LongVideoCategoryCard
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.LongVideoCategoryUIParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeDouyinLongVideoSecondaryFragment : HomeBaseFragment() {
    companion object {
        private const val TAG = "HomeDouyinLongVideoSecondaryFragment"
        private const val KEY_TAG_ID = "tag_id"
        private const val KEY_TITLE = "title"
        private const val KEY_SECTION_NAME = "section_name"
        private const val KEY_ENTER_FROM_PAGE = "enter_from_page"
    }

    private var _binding: HomeFragmentSecondaryDouyinBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    override val pageName: String = "MainSecondary"
    override val navCtrl: NavController by lazy {
        // Resolved on first use from the parent fragment, so this fragment must sit as a child of
        // a NavHostFragment.
        NavHostFragment.findNavController(requireParentFragment())
    }
    private val containerWidth: Int
        get() = _binding?.flDouyinListContainer?.width ?: 0
    private val tagId: String
        get() = arguments?.getString(KEY_TAG_ID)!!
    private val title: String
        get() = arguments?.getString(KEY_TITLE) ?: ""
    private val sectionName: String
        get() = arguments?.getString(KEY_SECTION_NAME) ?: ""
    private val enterFromPage: String
        get() = arguments?.getString(KEY_ENTER_FROM_PAGE) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG,
            "onCreate(), tagId: $tagId, title: $title, sectionName: $sectionName, enterFromPage: $enterFromPage")
        // Bound to the fragment lifecycle rather than the view lifecycle, so reporting spans the
        // whole fragment, not each view instance.
        PageReportHelper(pageName, arguments).bind(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentSecondaryDouyinBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later use of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
    }

    private fun initView() {
        binding.tvTitle.text = title
        // The view lifecycle scope cancels the wait loop and card creation if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            waitForMeasureComplete()
            initDouyinSdkCard()
        }
    }

    private fun initDouyinSdkCard() {
        val marginX = requireContext().resources.getDimensionPixelSize(
            R.dimen.home_list_item_divider_horizontal_card)
        val itemColumns = HomeUiConfig.getItemColumns(22, containerWidth)
        // Clamped to at least 1 so the division below never divides by zero.
        val column = itemColumns.coerceAtLeast(1)
        // Integer division keeps column times row at or below 100. For example, 3 columns give 33
        // rows and 99 cells, and 1 column gives 100 rows.
        val row = 100 / column
        // Logs the unclamped value, so a logged 0 still means one column was used.
        CubeLogger.d(TAG, "containerWidth: $containerWidth, column: $itemColumns")
        val context = binding.root.context
        // Wraps this fragment so the card follows the fragment's own state and lifecycle.
        val lifecycle = FragmentStateAndLifecycle(this@HomeDouyinLongVideoSecondaryFragment)
        val cardParams = LongVideoCategoryUIParams().apply {
            tagId = this@HomeDouyinLongVideoSecondaryFragment.tagId
            this.column = column
            this.row = row
            margins = marginX
            showTitle = false
        }
        val card = LongVideoCategoryCard.create(
            context,
            lifecycle,
            "douyin_long_video_2nd",
            cardParams
        )
        // The card fills the container whose width was used to pick the column count.
        binding.flDouyinListContainer.addView(card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Suspends until the list container has been laid out with a non-zero width.
    private suspend fun waitForMeasureComplete() {
        // There is no time limit: the loop ends only when the width turns positive or the scope is
        // cancelled, checking every 10 ms on the main thread.
        while (containerWidth <= 0) {
            delay(10)
        }
    }

    private fun observe() {

    }
}
