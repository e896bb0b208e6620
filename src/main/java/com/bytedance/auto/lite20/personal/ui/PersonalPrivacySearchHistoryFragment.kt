/*
 * Lists the user's search history and lets them remove one entry by tapping it or clear all of it
 * after a confirmation dialog. The list lives in `PersonalPrivacySettingsViewModel`, which is
 * shared across the personal navigation flow. Data moves one way: `onViewCreated` builds the
 * views, starts observing `searchHistory`, then asks the view model to load. Every removal or
 * clear goes through the view model, and the view model's next emission redraws the list, the
 * empty state and the clear button.
 */
package com.bytedance.auto.lite20.personal.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ui.BaseViewHolder
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.adapter.PersonalBaseAdapter
import com.bytedance.auto.lite20.personal.adapter.viewholder.SearchHistoryViewHolder
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySearchHistoryFragmentBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySearchHistoryItemBinding
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel

class PersonalPrivacySearchHistoryFragment : BaseFragment() {

    private var _binding: PersonalPrivacySearchHistoryFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to the `navigation_personal_flow` graph, so every fragment in that flow shares one
     * view model instance and the same history data.
     */
    private val viewModel by navGraphViewModels<PersonalPrivacySettingsViewModel>(R.id.navigation_personal_flow)

    /**
     * Built once and kept across view recreations (see the `isInitialized` check in `initView`),
     * so it outlives any single RecyclerView.
     */
    private lateinit var adapter: ListAdapter<String, BaseViewHolder<String>>

    private fun initAdapter(): ListAdapter<String, BaseViewHolder<String>> {
        return object : PersonalBaseAdapter<String>(
            object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                    // History entries are plain strings, so identity and content are both value
                    // equality. Two equal strings count as the same item.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }
            }
        ) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<String> {
                return SearchHistoryViewHolder(
                    PersonalPrivacySearchHistoryItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    OnItemViewClickListener { _, position ->
                        onItemClick(position)
                    }
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        viewModel.searchHistory.observe(viewLifecycleOwner) { searchHistory ->
            adapter.submitList(ArrayList(searchHistory))
            // Only the empty case changes the status view here. When the list is empty, the clear
            // button is hidden on the next line.
            if (searchHistory.isEmpty()) {
                binding.loadingStatusView.showEmpty()
            }
            binding.btnClear.isVisible = searchHistory.isNotEmpty()
        }
    }

    private fun initView() {
        binding.includeTitle.apply {
            binding.includeTitle.tvTitle.setText(R.string.personal_privacy_settings_manage_search_history)
            binding.includeTitle.btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding.loadingStatusView.apply {
            setDefaultEmptyTip(R.string.personal_privacy_settings_search_history_empty)
            setDefaultEmptyIcon(R.drawable.base_bg_empty)
            setDefaultLoadingTipColor(context.getColor(R.color.color_text_5))
            setDefaultEmptyTipColor(context.getColor(R.color.color_text_5))
        }

        binding.rvSearchHistory.apply {
            layoutManager = LinearLayoutManager(context)
            // On the first view creation the adapter is built. When the view is recreated, for
            // example after returning from the back stack, the same adapter is attached to the new
            // RecyclerView.
            if (!this@PersonalPrivacySearchHistoryFragment::adapter.isInitialized) {
                this@PersonalPrivacySearchHistoryFragment.adapter = initAdapter()
            }
            adapter = this@PersonalPrivacySearchHistoryFragment.adapter
            // A new RecyclerView comes with each inflation, so one spacing decoration is added per
            // view instance.
            addItemDecoration(
                IntervalDecoration(
                    resources.getDimensionPixelSize(R.dimen.personal_privacy_search_history_item_padding),
                    0
                )
            )
        }

        binding.btnClear.setDebounceOnClickListener {
            showDialog()
        }
    }

    private fun onItemClick(position: Int) {
        // The position indexes `currentList`, the list last submitted. The removed string reaches
        // the screen only after the view model emits an updated list.
        viewModel.removeSearchHistory(adapter.currentList[position])
    }

    private fun showDialog() {
        DefaultDialog(requireActivity()).apply {
            setTitle(getString(R.string.personal_privacy_settings_search_history_alarm))
            setEnableRightBtn(true)
            // Clearing is bound to the dialog's left action. The right button is only enabled,
            // with no action set here.
            setLeftAction { viewModel.clearSearchHistory() }
        }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalPrivacySearchHistoryFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down stops the retained adapter from
        // keeping a reference to the destroyed RecyclerView.
        binding.rvSearchHistory.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        // The load is triggered after the observer is registered, so the first emitted history
        // reaches the list.
        viewModel.loadSearchHistory()
    }
}
