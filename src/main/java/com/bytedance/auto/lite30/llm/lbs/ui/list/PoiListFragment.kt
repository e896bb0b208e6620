/*
 * Displays a vertical list of POIs from an activity-scoped LbsViewModel and sends row events back
 * to it. Each list emission goes to the adapter with an empty entry appended. Each selection
 * emission is clamped and stored in an observable property that redraws the affected rows.
 * Observers are tied to the view lifecycle, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiListBinding
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel
import kotlin.properties.Delegates

internal class PoiListFragment : BaseFragment() {

    companion object {
        private const val TAG = "PoiListFragment"
    }

    private var _binding: LbsFragmentPoiListBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val vm: LbsViewModel by activityViewModels()

    private val onItemShow: ItemShow<Poi> by lazy {
        ItemShow { position, data ->
            vm.onPoiShow(data, position)
        }
    }

    private val onItemClick: ItemClick<Poi> by lazy {
        ItemClick { position, viewId, data ->
            CubeLogger.d(TAG, "onItemClick(), position: $position, data: ${data.name}")
            when (viewId) {
                R.id.cl_poi_list_item_root -> {
                    vm.selectByIndex(position)
                    vm.onPoiClick(data, position)
                }
                R.id.btn_poi_list_item_navigate -> {
                    vm.onNavigateTo(data)
                    // Hands navigation to the view model, then closes the host activity.
                    requireActivity().finish()
                }
            }
        }
    }

    internal val poiListAdapter: PoiListAdapter by lazy {
        // The lambda reads vm.selectedIndex each time it is called, so the adapter sees the
        // current selection rather than a captured value.
        PoiListAdapter(onItemShow, onItemClick) { vm.selectedIndex }
    }

    // Refreshes both the previously and the newly selected rows
    private var selectedIndex: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        poiListAdapter.notifyItemChanged(oldValue)
        poiListAdapter.notifyItemChanged(newValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LbsFragmentPoiListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // The adapter is a fragment property that outlives the view, so it is detached before the
        // binding is cleared.
        binding.rvPoiList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        initView()
        initObserve()
    }

    private fun initObserve() {
        // An empty item is always appended after the real entries
        vm.poiListLiveData.observe(viewLifecycleOwner) {
            poiListAdapter.submitList(it + Poi.empty)
        }

        vm.selectedIndexLiveData.observe(viewLifecycleOwner) {
            // Clamps to the last index of the list including the empty entry: with 3 POIs the list
            // has 4 items, so 7 becomes 3; before any list is submitted lastIndex is -1, so every
            // value becomes -1.
            selectedIndex = it.coerceAtMost(poiListAdapter.currentList.lastIndex)
        }
    }

    private fun initView() {
        binding.rvPoiList.apply {
            // With no item animator, notifyItemChanged redraws the selection without a change
            // animation.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = poiListAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }
}
