/*
 * Shows one tab of search results as a grid. Each instance is bound to the item type in its
 * arguments and shares the navigation graph's search view model with its sibling tabs. The shared
 * load state switches between a loading, empty or error view and the list, and turns load-more on
 * or off, while a span lookup sizes cells by item source. Clicks open DOUYIN items through an
 * ACTION_VIEW intent inside this app and other items through a deep link with JSON extras. The
 * layout manager state is saved into the view model's tab when the view is destroyed and applied
 * again when restoreListState emits the matching tab.
 */
package com.bytedance.auto.lite20.search.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.adapter.ResultAdapter
import com.bytedance.auto.lite20.search.data.ItemType
import com.bytedance.auto.lite20.search.data.ResultItem
import com.bytedance.auto.lite20.search.data.SearchIds
import com.bytedance.auto.lite20.search.data.Tab
import com.bytedance.auto.lite20.search.databinding.SearchResultListFragmentBinding
import com.bytedance.auto.lite20.search.vm.SearchEventReporterModel
import com.bytedance.auto.lite20.search.vm.SearchViewModel
import com.bytedance.auto.lite20.uishell.ui.QishuiGuideDialogFragment
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper
import com.bytedance.auto.lite20.uishell.util.hideSoftInputWindow
import org.json.JSONObject

class ResultListFragment : BaseFragment() {
  companion object {
    const val TAG = "SearchResultListFragment"
    const val ARGS_KEY = "type"
  }

  private var _binding: SearchResultListFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because _binding is null.
   */
  private val binding get() = _binding!!
  /**
   * True only between onResume and onPause, so handleItemClick drops clicks that arrive while the
   * tab is not in front.
   */
  private var visible = false
  /**
   * Scoped to the navigation_search_flow graph, so every result tab and the search screen see the
   * same keyword, results and load state.
   */
  private val viewModel: SearchViewModel by navGraphViewModels(R.id.navigation_search_flow)
  /**
   * Stays empty when the fragment is created without a "type" argument.
   */
  private var itemType = ""
  private val navController by lazy { findNavController() }
  /**
   * Read once on first use, which is the first span lookup for a DOUYIN or XIGUA cell, and kept
   * for the fragment's lifetime; falls back to 0 when there is no binding.
   */
  private val listWidth by lazy { _binding?.resultRecyclerView?.measuredWidth ?: 0 }

