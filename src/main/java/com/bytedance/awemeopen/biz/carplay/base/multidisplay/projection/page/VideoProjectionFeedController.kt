/*
 * Drives the video feed page shown during screen projection. It is a ViewPager2 pager with
 * pull-to-refresh, a load-more footer and status views, all bound to a FeedViewModel.
 * bindViewAndViewModel must run first: it casts the view model, builds the views in a fixed order
 * and observes the list-state and item-list LiveData. New lists reach the adapter only in the
 * CONTENTS state while a projection session is projecting. The first submit is posted on the main
 * handler after 200 ms and later ones are queued on a DelayUpdateTaskExecutor. The observers from
 * lifecycleObservers create and stop that executor, forward item-change events to the adapter and
 * clear the handler on destroy.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.page

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.kts.fixScrollStateSetting
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionFragment
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.element.VideoProjectionViewElementAbility
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.item.VideoProjectionViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.item.VideoTypeCreator
import com.bytedance.awemeopen.biz.carplay.base.player.SurfaceSourceObserver
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.view.load.DoubleColorBallAnimationView
import com.bytedance.awemeopen.biz.carplay.base.view.load.FeedSwipeRefreshLayout
import com.bytedance.awemeopen.biz.carplay.base.view.load.MainLoadingAnimationHelper
import com.bytedance.awemeopen.biz.carplay.base.view.loadmore.LoadMoreFrameLayout
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.projection.VideoProjectionShareVHDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.DefaultViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.FeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.DelayUpdateTaskExecutor
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.FeedStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext
import com.bytedance.awemeopen.biz.carplay.home.isInHomeFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource
import com.bytedance.awemeopen.infra.util.NetworkUtils

/**
 * Log tag passed to AoLogger throughout this controller.
 */
private const val TAG = "awemecarsdk_3.20.0.0-rc.17feed"

/**
 * @note 投屏时，使用的多个视频类型Feed的页面
 */
