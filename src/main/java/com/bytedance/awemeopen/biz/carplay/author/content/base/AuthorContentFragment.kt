/*
 * Shows an author's content as a paged grid, with subclasses supplying the status views, the item
 * click handling and the reaction to the parent's content-ready signal. The view model's
 * contentDataState drives both the page status callbacks and the adapter's list and footer. A
 * scroll listener asks for more data near the end of the list, but only once a layout manager
 * exists. The column count comes either from a fixed resource or from the first measured layout
 * through a one-shot global layout listener. A digg listener lives from onCreate to onDestroy and
 * rebinds the item whose aid changed.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.AuthorFragment
import com.bytedance.awemeopen.biz.carplay.author.AuthorFragmentVerticalScreenPresenter
import com.bytedance.awemeopen.biz.carplay.author.AuthorViewModel
import com.bytedance.awemeopen.biz.carplay.author.content.item.AuthorItemAdapter
import com.bytedance.awemeopen.biz.carplay.author.content.item.AuthorItemClickListener
import com.bytedance.awemeopen.biz.carplay.author.content.item.AuthorItemRetryListener
import com.bytedance.awemeopen.biz.carplay.base.adapter.GridItemDecoration
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.kts.waitForMeasured
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.UiConfig
import com.bytedance.awemeopen.biz.carplay.base.view.scroll.ScrollOffsetUtils
import com.bytedance.awemeopen.biz.carplay.base.view.scroll.ScrollableHelper
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener
import com.bytedance.awemeopen.infra.util.NetworkUtils

abstract class AuthorContentFragment : BaseFragment(),
  ScrollableHelper.ScrollableContainer {

  /**
   * Null until a layout manager is built; the paging check returns early while it is null, so with
   * dynamic columns no load-more runs before the first measured layout.
   */
  private var layoutManager: GridLayoutManager? = null
  /**
   * Kept so onDestroyView can detach it if the view never reached a non-zero size.
   */
  private var globalListener: OnGlobalLayoutListener? = null

  override val minScrollHeightForStatusView get() = ScrollOffsetUtils.getScrollOffset(this)
  override val scrollableView: View
    get() = gridRecyclerView

  protected lateinit var gridRecyclerView: RecyclerView

  abstract val viewModel: AuthorContentViewModel

  override fun getViewModel(): ViewModel? = viewModel
  private lateinit var itemAdapter: AuthorItemAdapter

  /**
   * Null unless the parent fragment is an AuthorFragment; updateStatusViewBottomMargin then does
   * nothing.
   */
  private val verticalScreenPresenter: AuthorFragmentVerticalScreenPresenter?
    get() {
      val parent = parentFragment
      return if (parent is AuthorFragment) {
        parent.verticalScreenPresenter
      } else {
        null
      }
    }

  /**
   * initView must run before initViewModel, because the observer set up there uses itemAdapter,
   * which initRecycleView assigns.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView(view)
    initViewModel()
  }

  /**
   * The digg listener is tied to the fragment's lifetime rather than the view's, so it is removed
   * in onDestroy, not onDestroyView.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AoServiceManager.get(ICarDiggService::class.java).addDiggStatusListener(diggStatusListener)
  }

  override fun onDestroy() {
    super.onDestroy()
    AoServiceManager.get(ICarDiggService::class.java).removeDiggStatusListener(diggStatusListener)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The listener may not have run yet, so it is removed here before the reference is dropped.
    globalListener?.let { gridRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    globalListener = null
  }

  override fun handleArguments(arguments: Bundle?) {
    // The open id is copied only into a new view model state; a retained model keeps its id, and a
    // missing argument or bundle gives an empty string.
    if (viewModel.isNewState) {
      viewModel.dataModel.openId = arguments?.getString(KEY_OPEN_ID, "") ?: ""
    }
  }

  protected open fun loadDatas() {
    // 初始加载
    viewModel.loadDatas(requireContext())
  }

  protected open fun loadMoreDatas() {
    // 滚动加载
    viewModel.loadMoreDatas(requireContext())
  }

  private fun initView(root: View) {
    initRecycleView(root)
    initStatusView(root)
  }

  protected abstract fun initStatusView(root: View)

  private fun initViewModel() {
    // Each emission sets the page state and the footer state independently; SUCCESS hands the
    // adapter a new ArrayList instead of the view model's own list.
    viewModel.contentDataState.observe(viewLifecycleOwner) { listState ->
      when (listState.state) {
        AuthorListState.State.LOADING -> {
          showLoading()
        }

        AuthorListState.State.EMPTY -> {
          showEmpty()
        }

        AuthorListState.State.SUCCESS -> {
          showContent()
          itemAdapter.submitList(ArrayList(listState.data))
        }

        AuthorListState.State.ERROR -> {
          showError()
        }

        AuthorListState.State.FOND_INVISIBLE -> {
          // Passed to showOther, which ignores it unless a subclass overrides it.
          showOther(AuthorListState.State.FOND_INVISIBLE)
        }

        else -> {}
      }
      when (listState.loadMoreState) {
        AuthorListState.LoadMoreState.LOADING -> {
          itemAdapter.showLoadMoreLoading()
        }

        AuthorListState.LoadMoreState.ERROR -> {
          itemAdapter.showLoadMoreError()
        }

        AuthorListState.LoadMoreState.NO_MORE -> {
          itemAdapter.showLoadMoreNoMore()
        }

        AuthorListState.LoadMoreState.NONE -> {
          itemAdapter.resetLoadMoreState()
        }

        else -> {}
      }
    }
    tackleWhenContentReady()
  }

  protected abstract fun showLoading()
  protected abstract fun showContent()
  protected abstract fun showEmpty()
  protected abstract fun showError()
  protected open fun showOther(stateType: AuthorListState.State) {
  }

  protected abstract fun whenContentReady(contentReady: ContentReady)

  private fun initRecycleView(root: View) {
    gridRecyclerView = root.findViewById(R.id.author_content_gridview)
    // The wrapper shows a toast when there is no network but still forwards the click to the
    // subclass listener.
    itemAdapter = AuthorItemAdapter(object : AuthorItemClickListener {
      val realClickListener: AuthorItemClickListener =
        this@AuthorContentFragment.createAuthorItemClickListener()

      override fun onClick(aweme: Aweme) {
        val ctx = context ?: return
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
          AocCompatToastUtils.showToast(ctx, R.string.aoc_network_unavailable)
        }
        realClickListener.onClick(aweme)
      }
    }, object : AuthorItemRetryListener {
      override fun onRetry() {
        // The footer's retry reuses the same path as scroll paging.
        loadMoreDatas()
      }
    })

    gridRecyclerView.adapter = itemAdapter
    gridRecyclerView.itemAnimator = null
    // A null context counts as dynamic, so columns are then computed after layout.
    if (enableDynamicCount(context)) {
      globalListener = OnGlobalLayoutListener(root.context)
      gridRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalListener!!)
    } else {
      layoutManager = createLayoutManager(root.context, getCountFixed(context))
      gridRecyclerView.layoutManager = layoutManager
    }
    // 计算列数 end

    gridRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      // Runs only when scrolling settles; e.g. 40 adapter items with last visible position 31
      // leaves 9 ≤ 10, so more data is requested.
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          return
        }
        val layoutManager = layoutManager ?: return
        // 计算剩余item数量
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (itemAdapter.itemCount - lastVisibleItemPosition <= PREFETCH_COUNT) {
          loadMoreDatas()
        }
      }
    })

    // Grid视图样式的Item装饰器（分割线）
    val horizontalSpacing = requireContext().resources
      .getDimensionPixelOffset(R.dimen.aoc_author_grid_divider_width_size)
    val verticalSpacing = requireContext().resources
      .getDimensionPixelOffset(R.dimen.aoc_author_grid_divider_height_size)
    gridRecyclerView.addItemDecoration(
      GridItemDecoration(horizontalSpacing, verticalSpacing)
    )
    // Posted so it runs after the view is laid out; a changed activity orientation resets the grid
    // to the top, and the new orientation is stored afterwards for the next comparison.
    gridRecyclerView.post {
      val currentOrientation = this.activity?.resources?.configuration?.orientation ?: return@post
      if (viewModel.orientation != currentOrientation) {
        gridRecyclerView.scrollToPosition(0)
      }
      viewModel.orientation = currentOrientation
    }
  }

  abstract fun createAuthorItemClickListener(): AuthorItemClickListener

  /**
   * 动态计算每行的个数
   *
   * @param contentWidth 包括padding + 实际宽度
   */
  private fun calculateCountDynamic(contentWidth: Int, context: Context?): Int {
    if (context == null) return FIXED_COUNT
    return UiConfig.INSTANCE.calcColumns(contentWidth, getDynamicWidth(context))
  }

  private fun getDynamicWidth(context: Context): Int {
    return context.resources.getDimensionPixelSize(R.dimen.aoc_author_dynamic_item_width)
  }

  private fun getCountFixed(context: Context?): Int {
    // Falls back to FIXED_COUNT (4) when there is no context.
    return if (context == null) FIXED_COUNT else context.resources.getInteger(R.integer.aoc_author_fixed_count)
  }

  private fun enableDynamicCount(context: Context?): Boolean {
    return if (context == null) true else context.resources.getBoolean(R.bool.aoc_author_use_dynamic_count)
  }

  private fun createLayoutManager(context: Context, columns: Int): GridLayoutManager {
    val result = GridLayoutManager(context, columns)
    // Footer rows take the full span and items take one; with 4 columns the footer fills a whole
    // row of 4 spans.
    result.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        return if (itemAdapter.isFooter(position)) {
          result.spanCount
        } else {
          1
        }
      }
    }
    return result
  }

  /**
   * Looks up the aid's position in the data model and rebinds that row only when it is inside the
   * adapter's range; events are ignored once the lifecycle drops below CREATED.
   */
  private val diggStatusListener: DiggStatusListener =
    DiggStatusListener { aid ->
      if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        return@DiggStatusListener
      }

      val index = viewModel.dataModel.findIndex(aid)
      if (index >= 0 && index < itemAdapter.itemCount) {
        itemAdapter.notifyItemChanged(index)
      }
    }

  /**
   * Builds the layout manager once, from the first layout pass that has a measured width.
   */
  private inner class OnGlobalLayoutListener(val context: Context) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
      // A zero size means the view is not measured yet, so it waits for a later layout pass.
      if (gridRecyclerView.width == 0 || gridRecyclerView.height == 0) {
        return
      }
      // Removed before the layout manager is set, so the layout that follows does not rebuild it;
      // the column count is kept at least 1.
      gridRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      // 计算column count
      val columns =
        calculateCountDynamic(gridRecyclerView.width, context).coerceAtLeast(1)
      layoutManager =
        createLayoutManager(context, columns)
      gridRecyclerView.layoutManager = layoutManager
    }
  }

  open fun tackleWhenContentReady() {
    // Needs the parent to be an AuthorFragment, since the cast throws otherwise; the
    // AuthorViewModel is shared through the parent's scope.
    val parentFragment = parentFragment as AuthorFragment
    val authorViewModel = ViewModelProvider(parentFragment)[AuthorViewModel::class.java]
    authorViewModel.contentReady.observe(viewLifecycleOwner) { contentReady ->
      whenContentReady(contentReady)
    }
  }

  companion object {
    /**
     * Paging starts when this many or fewer adapter items remain past the last visible one.
     */
    const val PREFETCH_COUNT = 10 // 预加载个数
    const val FIXED_COUNT = 4 // 固定count
    const val KEY_OPEN_ID = "openId"
    const val PAGE_COUNT = 20 // 一页多少个

    // 动态计算每行列数的展示条目的固定宽度
    const val DYNAMIC_ITEM_WIDTH = 320
  }

  /**
   * Sets the bottom margin to the part of the status layout that falls below the anchor. E.g.
   * anchor 1000, header 300, content 900 and status 800 leave 1000 − 300 − 100 = 600 visible, so
   * the margin is 200. Fewer than two scroll children, or a visible height outside (0, status
   * height), gives 0.
   */
  fun updateStatusViewBottomMargin(statusLayout: AbsStatusLayout) {
    statusLayout.waitForMeasured {
      verticalScreenPresenter?.let { presenter ->
        if (presenter.scrollLayout.childCount < 2) {
          statusLayout.setStatusViewBottomMargin(0)
          return@waitForMeasured
        }
        val anchorLayout = presenter.scrollLayout.parent as View
        val totalHeight = anchorLayout.height
        val headerHeight = presenter.scrollLayout.getChildAt(0).height
        val contentHeight = presenter.scrollLayout.getChildAt(1).height
        val bottomHeight = totalHeight - headerHeight - (contentHeight - statusLayout.height)
        if (bottomHeight <= 0 || bottomHeight >= statusLayout.height) {
          statusLayout.setStatusViewBottomMargin(0)
          return@waitForMeasured
        }
        statusLayout.setStatusViewBottomMargin(statusLayout.height - bottomHeight)
      }
    }
  }
}
