/*
 * Binds the playlist's FeedAwemeItemEntity list to ListenPlayListViewHolder rows inflated from one
 * layout. The injected PlaylistAdapterItemTypeCreator picks each row's view type, and taps go to
 * the ListenPlayListListener. The shared diff configuration treats rows as the same item by aid,
 * and as unchanged only if isCurrent also matches. A change of the current item therefore rebinds
 * just the rows whose flag flipped.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.AsyncDifferConfig
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types.PlaylistAdapterItemTypeCreator
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.Executor

class ListenPlayListAdapter(
    private val mListener: ListenPlayListListener,
    private val itemTypeCreator: PlaylistAdapterItemTypeCreator
) : BaseAdapter<FeedAwemeItemEntity, ListenPlayListViewHolder>(differConfig) {
    override fun getStatusViewHeight(parent: ViewGroup) =
        parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_120)

    override fun getBasicItemViewType(position: Int) =
        itemTypeCreator.getItemType(getItem(position))

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int) =
        ListenPlayListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.aoc_listen_play_list_item, parent, false),
            viewType
        )

    override fun onBindBasicViewHolder(holder: ListenPlayListViewHolder, position: Int) {
        holder.bind(getItem(position), mListener)
    }

    companion object {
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
                // Fields other than aid and isCurrent are ignored, so changes to them alone do not
                // rebind a row.
                return oldItem.aweme.aid == newItem.aweme.aid && oldItem.isCurrent == newItem.isCurrent
            }
        }

        /**
         * Both the background and main executors below hand their work to AoPool.runOnUIThread.
         */
        private val executor = Executor { runnable -> AoPool.runOnUIThread(runnable) }

        /**
         * It is built lazily on first use and, living in the companion, is shared by every adapter
         * instance.
         */
        val differConfig by lazy {
            AsyncDifferConfig.Builder(itemCallback)
                .setBackgroundThreadExecutor(executor)
                .setMainThreadExecutor(executor)
                .build()
        }
    }
}
