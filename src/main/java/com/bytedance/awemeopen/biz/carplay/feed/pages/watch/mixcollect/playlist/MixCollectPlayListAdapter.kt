/*
 * Feeds a RecyclerView of mix-collection episodes. A shared diff callback decides which
 * FeedAwemeItemEntity rows changed. onCreateViewHolder picks a wide or regular item layout from
 * the screen service, and onBindViewHolder hands each item and the click listener to
 * MixCollectPlayListViewHolder, then reports the position to the optional callback.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.AsyncDifferConfig
import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import androidx.recyclerview.widget.ListAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.Executor
import android.view.LayoutInflater
import android.view.ViewGroup

class MixCollectPlayListAdapter(
    private val mListener: MixCollectPlayListListener,
    private val onBindCallback: ((Int) -> Unit)? = null
) : ListAdapter<FeedAwemeItemEntity, RecyclerView.ViewHolder>(differConfig.diffCallback) {

    companion object {
        /**
         * Items match by aid alone.
         */
        private val itemCallback = object : DiffUtil.ItemCallback<FeedAwemeItemEntity>() {
            override fun areItemsTheSame(
                oldItem: FeedAwemeItemEntity,
                newItem: FeedAwemeItemEntity
            ): Boolean {
                return oldItem.aweme.aid == newItem.aweme.aid
            }

            override fun areContentsTheSame(
                oldItem: FeedAwemeItemEntity,
                newItem: FeedAwemeItemEntity
            ): Boolean {
                // Contents also compare isCurrent, so moving the current marker rebinds just the
                // old and new current rows. Other changes under the same aid count as unchanged
                // and do not rebind.
                return oldItem.aweme.aid == newItem.aweme.aid && oldItem.isCurrent == newItem.isCurrent
            }
        }

        private val executor = Executor { AoPool.runOnUIThread(it) }

        /**
         * Built lazily once and shared by every adapter instance; both executor slots get the same
         * executor, which posts each task through AoPool.runOnUIThread.
         */
        val differConfig by lazy {
            AsyncDifferConfig.Builder(itemCallback)
                .setBackgroundThreadExecutor(executor)
                .setMainThreadExecutor(executor)
                .build()
        }
    }

    private val screenSuitableService: AoScreenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MixCollectPlayListViewHolder) {
            holder.bind(getItem(position), mListener)
        } else {
            // A holder of another type is not bound and is reported as a p2 custom exception
            // instead of throwing; onBindCallback still runs for that position.
            CarplayExceptionReporter.reportCustomException(
                "mix_collect_concat_exception",
                true,
                ErrorPriority.p2,
                "recyclerview",
                "bind_view_holder",
                "Expect holder is MixCollectPlayListViewHolder, but real is ${holder.javaClass.simpleName}"
            )
        }

        onBindCallback?.invoke(position)
    }

    /**
     * viewType is ignored because there is one row kind; isWide is checked each time a holder is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId =
            if (screenSuitableService.isWide(parent.resources)) {
                R.layout.aoc_mixcollect_playlist_item_wide
            } else {
                R.layout.aoc_mixcollect_playlist_item
            }

        return MixCollectPlayListViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }
}
