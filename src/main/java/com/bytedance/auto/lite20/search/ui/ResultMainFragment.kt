package com.bytedance.auto.lite20.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ext.exeProxy
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.data.SearchConstant
import com.bytedance.auto.lite20.search.databinding.SearchResultMainFragmentBinding
import com.bytedance.auto.lite20.search.databinding.SearchTabItemBinding
import com.bytedance.auto.lite20.search.vm.SearchEventReporterFactory
import com.bytedance.auto.lite20.search.vm.SearchEventReporterModel
import com.bytedance.auto.lite20.search.vm.SearchViewModel
import com.bytedance.auto.lite20.uishell.util.hideSoftInputWindow
import com.bytedance.auto.lite20.uishell.util.hideSoftInputWindowOnClickOutside
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The search results: the search bar on top and one ResultListFragment per result tab
 * (SearchConstant.resultTabs) in a pager. Selecting a tab switches the view model's current type,
 * which loads that tab's results for the keyword; searching again from the bar reloads the
 * current tab without leaving the page.
 */
class ResultMainFragment : BaseFragment() {
    companion object {
        const val TAG = "SearchResultMainFragment"
    }

    override val lifeEventTag = "SearchResultMainFragment"

    private var _binding: SearchResultMainFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the home page and the result tabs through the navigation_search_flow graph, so
     * the keyword typed on the home page is the one searched here.
     */
    private val viewModel: SearchViewModel by navGraphViewModels(R.id.navigation_search_flow)

    /**
     * Created here with its factory; the tabs look the same instance up through their parent
     * fragment, so this must exist before they are created.
     */
    private lateinit var eventReport: SearchEventReporterModel

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            CubeLogger.d(TAG, "onPageSelected: $position")
            viewModel.switchTab(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventReport = ViewModelProvider(
            this,
            SearchEventReporterFactory("SearchResultPage", "SearchPage")
        ).get(SearchEventReporterModel::class.java)
        eventReport.createPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchResultMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.titleLayout.viewModel = viewModel
        binding.titleLayout.lifecycleOwner = viewLifecycleOwner

        binding.titleLayout.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        initInputText()
        initTabs()
    }

    private fun initInputText() {
        hideSoftInputWindowOnClickOutside(binding.root, requireActivity())
        binding.titleLayout.inputEditText.run {
            exeProxy(requireContext())
            // Searching from the result page reloads the current tab in place.
            setOnEditorActionListener { _, _, _ ->
                viewModel.startSearch(false)
                eventReport.enterSearch(text.toString())
                true
            }
        }
        // Taps within 1200 ms of the last one are ignored, as on the home page.
        binding.titleLayout.searchBtn.setDebounceOnClickListener(1200) {
            viewModel.startSearch(false)
            val editText = binding.titleLayout.inputEditText
            var text = editText.text?.toString()
            // With empty input the hint is reported instead, and an empty string if both are
            // missing.
            if (text.isNullOrEmpty()) {
                text = editText.hint?.toString()
            }
            eventReport.enterSearch(text ?: "")
        }
    }

    private fun initTabs() {
        val tabs = SearchConstant.resultTabs
        binding.resultViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = ResultListFragment().apply {
                arguments = bundleOf(ResultListFragment.ARGS_KEY to tabs[position].type)
            }
        }
        binding.resultViewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.resultTabLayout, binding.resultViewPager) { tab, position ->
            val item = SearchTabItemBinding.inflate(layoutInflater, binding.resultTabLayout, false)
            item.item = tabs[position]
            item.executePendingBindings()
            tab.customView = item.root
            tab.contentDescription = tabs[position].tabName
        }.attach()
        // The selected tab survives the view being re-created, e.g. after returning from a player.
        binding.resultViewPager.setCurrentItem(viewModel.tabSelected, false)
        binding.resultViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The first page does not report a selection when it is already current, so the load is
        // started here for it.
        viewModel.switchTab(binding.resultViewPager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        eventReport.enterPage()
    }

    override fun onPause() {
        super.onPause()
        eventReport.exitPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftInputWindow(requireActivity())
        binding.resultViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.resultViewPager.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the result page drops requests that are still running.
        viewModel.clearRequest()
    }
}
