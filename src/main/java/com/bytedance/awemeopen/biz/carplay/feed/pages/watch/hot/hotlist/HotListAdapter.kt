/*
 * Feeds hot-list rows to a RecyclerView and hands each row's binding to HotListViewHolder. The
 * shared HotListListener reports playback state and receives clicks. Diffing comes from a config
 * held in the companion object, so every adapter instance uses the same item callback and
 * executor. Both of the differ's executor slots go through AoPool.runOnUIThread.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.AsyncDifferConfig
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity
import com.bytedance.awemeopen.infra.base.task.AoPool

import java.util.concurrent.Executor

class HotListAdapter(private val mListener: HotListListener) :
    BaseAdapter<HotFeedItemEntity, HotListViewHolder>(differConfig) {

    companion object {
        /**
         * Identity and content checks both defer to HotFeedItemEntity's own methods. Changing
         * those methods changes which rows the differ treats as moved and which it rebinds.
         */
        private val itemCallback = object :
            DiffUtil.ItemCallback<HotFeedItemEntity>() {
            override fun areContentsTheSame(
                oldItem: HotFeedItemEntity,
                newItem: HotFeedItemEntity
            ): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }

            override fun areItemsTheSame(
                oldItem: HotFeedItemEntity,
                newItem: HotFeedItemEntity
            ): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }
        }
        /**
         * This one executor fills both the background and main-thread slots below.
         */
        private val executor: Executor = Executor { command ->
            AoPool.runOnUIThread(command)
        }

        /**
         * Lazy, so the config is built once, on first use, and then shared.
         */
        val differConfig: AsyncDifferConfig<HotFeedItemEntity> by lazy {
            AsyncDifferConfig.Builder<HotFeedItemEntity>(itemCallback)
                .setBackgroundThreadExecutor(executor).setMainThreadExecutor(executor)
                .build()
        }
    }

    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_120)
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): HotListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.aoc_hot_list_item, parent, false)
        return HotListViewHolder(view)
    }

    override fun onBindBasicViewHolder(holder: HotListViewHolder, position: Int) {
        val item = getItem(position)

        // Passes the raw zero-based position, which the holder turns into the rank number.
        holder.bind(item, position, mListener)
    }
}
