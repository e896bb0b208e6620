/*
 * Shows a popup for picking an episode of a series. A horizontal strip of tabs, each covering up
 * to SEGMENT_COUNT episodes, sits above a horizontal list of the episodes in the chosen tab. The
 * playing aweme and the feed window come from the parent FeedFragment's view model and its
 * SeriesFeedDataModel, so onAttach must find that parent before onContentViewCreated builds the
 * views. A tab's episodes are taken from the feed list when the segment lies inside the loaded
 * window, else from dm.cacheAwemes, else from a request in refreshSegment, whose result can also
 * extend the window when the segment borders it. An observer keeps the title, playing tab and
 * selected row in step with playback, and tapping an episode moves the feed to it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.ext.continueUntilResume
import com.bytedance.awemeopen.biz.carplay.base.ext.scrollToPositionWithOffset
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.view.NightStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.SeriesFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.pay.SeriesPayDialogFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.footer.SelectEpisodeFooterAdapter
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab.SelectEpisodePlayTabAdapter
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab.SelectEpisodePlayTabItem
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab.SelectEpisodePlayTabItemDecoration
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab.SelectEpisodePlayTabListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab.SelectEpisodePlayTabViewHolder
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.common.service.entertainment.series.SeriesAwemeListCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import kotlin.math.ceil
import kotlin.math.min

/**
 * Serves as the listener for both the tab adapter and the episode adapter. callback is used to
 * close the popup once an episode has been picked.
 */