open class VideoProjectionFeedController(val fragment: VideoProjectionFragment) :
  IViewController {

  /**
   * These views are assigned in initViews and viewModel in bindViewAndViewModel; reading any of
   * them earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var toolbar: AocCompatToolbar
  private lateinit var contentViewPager: ViewPager2
  private lateinit var viewModel: FeedViewModel<*>
  private lateinit var loadMoreLayout: LoadMoreFrameLayout
  private lateinit var loadingView: FeedStatusLayout
  private lateinit var refreshLayout: FeedSwipeRefreshLayout
  private lateinit var feedItemAdapter: FeedItemAdapter

  /**
   * Stays null until the ON_CREATE event reaches delayUpdateTaskObserver; while it is null,
   * submitList's safe call queues nothing.
   */
  var delayUpdateTaskExecutor: DelayUpdateTaskExecutor? = null
  /**
   * Main-looper handler used for the first delayed list submit and for item-change notifications;
   * clearHandlerObserver empties it on ON_DESTROY.
   */
  internal val handler = Handler(Looper.getMainLooper())
  private val delayUpdateTaskObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
    when (event) {
      Lifecycle.Event.ON_CREATE -> {
        // The supplier looks up the pager's inner RecyclerView each time it is called, so a null
        // result before layout is possible.
        delayUpdateTaskExecutor = DelayUpdateTaskExecutor {
          findRecyclerView()
        }
      }

      Lifecycle.Event.ON_DESTROY -> {
        delayUpdateTaskExecutor?.stop()
      }

      else -> {

      }
    }
  }


  val surfaceSourceObserver: SurfaceSourceObserver = SurfaceSourceObserver()
  /**
   * When offline it shows a toast and turns the refresh spinner off, so a pull-to-refresh never
   * stays spinning without a request; refresh is passed straight to loadDatas.
   */
  private fun checkNetworkAndLoad(context: Context, refresh: Boolean) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      viewModel.feedDataModel.loadDatas(context, refresh)
    } else {
      AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
      refreshLayout.isRefreshing = false
    }
  }

  /**
   * ViewPager2 holds its pages in one RecyclerView child at index 0; this returns null if the
   * pager has no children yet or that child is not a RecyclerView.
   */
  private fun findRecyclerView(): RecyclerView? {
    if (contentViewPager.childCount > 0) {
      return contentViewPager.getChildAt(0) as? RecyclerView
    }
    return null
  }


  /**
   * True only until the first submit runnable runs. Submits made before then are each posted with
   * the 200 ms delay, and every later one goes through delayUpdateTaskExecutor.
   */
  private var canPostDelay = true

  private fun initLoadMoreLayout(view: View) {
    loadMoreLayout = view.findViewById(R.id.feed_content_load_more)
    // Binding needs both contentViewPager and refreshLayout, which is why initViews creates them
    // first.
    loadMoreLayout.bind(contentViewPager, refreshLayout)
    loadMoreLayout.setLabel("feed")
    loadMoreLayout.setLoadMoreListener {
      AoLogger.i(TAG, " on load more action")
      // If the fragment is detached the listener returns without loading or resetting the footer.
      val context = fragment.context ?: return@setLoadMoreListener
      if (!NetworkUtils.isNetworkAvailable(context)) {
        AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
        // Ends the data model's loading-more state so the footer does not keep showing a load that
        // never started.
        viewModel.feedDataModel.hideLoadingMore()

      } else {
        viewModel.feedDataModel.loadMoreDatas(context)
      }
    }
  }

  private fun initLoadingView(view: View) {
    loadingView = view.findViewById(R.id.feed_content_loading_status)
    // Both retry paths do a non-refresh load through the same network check.
    loadingView.setNetworkRetryListener { v ->
      AoLogger.i(TAG, " on network retry action")
      checkNetworkAndLoad(view.context, false)
    }
    loadingView.setContentRetryListener { v ->
      AoLogger.i(TAG, " on content retry action")
      checkNetworkAndLoad(view.context, false)
    }
  }

  private fun initRefreshLayout(view: View) {
    // The helper is built from views inside v before refreshLayout is assigned; its callback reads
    // viewModel, which bindViewAndViewModel sets before initViews runs.
    val loadingAnimationHelper = createMainLoadingAnimationHelper(view)
    refreshLayout = view.findViewById(R.id.feed_content_refresh)
    // Needs contentViewPager, so initViewPager must run before this method.
    refreshLayout.setViewPager(contentViewPager)
    refreshLayout.setOnRefreshListener {
      AoLogger.i(TAG, " on refresh action")
      checkNetworkAndLoad(refreshLayout.context, true)
    }
    refreshLayout.setOnSwipeChangeListener(loadingAnimationHelper)
    // canRefresh enables or disables pull-to-refresh for as long as the fragment's view lifecycle
    // is active.
    viewModel.feedDataModel.canRefresh.observe(fragment.viewLifecycleOwner) {
      refreshLayout.isEnabled = it
    }
  }

  private fun initToolbar(view: View) {
    toolbar = view.findViewById<AocCompatToolbar>(R.id.feed_toolbar)
  }


  private fun initViewPager(view: View) {
    contentViewPager = view.findViewById(R.id.feed_content_viewpager)
    // Keeps one neighbouring page on each side created and bound beside the visible one.
    contentViewPager.offscreenPageLimit = 1
    contentViewPager.fixScrollStateSetting()
    contentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // Set on DRAGGING and cleared only on IDLE, so a SETTLING fling after a drag still counts as
      // a user swipe in onPageSelected.
      var isDragging = false
      override fun onPageScrollStateChanged(state: Int) {
        when (state) {
          ViewPager2.SCROLL_STATE_DRAGGING -> isDragging = true
          ViewPager2.SCROLL_STATE_IDLE -> isDragging = false
        }
        // status 8: the pager is being scrolled
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
          // Only IDLE clears the flag; both DRAGGING and SETTLING add it.
          viewModel.autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_SCROLL_VIDEO_PROJECTION)
        } else {
          viewModel.autoplayDataModel.addStatus(AutoplayDataModel.STATUS_SCROLL_VIDEO_PROJECTION)
        }
      }

      override fun onPageSelected(position: Int) {
        // slideStart is reported only for drag-driven selections, not for setCurrentItem calls
        // made while the pager is not being dragged.
        if (isDragging) {
          viewModel.eventDataModel.slideStart()
        }
        AoLogger.i(TAG, " onPageSelected $position")
        viewModel.updateCurrentIndex(
          position,
          "page_changed",
          isDragging,
        )
      }
    })

    contentViewPager.setPageTransformer { _, _ ->

    }
    val factory: FeedViewHolderFactory<out FeedItemViewHolder> =
      createFeedViewHolderFactory()
    val creator: IViewTypeCreator<FeedItemEntity> =
      createTypeCreator()

    // The factory builds the view holders and the creator maps entities to view types; subclasses
    // can replace both.
    feedItemAdapter = FeedItemAdapter(factory, creator)
    contentViewPager.adapter = feedItemAdapter
  }



  /**
   * The order matters: the pager must exist for setViewPager and bind, and refreshLayout must
   * exist before the load-more footer binds to it.
   */
  private fun initViews(view: View) {
    initToolbar(view)
    initViewPager(view)
    initLoadingView(view)
    initRefreshLayout(view)
    initLoadMoreLayout(view)
  }


  internal fun notifyCurrentItemChanged() {
    val position = contentViewPager.currentItem
    // Guards the empty adapter case, where currentItem is 0 but itemCount is 0.
    if (position >= 0 && position < feedItemAdapter.itemCount) {
      feedItemAdapter.notifyItemChanged(position)
    }
  }

  private fun submitList(datas: List<FeedItemEntity>) {
    val r = Runnable {
      canPostDelay = false
      // During a configuration change the runnable does nothing, so that list is never submitted.
      if (fragment.activity?.isChangingConfigurations == true) {
        return@Runnable
      }
      // The adapter gets its own list instance, separate from the caller's datas.
      val copyDatas: MutableList<FeedItemEntity> = arrayListOf()
      copyDatas.addAll(datas)
      feedItemAdapter.submitList(copyDatas)
      // After the submit the pager jumps without animation to the view model's index; for example,
      // currentItem 0 and index 3 gives setCurrentItem(3, false).
      val autoScrollIndex = viewModel.currentIndex()
      if (contentViewPager.currentItem != autoScrollIndex) {
        contentViewPager.setCurrentItem(autoScrollIndex, false)
      }
      contentViewPager.isUserInputEnabled = true
    }
    if (canPostDelay) {
      handler.postDelayed(r, 200)
    } else {
      delayUpdateTaskExecutor?.add(r)
    }
  }


  /**
   * Throws if vm is null or not a FeedViewModel.
   */
  override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
    this.viewModel = vm as FeedViewModel<*>
    initViews(v)
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewModel.feedDataModel.listStateLiveData.observe(
      viewLifecycleOwner,
      VideoProjectionListStateObserver(this) {
        // The supplier uses !!, so feedItemList must hold a value whenever the state observer
        // calls it.
        viewModel.feedItemList.value!!.data
      },
    )
    viewModel.feedItemList.observe(viewLifecycleOwner, object :
      Observer<ListDatas<List<FeedItemEntity>>> {
      override fun onChanged(t: ListDatas<List<FeedItemEntity>>) {
        // Uses !!, so list state must already hold a value when the item list changes.
        val value = viewModel.feedDataModel.listStateLiveData.value!!
        // Outside CONTENTS the change is ignored; rendering for the other states is handled by the
        // list-state observer.
        if (value.state != ListState.State.CONTENTS) {
          return
        }
        val list = t.data
        // loading is true while either a refresh or a forward load is running, which keeps the
        // refresh spinner in sync.
        showContent(
          list,
          value.refreshState == ListState.RefreshState.LOADING ||
            value.loadForwardState == ListState.LoadForwardState.LOADING,
        )
      }
    })

    // With no session nothing is observed; an exit event rebinds the current item.
    fragment.videoProjectionViewModel.session?.onExitEvent?.observe(viewLifecycleOwner) {
      notifyCurrentItemChanged()
    }
  }

  protected open fun createFeedViewHolderFactory(): FeedViewHolderFactory<out FeedItemViewHolder> {
    val activity = fragment.requireActivity()

    val carryLands: MutableList<ChildFeedViewHolderFactory<FeedItemViewHolder>> = ArrayList()

    carryLands.add(createVideoBaseViewHolderFactory(activity))

    return DefaultViewHolderFactory(carryLands)
  }

  /**
   * In the home fragment the refresh header's top margin is set from the system UI title line, but
   * only if its params are MarginLayoutParams.
   */
  open fun createMainLoadingAnimationHelper(v: View): MainLoadingAnimationHelper {
    val headerLayout: View? = v.findViewById(R.id.feed_refresh_header)
    if (fragment.isInHomeFragment()) {
      val params = headerLayout?.layoutParams
      if (params is ViewGroup.MarginLayoutParams) {
        val systemUIService = CarplayEnv.getService(AoSystemUIService::class.java)
        params.topMargin = systemUIService.getTitleCenterLineTopMargin(fragment.requireActivity())
        headerLayout?.layoutParams = params
      }
    }
    val headerTextView: TextView? = v.findViewById(R.id.feed_header_text)
    val loadingView: DoubleColorBallAnimationView? =
      v.findViewById(R.id.feed_header_doubleball_anim)
    return MainLoadingAnimationHelper(
      loadingView,
      headerTextView,
      headerLayout,
      null,
      null,
      null,
      null,
      null,
      object : MainLoadingAnimationHelper.Callback {
        // status 4: the refresh header is shown
        override fun onRemove() {
          viewModel.autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_REFRESH_FEED)
        }

        override fun onAdd() {
          viewModel.autoplayDataModel.addStatus(AutoplayDataModel.STATUS_REFRESH_FEED)
        }
      },
      0.5f,
    )
  }


  protected open fun createTypeCreator(): IViewTypeCreator<FeedItemEntity> {
    return VideoTypeCreator()
  }

  /**
   * The abilities send holder requests back to this controller: surfaces go to
   * surfaceSourceObserver, and the projecting state, player and player context come from
   * viewModel. The pager serves as the size reference view.
   */
  protected open fun createVideoBaseViewHolderFactory(activity: FragmentActivity): ChildFeedViewHolderFactory<FeedItemViewHolder> {
    val videoCarLandSharedViewShareHolderDepend: VideoProjectionShareVHDepend =
      VideoProjectionShareVHDepend()
    videoCarLandSharedViewShareHolderDepend.coverViewAbility =
      object : CoverViewElementAbility {}

    videoCarLandSharedViewShareHolderDepend.videoViewAbility =
      object : VideoProjectionViewElementAbility {
        override fun saveSurfaceSource(surfaceSource: AbsSurfaceSource) {
          surfaceSourceObserver.saveSurfaceSource(surfaceSource)
        }

        override fun isVideoProjecting(): Boolean {
          return viewModel.isVideoProjecting()
        }

        override fun activity(): Activity {
          return activity
        }

        override fun videoPlayer(): IAoPlayer {
          return viewModel.feedPlayerDataModel.player
        }

        override fun videoPlayerContext(): PlayerContext {
          return viewModel.feedPlayerDataModel.playerContext()
        }

        override fun videoSizeView(): View {
          return contentViewPager
        }

      }
    videoCarLandSharedViewShareHolderDepend.gestureAbility =
      object : VideoGestureAbility {
        // A single tap toggles playback; a lateral swipe is forwarded to the seek bar controller
        // if the fragment has one.
        override fun onSingleClick() {
          userSingleClick()
        }

        override fun onMultiClick(aweme: Aweme, x: Float, y: Float) {

        }

        override fun onLongClick(aweme: Aweme) {
        }

        override fun onLateralSwipe(event: MotionEvent?) {
          fragment.feedSeekBarController?.onLateralSwipe(event)
        }
      }
    return VideoProjectionViewHolderFactory(
      videoCarLandSharedViewShareHolderDepend,
    )
  }


  fun loadMoreError() {
    loadMoreLayout.showError()
  }

  fun loadMoreHide() {
    // hasMore picks between an idle footer and the no-more footer.
    if (viewModel.feedDataModel.hasMore) {
      loadMoreLayout.resetState()
    } else {
      loadMoreLayout.showNoMore()
    }
  }

  fun loadMoreLoading() {
    val count = feedItemAdapter.itemCount
    // The spinner shows only on the last page; with 10 items it shows at currentItem 9 but not at
    // 5.
    if (count > 0) {
      if (count - 1 == contentViewPager.currentItem) {
        loadMoreLayout.showLoading()
      }
    }
  }

  fun showContent(datas: List<FeedItemEntity>, loading: Boolean) {
    if (refreshLayout.isRefreshing != loading) {
      refreshLayout.isRefreshing = loading
    }
    loadingView.reset()
    // A null session counts as not projecting; then only the spinner and status view update and
    // the list is not submitted.
    val isVideoProjecting = fragment.videoProjectionViewModel.session?.isVideoProjecting() ?: false
    if (isVideoProjecting) {
      submitList(datas)
    }
  }

  fun showError() {
    if (refreshLayout.isRefreshing) {
      refreshLayout.isRefreshing = false
    }
    loadingView.error()
    // Clears the pager by submitting an empty list, which is delayed or queued like any other
    // submit.
    submitList(ArrayList())
  }

  fun showLoading() {
    loadingView.loading()
  }

  fun showNetworkError() {
    loadingView.networkError()
  }


  fun userSingleClick() {
    // Taps are ignored unless the fragment is at least RESUMED.
    if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      return
    }
    val feedPlayerModel = viewModel.feedPlayerDataModel
    val playState = feedPlayerModel.player.playState
    AoLogger.i(TAG, "user single click $playState")
    // Only STATE_START pauses; every other state calls play with the reason "user_click".
    if (playState == PlayState.STATE_START) {
      AoLogger.i(TAG, "user pause")
      feedPlayerModel.pause()
    } else {
      AoLogger.i(TAG, "user resume")
      feedPlayerModel.play("user_click")
    }
  }

  override fun lifecycleObservers(): List<LifecycleObserver> {
    return listOf(
      delayUpdateTaskObserver,
      notifyItemChangedObserver,
      surfaceSourceObserver,
      clearHandlerObserver,
    )
  }

  private val clearHandlerObserver by lazy {
    // Removes all pending posts on destroy, including a delayed first submit and queued
    // item-change notifications.
    LifecycleEventObserver { source, event ->
      if (event == Lifecycle.Event.ON_DESTROY) {
        handler.removeCallbacksAndMessages(null)
      }
    }
  }

  private val notifyItemChangedObserver by lazy {
    object : LifecycleEventObserver {

      /**
       * Observes with observeForever between ON_CREATE and ON_DESTROY, so viewModel must already
       * be assigned when ON_CREATE arrives.
       */
      private val observer = object : Observer<Pair<Int, FeedItemUpdate>?> {
        override fun onChanged(value: Pair<Int, FeedItemUpdate>?) {
          value ?: return
          // Posted to the main handler so the adapter updates after the current work finishes. A
          // negative position updates every item: (-1, u) with 5 items calls
          // notifyItemRangeChanged(0, 5, u). A position at or past count is dropped.
          handler.post {
            val position = value.first
            val count = feedItemAdapter.itemCount
            if (position < 0) {
              if (count > 0) {
                feedItemAdapter.notifyItemRangeChanged(0, count, value.second)
              }
            } else if (position < count) {
              feedItemAdapter.notifyItemChanged(position, value.second)
            }
          }
        }
      }

      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
          Lifecycle.Event.ON_CREATE -> {
            viewModel.notifyItemChangedEvent.observeForever(observer)
          }

          // Rebinds the visible item on both resume and pause so it can reflect the new lifecycle
          // state.
          Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE -> {
            notifyCurrentItemChanged()
          }

          Lifecycle.Event.ON_DESTROY -> {
            viewModel.notifyItemChangedEvent.removeObserver(observer)
          }

          else -> {

          }
        }
      }

    }
  }
}
