/*
 * Shows one series category as a column feed backed by SeriesCategoryViewModel. newInstance stores
 * the category id in the arguments, and type reads it lazily so the view model factory can build
 * the model for that category. The column count comes from the RecyclerView width once it is laid
 * out, or from a resource integer before that. The item adapter turns card clicks into navigation
 * to the series detail page and retry taps into loadMoreDatas. A scroll listener switches
 * SeriesEntrance.status between idle and dragging.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.kts.updateIfChanged
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.entrance.SeriesEntrance
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.MultiFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesCardItemAdapter
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemClickListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemRetryListener
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SeriesCategoryFragment : MultiFeedFragment() {

    companion object {
        const val CATEGORY_ID = "category_id"
        fun newInstance(categoryId: Int): SeriesCategoryFragment {
            val fragment = SeriesCategoryFragment()
            // Reuses an existing arguments bundle if one is set, so other keys already in it are
            // kept.
            val args = fragment.arguments ?: Bundle()
            args.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    val type by lazy {
        // Read once; missing arguments or a missing key give category 0.
        arguments?.getInt(CATEGORY_ID, 0) ?: 0
    }

    private val seriesCategoryViewModel: SeriesCategoryViewModel by lazy {
        // The factory is the only way type reaches the view model's constructor; ViewModelProvider
        // scoped to this fragment returns the same instance on later lookups.
        val factory = SeriesCategoryViewModel.Factory(type)
        ViewModelProvider(this, factory).get(SeriesCategoryViewModel::class.java)
    }

    private val navigationService: INavigationService by lazy {
        AoServiceManager.get(INavigationService::class.java)
    }

    override fun getViewModel(): MultiFeedViewModel<*> {
        return seriesCategoryViewModel
    }

    override fun getColumnCountFixed(context: Context?): Int {
        // Without a context the count falls back to 6 columns.
        context ?: return 6
        // The dynamic count is used only after layout, when width and height are nonzero; a result
        // of 0 from calculateCountDynamic is raised to 1 column.
        return if (enableDynamicCount(context) && recyclerView.width != 0 && recyclerView.height != 0) {
            val countDynamic = calculateCountDynamic(recyclerView.width, context)
            countDynamic.coerceAtLeast(1)
        } else {
            // Before layout, or when dynamic counting is off, the fixed count comes from
            // resources.
            context.resources.getInteger(R.integer.aoc_series_fixed_count)
        }
    }

    override fun registerItemAdapter() {
        itemAdapter = 
            SeriesCardItemAdapter(
                object : SeriesItemClickListener {
                    override fun onClick(series: SeriesInfo) {
                        // A detached fragment has no context, so the click is ignored.
                        val context = this@SeriesCategoryFragment.context ?: return
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            // The toast only warns; the detail page is opened anyway.
                            AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable)
                        }
                        // Opens the detail page at the series' watched episode, tagged with this
                        // page's trace source.
                        navigationService.startSeriesDetailPage(
                            context, TraceParams("carplay_series_category"),
                            series.seriesId!!, series.watchedEpisode)
                    }
                },
                this.loadMoreHelper(),
                object :
                    SeriesItemRetryListener {
                    override fun onRetry() {
                        // Retry only reloads the next page and leaves the cards already shown in
                        // place.
                        loadMoreDatas()
                    }
                }
            )
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_SETTLING is not handled, so during a fling the status keeps its
                // dragging value until scrolling stops.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        SeriesEntrance.status.updateIfChanged(true)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        SeriesEntrance.status.updateIfChanged(false)
                    }
                }
            }
        })
    }

}
