/*
 * Shows the floating car-model detail panel for one feed item, driven by the "itemId" and "source"
 * arguments. After the view exists, loadDataIfNeeded finds the navigation_immerse_flow back stack
 * entry. It then gets or creates an ImmerseItemViewModel scoped to that entry, binds it to the
 * layout and asks it to load the motor detail. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavGraphViewModels
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseChildMotorDetailFragmentBinding
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModelFactory
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class ImmerseChildMotorDetailFragment : BaseFragment() {

    private var _binding: ImmerseChildMotorDetailFragmentBinding? = null

    /**
     * Throws when _binding is null, so read it only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var vmItem: ImmerseItemViewModel? = null

    val vm: ImmerseViewModel by safeNavGraphViewModels(
        R.id.navigation_immerse_flow
    )

    /**
     * Does nothing when there is no itemId or the flow graph is not on the back stack, and
     * binding.vm then stays unset.
     */
    private fun loadDataIfNeeded() {
        val itemId = arguments?.getString("itemId")
        val source = arguments?.getString("source")
        CubeLogger.d(
            "ImmerseChildMotorDetailFragment",
            "loadDataIfNeeded itemId $itemId source: $source"
        )
        if (itemId != null) {
            // This check comes first because getBackStackEntry throws IllegalArgumentException for
            // a destination that is not on the back stack.
            val container =
                findNavController().backStack.findLast { it.destination.id == R.id.navigation_immerse_flow }
            if (container != null) {
                val navBackStackEntry = findNavController().getBackStackEntry(R.id.navigation_immerse_flow)
                // The key keeps one view model per item and source pair inside the graph entry, so
                // fragments asking with the same pair share it. For itemId "a1" and a null source
                // the key is "a1_null", while FeedItemModel gets the empty default as its source.
                vmItem = ViewModelProvider(
                    navBackStackEntry,
                    ImmerseItemViewModelFactory(
                        FeedItemModel(
                            itemId = itemId,
                            source = source ?: ""
                        )
                    )
                )["${itemId}_$source", ImmerseItemViewModel::class.java]

                binding.vm = vmItem
                //加载车型详情数据
                vmItem?.loadMotorDetail(itemId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImmerseChildMotorDetailFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        loadDataIfNeeded()
    }
}
