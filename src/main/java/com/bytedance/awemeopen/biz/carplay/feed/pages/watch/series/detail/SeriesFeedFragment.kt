/*
 * Series playback page that turns a series id and a resume episode into launch arguments and plugs
 * series-specific controllers into the WatchBasedFragment skeleton. It copies the arguments into
 * the view model's data model when they are not restored from a snapshot. createBundle writes the
 * flat keys, but handleArgumentsNotSnapshot reads them from a nested bundle under "params". The
 * bundle from createBundle must therefore end up under that key, or the series id arrives as null.
 * The page has no interactive controller; every other controller slot gets a series variant.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController

class SeriesFeedFragment: WatchBasedFragment() {
    companion object{
        /**
         * The series id is always stored, while the episode is stored only when a play record or
         * row supplies one. For example, row = 3 with a record whose watchedEpisode is 7 stores 7;
         * no record and a null row stores nothing.
         */
        fun createBundle(id: String, row: Long ?= null): Bundle{
            return Bundle().apply {
                putString(SERIES_ID,id)
                val seriesInfo =
                    id.let { PlayRecordUtil.getPlayRecode(it) }
                // A saved play record takes precedence over the given episode
                var watchedEpisode: Long ?= row
                val recordEpisode = seriesInfo?.watchedEpisode
                if(recordEpisode != null) watchedEpisode = recordEpisode
                // When this key is absent, handleArgumentsNotSnapshot ends up with episode 0,
                // because Bundle.getLong defaults to 0.
                if(watchedEpisode != null) putLong(WATCHED_EPISODE, watchedEpisode)
            }
        }
        const val NAME = "series"
        const val SERIES_ID = "series_id"
        const val WATCHED_EPISODE = "watched_episode"
        const val PARAMS_PLAY_POSITION = "play_position"
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_series_recommend
    }

    override fun createFeedItemsController(): FeedItemsController<*> {
        return SeriesFeedItemsController(this)
    }

    override fun createFeedController(): FeedController<*> {
        return SeriesFeedController(this)
    }

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return SeriesNaviController(this)
    }

    /**
     * Null means this page gets no interactive controller at all.
     */
    override fun createInteractiveController(fragment: WatchBasedFragment): IInteractiveController? {
        return null
    }

    override fun createDialogController(fragment: WatchBasedFragment): DialogController {
        return SeriesDialogController(fragment)
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return SeriesStatusLoadController(this)
    }

    /**
     * The view model is created on first access and scoped to this fragment, so every controller
     * built from the fragment shares one instance.
     */
    override val viewModel: SeriesFeedViewModel by lazy {
        ViewModelProvider(this).get(SeriesFeedViewModel::class.java)
    }


    /**
     * The super call runs first so that base handling is done before the series fields are set. A
     * missing "params" bundle leaves initSeriesId null and sets initWatchedEpisode to 0 through
     * the elvis.
     */
    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        super.handleArgumentsNotSnapshot(bundle)
        viewModel.feedDataModel.run {
            initSeriesId = bundle?.getBundle("params")?.getString(SERIES_ID)
            initWatchedEpisode = bundle?.getBundle("params")?.getLong(WATCHED_EPISODE)?:0
        }
    }
}