class SelectEpisodeWidget(
    fragment: DialogFragment,
    callback: PopupWidget.Callback
) : PopupWidget(fragment, callback), SelectEpisodePlayTabListener, SelectEpisodePlayListListener {
    /**
     * Assigned in onContentViewCreated before initDataRecyclerView registers the observer that
     * rewrites it, so that order must be kept.
     */
    private lateinit var titleTV: AocCompatTextView
    private var mRefreshLayout: NightStatusLayout? = null
    private var mTabRecyclerView: RecyclerView? = null
    private var mEpisodeRecyclerView: RecyclerView? = null
    /**
     * Stays null when the parent is not a FeedFragment, and onContentViewCreated then builds
     * nothing.
     */
    private var mFeedFragment: FeedFragment? = null
    private var viewModel: FeedViewModel<*>? = null
    private var mEpisodeTabAdapter: SelectEpisodePlayTabAdapter? = null
    private var mEpisodeAdapter: SelectEpisodePlayListAdapter? = null

    /**
     * Resolved on first read and kept, so it is only non-null if first read after onAttach has set
     * mFeedFragment. It is also null when the feed's data model is not a SeriesFeedDataModel.
     */
    val dm: SeriesFeedDataModel? by lazy { (mFeedFragment?.viewModel?.feedDataModel) as? SeriesFeedDataModel }

    /**
     * Number of tabs, ceil(updatedToEpisode / SEGMENT_COUNT): 40 episodes give 3 tabs (1-15,
     * 16-30, 31-40). Set in initTabRecyclerView and read by setRecyclerViewData to tell whether
     * the last tab is shown.
     */
    private var segmentCount: Int = 0

    /**
     * Returns an empty string when there is no series info or no name. The episode number falls
     * back from stats to status, then to 0.
     */
    private fun getTitleString(aweme: Aweme): String {
        val seriesInfo = aweme.seriesInfo ?: return ""
        val seriesName = seriesInfo.seriesName ?: return ""
        val currentEpisode = seriesInfo.stats?.currentEpisode ?: seriesInfo.status?.currentEpisode ?: 0L
        return fragment.resources.getString(R.string.aoc_series_select_episode_title, seriesName, currentEpisode)
    }

    /**
     * Only a FeedFragment parent is used; any other parent is logged and leaves mFeedFragment and
     * viewModel null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment.parentFragment.let { parentFragment ->
            if (parentFragment is FeedFragment) {
                mFeedFragment = parentFragment
                viewModel = mFeedFragment?.viewModel
            } else {
                AoLogger.w("awemecarsdk_3.20.0.0-rc.17series", "parentFragment is not FeedFragment, it is $parentFragment")
            }
        }
    }

    /**
     * 1-based, inclusive episode range of the tab shown now, set by setRecyclerViewData and
     * compared with the data model's loaded window.
     */
    private var currentSegMinEpisode: Long = 0L
    private var currentSegMaxEpisode: Long = 0L
    /**
     * Returns early when no current aweme with stats exists, leaving the list without an adapter
     * and without the playback observer.
     */
    private fun initDataRecyclerView(rootView: View) {
        mEpisodeRecyclerView = rootView.findViewById(R.id.episode_recycler_view)
        val viewModel = this.viewModel ?: return
        val aweme = viewModel.currentAweme() ?: return
        val seriesInfo = aweme.seriesInfo ?: return
        val stats = seriesInfo.stats ?: return
        val currentEpisode: Long = stats.currentEpisode
        // Maps a 1-based episode to its 0-based tab: episode 16 gives ceil(16/15) - 1 = 1, and
        // episode 15 gives 0.
        val tabIndex = ceil(currentEpisode.toDouble() / SEGMENT_COUNT).toInt() - 1

        // Must be created before setRecyclerViewData, because concatAdapter takes mEpisodeAdapter
        // on its first lazy read.
        mEpisodeAdapter = SelectEpisodePlayListAdapter(this).apply {
            this.currentSelectEpisode = currentEpisode
        }
        setRecyclerViewData(tabIndex)

        mEpisodeRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            addItemDecoration(SelectEpisodePlayListItemDecoration())
        }

        // Bound to the dialog's view lifecycle, so it stops when the popup's view is destroyed.
        // Each event re-reads the current aweme and compares episode numbers.
        viewModel.notifyItemChangedEvent.observe(this.fragment.viewLifecycleOwner) { _ ->
            val oldIndex = mEpisodeAdapter?.currentSelectEpisode
            val curAweme = viewModel.currentAweme() ?: return@observe
            val curSeriesInfo = curAweme.seriesInfo ?: return@observe
            val curStats = curSeriesInfo.stats ?: return@observe
            val newIndex = curStats.currentEpisode

            // The adapter still holds the previous episode number here, so an unchanged episode
            // means nothing needs redrawing.
            if (oldIndex == newIndex) return@observe

            titleTV.text = this.getTitleString(curAweme)

            val currentPlayingPosition = mEpisodeTabAdapter?.currentPlayingPosition ?: 0
            // The playing tab is moved only when the new episode falls in another segment; both
            // the old and the new tab cells are redrawn so their highlight changes.
            val newTabIndex = ceil(newIndex.toDouble() / SEGMENT_COUNT).toInt() - 1
            if (newTabIndex != currentPlayingPosition) {
                mEpisodeTabAdapter?.currentPlayingPosition = newTabIndex
                mEpisodeTabAdapter?.notifyItemChanged(currentPlayingPosition)
                mEpisodeTabAdapter?.notifyItemChanged(newTabIndex)
            }

            // notify old selected item
            mEpisodeAdapter?.currentSelectEpisode = newIndex
            mEpisodeAdapter?.let {
                // Finds the row of the previously selected episode in the shown segment; it is
                // redrawn so the adapter can restyle it against the new currentSelectEpisode.
                val oldSelectedIndex = it.data?.indexOfFirst {
                    it.aweme.seriesInfo?.stats?.currentEpisode == oldIndex
                } ?: return@let
                mEpisodeAdapter?.notifyItemChanged(oldSelectedIndex)
            }

            // notify new selected item
            mEpisodeAdapter?.let {
                val newSelectedIndex = it.data?.indexOfFirst {
                    it.aweme.seriesInfo?.stats?.currentEpisode == newIndex
                } ?: return@let
                mEpisodeAdapter?.notifyItemChanged(newSelectedIndex)
            }
        }
    }

    /**
     * The error view's retry reloads whichever tab the user has clicked, not the playing one.
     */
    private fun initStatusView(rootView: View) {
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout)
        mRefreshLayout?.setOnErrorClick {
            val segIndex = mEpisodeTabAdapter!!.currentClickedPosition
            refreshSegment(segIndex)
        }
    }

    /**
     * Does nothing without series info or an updated-to episode, in which case segmentCount stays
     * 0 and no tab adapter exists.
     */
    private fun initTabRecyclerView(rootView: View, seriesInfo: SeriesInfo?) {
        seriesInfo ?: return
        this.mTabRecyclerView = rootView.findViewById(R.id.tab_recycler_view)

        val updatedEpisode: Long = seriesInfo.stats?.updatedToEpisode ?: seriesInfo.status?.updatedToEpisode ?: return
        // With updatedEpisode 31, ceil(31/15) = 3 tabs; the last one holds only episode 31.
        segmentCount = ceil(updatedEpisode.toDouble() / SEGMENT_COUNT).toInt()
        // index of the tab holding the current episode
        val selectIndex = ((seriesInfo.stats?.currentEpisode ?: 1L).toInt() - 1) / SEGMENT_COUNT.toInt()

        // Each item holds its position, its first and last episode (1-based, inclusive), the total
        // and the tab count. With 40 episodes, tab 2 spans 31 to min(45, 40) = 40.
        val items = mutableListOf<SelectEpisodePlayTabItem>().apply {
            repeat(segmentCount) { i ->
                add(SelectEpisodePlayTabItem(
                    i,
                    i * SEGMENT_COUNT + 1,
                    min((i + 1) * SEGMENT_COUNT, updatedEpisode),
                    updatedEpisode,
                    segmentCount
                ))
            }
        }
        // The playing and clicked tabs both start on the segment of the current episode.
        // tryScroll2SelectedEpisode relies on them being equal.
        mEpisodeTabAdapter = SelectEpisodePlayTabAdapter(items, this).apply {
            this.currentPlayingPosition = selectIndex
            this.currentClickedPosition = selectIndex
        }

        mTabRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = mEpisodeTabAdapter
            addItemDecoration(SelectEpisodePlayTabItemDecoration())
        }
        // Brings the selected tab to the leading edge of the strip.
        mTabRecyclerView?.layoutManager.scrollToPositionWithOffset(selectIndex, 0)
    }

    /**
     * Replaces the episode list wholesale with the given awemes wrapped as feed entities, rebinds
     * every row, then tries to scroll to the playing episode.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun notifyCurrentData(data: List<Aweme>) {
        this.mEpisodeAdapter?.data = data.map { FeedAwemeItemEntity(it) }.toMutableList()
        this.mEpisodeAdapter?.notifyDataSetChanged()

        tryScroll2SelectedEpisode()
    }

    /**
     * Loads one segment of SEGMENT_COUNT episodes starting at 0-based offset segIndex *
     * SEGMENT_COUNT. The loading view is shown until a callback resets it or switches it to error.
     */
    private fun refreshSegment(segIndex: Int) {
        val dm = this.dm ?: return
        mRefreshLayout?.loading()
        val offset = segIndex * SEGMENT_COUNT

        // Used when the segment does not border the feed window: the result is only cached and
        // shown, and the feed itself is left unchanged.
        val callback = object : SeriesAwemeListCallback {
            override fun onSuccess(
                data: List<Aweme>,
                requestStartPosition: Long,
                cursor: Long,
                hasMore: Boolean
            ) {
                // Cached even when the user has moved to another tab meanwhile, so a later visit
                // to this tab finds it without a request.
                dm.cacheAwemes.put(segIndex, data)
                val currentClickedPosition = mEpisodeTabAdapter?.currentClickedPosition ?: return
                // Only update the page if this segment is still the selected one
                if (currentClickedPosition != segIndex) {
                    return
                }
                mRefreshLayout?.reset()
                notifyCurrentData(data)
            }

            override fun onFail(e: Exception) {
                mRefreshLayout?.error()
            }
        }

        // startIndex and endIndex are 0-based bounds of the loaded window. The test holds when the
        // segment overlaps or touches the window. With window 15..29 (episodes 16-30), segment 0
        // (offsets 0..14) and segment 2 (offset 30) pass, while segment 3 (offset 45) does not.
        if ((segIndex + 1) * SEGMENT_COUNT - 1 >= dm.startIndex - 1
            && (offset.toLong() <= dm.endIndex + 1)) {
            // The segment starts before the window, so its episodes are prepended to the feed;
            // otherwise they are appended after it.
            if (offset.toLong() < dm.startIndex) {
                dm.getAwemeList(requireContext(), offset.toInt(), SEGMENT_COUNT, object : SeriesAwemeListCallback {
                    override fun onSuccess(
                        data: List<Aweme>,
                        requestStartPosition: Long,
                        cursor: Long,
                        hasMore: Boolean
                    ) {
                        dm.cacheAwemes.put(segIndex, data)
                        val currentClickedPosition = mEpisodeTabAdapter?.currentClickedPosition ?: return
                        // Only update the page if this segment is still the selected one
                        if (currentClickedPosition != segIndex) {
                            return
                        }

                        for ((index, selectedAweme) in data.withIndex()) {
                            val selectedIndex = (selectedAweme.seriesInfo?.stats?.currentEpisode ?: continue).toInt()
                            // Items up to and including the one whose episode number equals
                            // dm.startIndex, the episode just before the window, are prepended,
                            // and the window start moves to the request start.
                            if (selectedIndex == dm.startIndex) {
                                // The prefix data[0..index] ends with the episode numbered
                                // dm.startIndex, the one just before the window. With startIndex
                                // 15 it runs from the segment start to episode 15.
                                if (index >= 0) {
                                    val sublist = data.subList(0, index + 1)
                                    dm.success(requireContext(), sublist, false, false, true)
                                    dm.startIndex = requestStartPosition.toInt()
                                    // Runs after the window bounds change, so the data model can
                                    // join cached segments that now border the window.
                                    dm.tryAppendCacheData(requireContext(), false, true)
                                }
                                break
                            }
                        }

                        mRefreshLayout?.reset()
                        notifyCurrentData(data)
                    }

                    override fun onFail(e: Exception) {
                        mRefreshLayout?.error()
                    }
                })
            } else {
                dm.getAwemeList(requireContext(), offset.toInt(), SEGMENT_COUNT, object : SeriesAwemeListCallback {
                    override fun onSuccess(
                        data: List<Aweme>,
                        requestStartPosition: Long,
                        cursor: Long,
                        hasMore: Boolean
                    ) {
                        dm.cacheAwemes.put(segIndex, data)
                        val currentClickedPosition = mEpisodeTabAdapter?.currentClickedPosition ?: return
                        // Only update the page if this segment is still the selected one
                        if (currentClickedPosition != segIndex) {
                            return
                        }

                        // Looks for the first episode after the window. Its 0-based index is
                        // endIndex + 1, so its episode number is endIndex + 2: with endIndex 29
                        // that is episode 31.
                        for ((index, selectedAweme) in data.withIndex()) {
                            val selectedIndex = (selectedAweme.seriesInfo?.stats?.currentEpisode ?: continue).toInt()
                            if (selectedIndex == dm.endIndex + 2) {
                                // Appends from that episode to the end of the segment. The window
                                // end becomes the last episode minus one, for example 40 - 1 = 39.
                                val sublist = data.subList(index, data.size)
                                dm.success(requireContext(), sublist, false, true, false)
                                dm.endIndex = (data.lastOrNull()?.seriesInfo?.stats?.currentEpisode?.toInt() ?: 0) - 1

                                dm.tryAppendCacheData(requireContext(), true, false)
                                break
                            }
                        }
                        mRefreshLayout?.reset()
                        notifyCurrentData(data)
                    }

                    override fun onFail(e: Exception) {
                        mRefreshLayout?.error()
                    }
                })
            }
        } else {
            // The segment neither overlaps nor touches the window, so only the cache and the
            // visible list are updated.
            dm.getAwemeList(requireContext(), offset.toInt(), SEGMENT_COUNT, callback)
        }
    }

    /**
     * The footer follows the episodes only in the last tab.
     */
    val footerAdapter: SelectEpisodeFooterAdapter by lazy { SelectEpisodeFooterAdapter() }
    /**
     * Isolated view types keep the footer's view types from clashing with the episode adapter's.
     */
    val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build(),
            mEpisodeAdapter, footerAdapter)
    }

    /**
     * Shows the episodes of tab tabIndex. It first picks the adapter and records the segment
     * range, then chooses a data source: the feed list, the cache, or a request.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setRecyclerViewData(tabIndex: Int) {
        val viewModel = this.viewModel ?: return
        val aweme = viewModel.currentAweme() ?: return
        val seriesInfo = aweme.seriesInfo ?: return
        val updatedEpisode: Long = seriesInfo.stats?.updatedToEpisode
            ?: seriesInfo.status?.updatedToEpisode
            ?: return

        // Only the last tab, index segmentCount - 1, gets the footer.
        mEpisodeRecyclerView?.adapter = if (segmentCount - 1 == tabIndex) concatAdapter else mEpisodeAdapter

        val dm = this.dm ?: return
        // Tab 1 of a 40-episode series gives min 16 and max 30.
        currentSegMinEpisode = tabIndex * SEGMENT_COUNT + 1
        currentSegMaxEpisode = min((tabIndex + 1) * SEGMENT_COUNT, updatedEpisode)

        val feedItems: List<FeedItemEntity> =
            ((dm.listDatasLiveData.value as? ListDatas<*>)?.data as? List<FeedItemEntity>) ?: return
        val feedAwemeItemEntity = feedItems.filterIsInstance<FeedAwemeItemEntity>().toMutableList()

        // The whole segment is already in the feed when the window covers its 0-based range. With
        // window 0..29, tab 1 (15..29) qualifies, but tab 2 (30..39) does not.
        if (dm.startIndex <= currentSegMinEpisode - 1
            && dm.endIndex >= currentSegMaxEpisode - 1) {
            // First feed row of the initial series at or after the segment's first episode.
            val startIndex = feedAwemeItemEntity.indexOfFirst { feedEntity ->
                feedEntity.aweme.seriesInfo?.seriesId == dm.initSeriesId
                        && (feedEntity.aweme.seriesInfo?.stats?.currentEpisode ?: -1L) >= currentSegMinEpisode
            }
            // Walks the list backward to find the last row of the initial series at or before the
            // segment's last episode.
            val reversed = feedAwemeItemEntity.listIterator(feedAwemeItemEntity.size)
            var lastIndex = -1
            while (reversed.hasPrevious()) {
                val feedEntity = reversed.previous()
                if (feedEntity.aweme.seriesInfo?.seriesId == dm.initSeriesId
                    && (feedEntity.aweme.seriesInfo?.stats?.currentEpisode ?: -1L) <= currentSegMaxEpisode) {
                    // After previous(), nextIndex() is the position of the element just returned,
                    // which is the row found.
                    lastIndex = reversed.nextIndex()
                    break
                }
            }
            if (startIndex <= lastIndex + 1) {
                // Rows of other series that sit between the bounds are dropped, leaving only this
                // series' episodes.
                feedAwemeItemEntity.subList(startIndex, lastIndex + 1)
                    .asSequence()
                    .filter { it.aweme.seriesInfo?.seriesId == dm.initSeriesId }
                    .map { it.aweme }.toList()
            } else {
                return
            }
        } else {
            // When the segment is neither in the feed nor cached, it is fetched, and the callback
            // fills the list later.
            if (dm.cacheAwemes.get(tabIndex) == null) {
                refreshSegment(tabIndex)
                return
            }
            dm.cacheAwemes.get(tabIndex)!!
        }.let {
            // Both data sources end here, clearing any loading or error state before the list is
            // replaced.
            mRefreshLayout?.reset()
            notifyCurrentData(it)
        }
    }

    private var needScroll = true

    private fun showPayDialog() {
        val mFeedFragment = mFeedFragment ?: return
        SeriesPayDialogFragment.show(mFeedFragment)
    }

    /**
     * Scrolls only when the shown tab holds the playing episode, since otherwise the playing aweme
     * is not in the list.
     */
    private fun tryScroll2SelectedEpisode() {
        if (mEpisodeTabAdapter?.currentPlayingPosition != mEpisodeTabAdapter?.currentClickedPosition) {
            return
        }

        val viewModel = this.viewModel ?: return
        val aweme = viewModel.currentAweme() ?: return
        val awemeId = aweme.aid ?: return

        val episodeAdapter = this.mEpisodeAdapter ?: return
        // Matches by aweme id rather than by episode number.
        val selectedIndex = episodeAdapter.data?.indexOfFirst { it.aweme.aid == awemeId } ?: return

        // Posted so the scroll runs after the list has laid out the data that notifyDataSetChanged
        // just set.
        mEpisodeRecyclerView?.post {
            (mEpisodeRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedIndex, 0)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reset on every detach, so each attach starts with needScroll true.
        needScroll = true
    }

    override fun getContentViewId(): Int = R.layout.aoc_select_episode_playlist_fragment

    /**
     * The order matters: initTabRecyclerView sets segmentCount and the tab adapter, which
     * initDataRecyclerView then needs to pick the adapter and the tab positions.
     */
    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        val mFeedFragment = mFeedFragment ?: return

        titleTV = contentView.findViewById(R.id.select_episode_playlist_title)
        val aweme = mFeedFragment.viewModel.currentAweme() ?: return
        titleTV.text = getTitleString(aweme)

        // The title tag shows only when isChargeSeries equals 1.
        contentView.findViewById<View>(R.id.select_episode_playlist_title_tag).visibility =
            if (aweme.seriesInfo?.isChargeSeries == 1) View.VISIBLE else View.GONE

        initStatusView(contentView)
        initTabRecyclerView(contentView, aweme.seriesInfo)
        initDataRecyclerView(contentView)
    }

    /**
     * Repeat taps on the tab already clicked are ignored; otherwise both tab cells are redrawn and
     * the new segment is loaded.
     */
    override fun onClickPlayTabItem(holder: SelectEpisodePlayTabViewHolder, item: SelectEpisodePlayTabItem) {
        if (mEpisodeTabAdapter?.currentClickedPosition != item.position) {
            mEpisodeTabAdapter?.apply {
                // also hands in the old clicked position before it is overwritten, so the old cell
                // is redrawn as well.
                this.currentClickedPosition.also {
                    this@apply.currentClickedPosition = item.position
                    notifyItemChanged(it)
                    notifyItemChanged(item.position)
                }
                setRecyclerViewData(item.position)
            }
        }
    }

    /**
     * Closes the dialog, moves the feed to the tapped episode, and then closes the popup after a
     * delay. An unpaid episode also starts the unlock flow.
     */
    override fun onClickPlayListItem(holder: SelectEpisodePlayListViewHolder, item: FeedAwemeItemEntity) {
        (fragment as? DialogFragment)?.dismiss()
        val fragment = this.mFeedFragment ?: return
        // Looks for the tapped aweme among the feed rows now loaded; -1 means it is outside the
        // window.
        val feedIndex: Int =
            fragment.viewModel.feedItemList.value!!.data!!
                .indexOfFirst { it is FeedAwemeItemEntity && it.aweme.aid == item.aweme.aid }
        // The episode is not loaded, so the feed is replaced with the run of cached segments
        // around the clicked tab.
        if (feedIndex < 0) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17series",
                "SelectSeries PlayList onClickPlayListItem not continue, with aid: ${item.aweme.aid}")
            val dm = dm ?: return

            // Rebuild the feed from the cached segments around the clicked one, then jump to the item
            val clickedSeg = mEpisodeTabAdapter?.currentClickedPosition ?: return
            var startSeg = clickedSeg
            val awemeList = mutableListOf<Aweme>()
            if (dm.cacheAwemes.get(startSeg) == null) {
                AoLogger.e("awemecarsdk_3.20.0.0-rc.17series", "理论上不可能，绝对有bug")
            }
            // Prepends segments backward from the clicked one until one is missing. With segments
            // 0, 1 and 2 cached and tab 1 clicked, segment 1 is added, then 0, and the loop stops
            // at -1.
            while (true) {
                awemeList.addAll(0, dm.cacheAwemes.get(startSeg) ?: break)
                startSeg--
            }
            // Appends segments after the clicked one until one is missing; in the same example
            // only segment 2 is added.
            var endSeg = clickedSeg + 1
            while (true) {
                awemeList.addAll(dm.cacheAwemes.get(endSeg) ?: break)
                endSeg++
            }
            // The rebuilt list replaces the feed data, and the window bounds become the first and
            // last episode minus one, so a list of episodes 1-45 gives window 0..44.
            dm.success(requireContext(), awemeList, false, false, false)
            dm.startIndex = awemeList.first().seriesInfo!!.stats!!.currentEpisode.toInt() - 1
            dm.endIndex = awemeList.last().seriesInfo!!.stats!!.currentEpisode.toInt() - 1

            val rebuiltItems: List<FeedItemEntity> =
                ((dm.listDatasLiveData.value as? ListDatas<*>)?.data as? List<FeedItemEntity>) ?: return
            // The position is looked up again in the rebuilt list, because the earlier index
            // belonged to the old feed.
            val rebuiltIndex: Int = rebuiltItems
                .indexOfFirst { it is FeedAwemeItemEntity && it.aweme.aid == item.aweme.aid }
            if (rebuiltIndex >= 0) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17series",
                    "SelectSeries PlayList onClickPlayListItem with index: $rebuiltIndex")
                fragment.viewModel.updateCurrentIndex(rebuiltIndex, "click_series_playlist")
            }
        } else {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17series",
                "SelectSeries PlayList onClickPlayListItem with index: $feedIndex")
            fragment.viewModel.updateCurrentIndex(feedIndex, "click_series_playlist")
        }

        // After 200 ms, the popup is closed once the feed fragment is resumed, unless that
        // fragment has been detached.
        holder.itemView.postDelayed({
            if (fragment.isDetached) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17series", "SelectSeriesDialog dismiss return")
                return@postDelayed
            }
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17series", "SelectSeriesDialog dismiss")
            continueUntilResume(fragment) {
                callback.dismiss()
            }
        }, 200)

        // An unpaid episode hands off to the series controller's unlock flow after navigation has
        // been requested.
        if (item.aweme.chargeInfo.isUnpaid()) {
            (mFeedFragment?.feedItemsController as? SeriesFeedItemsController)?.onClickUnlockSeries(item.aweme)
        }
    }

    companion object {
        /**
         * Episodes per tab. As a Long, it makes the segment arithmetic with Int tab indexes
         * produce Long values.
         */
        const val SEGMENT_COUNT = 15L
    }
}
