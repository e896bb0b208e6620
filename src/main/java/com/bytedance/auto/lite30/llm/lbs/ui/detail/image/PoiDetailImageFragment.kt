/*
 * Shows the selected POI's pictures in a vertical ViewPager2 when the POI has no video, and keeps
 * the page index in a fragment-scoped PoiDetailImageViewModel. The selected-POI observer submits
 * the picture list, sets the QR-code view model's POI and resets the index to 0. Page swipes write
 * the index back through vpCallback, and the index observer moves the pager, so the two stay in
 * step. A tap on a page's coupon button opens the QR-code layer. The pager's adapter and callback
 * are detached in onDestroyView before the binding is cleared.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.detail.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiDetailImageBinding
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi
import com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage
import com.bytedance.auto.lite30.llm.lbs.ui.qrcode.QrcodeViewModel
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel

class PoiDetailImageFragment : BaseFragment() {

    companion object {

        private const val TAG = "PoiDetailImageFragment"
    }

    private var _binding: LbsFragmentPoiDetailImageBinding? = null

    private val binding: LbsFragmentPoiDetailImageBinding
        get() = _binding!!

    private val vm: LbsViewModel by activityViewModels()
    internal val vmDetailImage: PoiDetailImageViewModel by viewModels()
    private val vmQrcode: QrcodeViewModel by activityViewModels()

    private val poiDetailImageAdapter: PoiDetailImageAdapter by lazy {
        PoiDetailImageAdapter(onItemClick)
    }

    private val onItemClick: ItemClick<PoiImage> by lazy {
        ItemClick { position, viewId, t ->
            CubeLogger.d(TAG, "onItemClick(), position: $position, poi: ${t.couponLabel}")
            // Only the coupon button id has an action; taps with any other view id are logged and
            // ignored.
            when (viewId) {
                R.id.btn_poi_coupon -> vmQrcode.toggleQrcodeLayerVisibility(true)
            }
        }
    }

    private fun initView() {
        binding.vpPoiDetailImage.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = poiDetailImageAdapter
            registerOnPageChangeCallback(vpCallback)
            // Keeps two pages on each side of the visible one laid out and bound.
            offscreenPageLimit = 2
        }
    }

    private fun initObserve() {
        vm.selectedPoiLiveData.observe(viewLifecycleOwner) {
            // A POI with video gives an empty list, so this pager shows nothing while the video
            // container is shown instead.
            val list = if (!it.hasVideo) {
                it.pics.toList()
            } else {
                emptyList()
            }
            poiDetailImageAdapter.submitList(list)
            // A POI with video is replaced by Poi.empty, so the QR-code view model gets no video
            // POI from this fragment.
            vmQrcode.poi = if (it.hasVideo) Poi.empty else it
            vmDetailImage.currentIndex = 0
        }

        vmDetailImage.index.observe(viewLifecycleOwner) {
            // Out-of-range values fall back to the first page: with 2 pictures, an index of 3 or
            // -1 becomes 0.
            val index = if (it !in 0..< poiDetailImageAdapter.currentList.size) 0 else it
            // No smooth scroll, so a reset or restored index jumps straight to the page.
            _binding?.vpPoiDetailImage?.setCurrentItem(index, false)
        }
    }

    /**
     * A single lazy instance, so the object registered in initView is the same one unregistered in
     * onDestroyView.
     */
    private val vpCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vmDetailImage.currentIndex = position
            }
        }
    }

    /////////////////////////////// override ///////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LbsFragmentPoiDetailImageBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        binding.vpPoiDetailImage.apply {
            // The adapter is a fragment property that outlives the view, so it is detached here to
            // drop the pager's reference to it.
            adapter = null
            unregisterOnPageChangeCallback(vpCallback)
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        // view
        initView()
        // observe
        initObserve()
    }


}
