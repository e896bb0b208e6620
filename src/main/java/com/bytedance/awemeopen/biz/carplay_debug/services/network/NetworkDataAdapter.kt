/*
 * Binds NetData records into rows of item_network_data through BaseAdapter, with list updates
 * diffed by a config shared in the companion object. Each row gets the click listener passed to
 * the constructor.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.awemeopen.biz.carplay.base.adapter.AsyncDifferConfig
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.room.NetData
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.Executor

class NetworkDataAdapter(private val listener: OnItemClickListener) :
    BaseAdapter<NetData, NetworkDataViewHolder>(differConfig) {
    /**
     * Two records count as the same item, and as having the same contents, when their ids match; a
     * record whose other fields change under the same id is treated as unchanged.
     */
    private class ItemCallback : DiffUtil.ItemCallback<NetData>() {
        override fun areItemsTheSame(oldItem: NetData, newItem: NetData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NetData, newItem: NetData): Boolean {
            return oldItem.id == newItem.id
        }
    }

    companion object {
        private val itemCallback = ItemCallback()
        /**
         * Hands every task to AoPool.runOnUIThread; the same executor serves as both the
         * background and the main-thread executor below.
         */
        private val executor: Executor = Executor {
            AoPool.runOnUIThread(it)
        }

        /**
         * Built once on first use and shared by all adapter instances.
         */
        val differConfig: AsyncDifferConfig<NetData> by lazy {
            val builder: AsyncDifferConfig.Builder<NetData> =
                AsyncDifferConfig.Builder(itemCallback)
            builder.setBackgroundThreadExecutor(executor)
            builder.setMainThreadExecutor(executor)
            builder.build()
        }
    }

    init {
        mShowFooter = false
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): NetworkDataViewHolder {
        return  LayoutInflater.from(parent.context).inflate(
            R.layout.item_network_data, parent, false
        ).run {
            NetworkDataViewHolder(this)
        }
    }

    override fun onBindBasicViewHolder(holder: NetworkDataViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }
}