  // Douyin and Xigua items take a share of the row derived from the column count;
  // title and tab items take a fixed fraction of the row
  private val gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
      val type = adapter.getDataByPosition(position).source
      return when (type) {
        // getColCount turns the clamped column count into the number of spans each cell occupies.
        ItemType.DOUYIN.source, ItemType.XIGUA.source -> getColCount(adapter.getDataByPosition(position).source)
        else -> GridSpanHelper.SPAN_COUNT / resources.getInteger(
          if (type == "title") R.integer.search_item_title_span_count else {
            R.integer.search_item_tab_span_count
          }
        )
      }
    }
  }

  private val eventReport by lazy {
    // Obtained from the parent fragment's store, so sibling tabs report through one shared model;
    // this fragment must have a parent when it is first used.
    ViewModelProvider(requireParentFragment()).get(
      SearchEventReporterModel::class.java
    )
  }
  private val adapter: ResultAdapter by lazy {
    ResultAdapter(
      viewModel,
      this::handleItemClick,
      eventReport
    )
  }
  private val searchIds = SearchIds()

  private fun getCategoryName(type: String) = viewModel.getTab(type)?.tabName.orEmpty()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    arguments?.getString(ARGS_KEY)?.let { type ->
      itemType = type
      CubeLogger.d(TAG, "onCreateView, itemType: $itemType")
    }
    _binding = SearchResultListFragmentBinding.inflate(inflater, container, false)
    // Retry repeats the search for the current keyword and reports it again; the keyword must
    // already be set because of the non-null assertion.
    binding.lvResultLoading.setOnErrorRetryListener {
      viewModel.startSearch(false)
      eventReport.enterSearch(viewModel.keyword.value!!)
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Must run before _binding is cleared, because it reaches the RecyclerView through binding.
    saveListState(binding.resultRecyclerView)
    binding.resultRecyclerView.adapter = null
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    visible = false
    // The tab name comes from the view model; an item type with no tab reports an empty name.
    eventReport.exitTab(getCategoryName(itemType))
  }

  override fun onResume() {
    super.onResume()
    visible = true
    eventReport.enterTab(getCategoryName(itemType))
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.let {
      it.viewModel = viewModel
      it.type = itemType
      it.lifecycleOwner = viewLifecycleOwner
      it.resultRecyclerView.layoutManager = GridLayoutManager(
        requireContext(),
        GridSpanHelper.SPAN_COUNT, RecyclerView.VERTICAL, false
      ).also { grid -> grid.spanSizeLookup = gridSpanSizeLookup }
      it.resultRecyclerView.adapter = adapter
      it.refreshLayout.setOnLoadMoreListener { _ ->
        if (viewModel.loadState.value != 0) {
          viewModel.loadSearchResult(itemType, true)
        }
      }
    }
    // Load state 0 is loading; 2 to 5 are finished states, 4 shows the error view
    viewModel.loadState.observe(viewLifecycleOwner) { status ->
      when (status) {
        2, 3, 4, 5 -> {
          binding.lvResultLoading.hide()
          // An empty or missing result list shows the error view only for state 4 and the empty
          // view otherwise, with load-more off. A non-empty list makes visible again the list that
          // state 0 had hidden.
          if (viewModel.resultList.value.isNullOrEmpty()) {
            if (status != 4) {
              binding.lvResultLoading.showEmpty()
            } else {
              binding.lvResultLoading.showError()
            }
            binding.refreshLayout.setEnableLoadMore(false)
          } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.setEnableLoadMore(true)
          }
        }
        0 -> {
          // Entering the loading state closes the keyboard before the spinner replaces the list.
          hideSoftInputWindow(requireActivity())
          binding.lvResultLoading.showLoading()
          binding.refreshLayout.visibility = View.INVISIBLE
        }
        else -> {}
      }
    }
    // Every tab observes the same LiveData, so restoreListState filters by tab type.
    viewModel.restoreListState.observe(viewLifecycleOwner) { tab ->
      restoreListState(binding.resultRecyclerView, tab)
    }
  }

  /**
   * Only called for DOUYIN and XIGUA sources; each source reads its own standard width and column
   * bounds.
   */
  private fun getColCount(type: String): Int {
    var standardWidth = 0
    var maxColCount = 0
    var minColCount = 0
    if (type == ItemType.DOUYIN.source) {
      standardWidth = resources.getDimensionPixelSize(R.dimen.search_list_douyin_standard_width)
      maxColCount = resources.getInteger(R.integer.douyin_item_col_max_count)
      minColCount = resources.getInteger(R.integer.douyin_item_col_min_count)
    } else if (type == ItemType.XIGUA.source) {
      standardWidth = resources.getDimensionPixelSize(R.dimen.search_list_xigua_standard_width)
      maxColCount = resources.getInteger(R.integer.xigua_item_col_max_count)
      minColCount = resources.getInteger(R.integer.xigua_item_col_min_count)
    }

    val col = UiManager.viewItemAdapter.getItemColumns(standardWidth, listWidth)
    // The estimate is clamped into the min to max range. An estimate of 5 with bounds 2 and 4
    // gives 4 columns, so each cell takes a quarter of SPAN_COUNT; an estimate of 1 gives 2
    // columns.
    val colCount = Math.min(Math.max(col, minColCount), maxColCount)
    return GridSpanHelper.SPAN_COUNT / colCount
  }

  private fun handleItemClick(item: ResultItem) {
    // Clicks are acted on only while the navigation graph is on the search result destination and
    // this tab is resumed; otherwise they are dropped.
    if (navController.currentDestination?.id != R.id.search_result_fragment) {
      return
    }
    if (!visible) {
      return
    }
    // Only items from the clicked item's source are passed to searchIds together with the clicked
    // item; the result is used either as the DOUYIN schema or as the deep link's id list.
    val list = adapter.currentList.filter { it.source == item.source }
    CubeLogger.d(TAG, "handleItemClick, type: ${item.type}, schema: ${item.schema}，size:${list.size}")
    when (item.source) {
      ItemType.DOUYIN.source -> {
        // The extra true argument is passed to setIds only on this path.
        launchDouYin(requireActivity(), searchIds.setIds(list, item, true))
        eventReport.toDouyin(viewModel.keyword.value!!, item.id)
      }

      else -> {
        // An unavailable QISHUI item opens the guide dialog, carrying its id, type and source,
        // instead of being played.
        if (ItemType.QISHUI.source == item.source && item.unavailable) {
          QishuiGuideDialogFragment.deepLinkTo(navController, groupId = item.id, mediaType = item.type, source = item.source)
          return
        }
        CubeLogger.d(TAG, "playItem:${item.id},type:${item.type}")
        // The extras are built as nested JSON and handed to the deep link as a string.
        val params = JSONObject().apply {
          put(
            "scene_info",
            JSONObject().apply {
              put("search_key", viewModel.keyword.value)
              put("section_name", "NULL")
              put("enter_from_page", "SearchResultPage")
              put("action", "click_seach_result")
              put("tab_name", "NULL")
              put("card_id", "NULL")
            }
          )
          put(
            "soda_data_report",
            JSONObject().apply {
              put("scene_name", "search")
              put("sub_scene_name", "NULL")
              put("queue_type", "search_one_track")
              put("sub_queue_type", "search")
            }
          )
        }.toString()
        // The clicked item's id is passed separately as specialMediaId, alongside the id list.
        findNavController().deepLinkNavigateTo(
          DeepLinkDestination.SearchItems(
            searchIds.setIds(list, item),
            source = item.source,
            mediaType = item.type,
            extras = params,
            specialMediaId = item.id
          )
        )
      }
    }
  }

  private fun launchDouYin(context: Context, schema: String?) {
    // A null or empty schema does nothing.
    if (null == schema || schema.isEmpty()) {
      return
    }
    try {
      Intent(Intent.ACTION_VIEW, Uri.parse(schema)).also { intent ->
        intent.setPackage(context.packageName)
        Utils.startActivity(context, intent)
      }
    } catch (e: ActivityNotFoundException) {
      CubeNpth.reportCustomException(
        ExceptionPriority.p1,
        ExceptionBusinessType.Search,
        "launchDouYin",
        "search item schema error, schema: $schema",
        e
      )
      CubeLogger.e(TAG, "search item schema error, schema: $schema")
    }
  }

  private fun restoreListState(view: RecyclerView, tab: Tab) {
    view.layoutManager?.also { lm ->
      if (itemType != tab.type) {
        return@also
      }
      lm.onRestoreInstanceState(tab.state)
    }
  }

  private fun saveListState(view: RecyclerView) {
    // Nothing is saved when the view model has no tab for this item type or the RecyclerView has
    // no layout manager; the state is stored on the tab object itself.
    viewModel.getTab(itemType)?.also { tab ->
      view.layoutManager?.also { lm ->
        tab.state = lm.onSaveInstanceState()
      }
    }
  }
}
