/*
 * Renders the single status row of MixCollectExtraAdapter as a footer and uses it to drive paging.
 * onCreateViewHolder picks a wide or narrow status layout from the screen service and wires its
 * reload click to the listener. Each bind first asks the listener whether to load more, then shows
 * the current state code. Because every show or reset call rebinds the row, each one also checks
 * needLoadMore again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService

open class MixCollectFooterAdapter :
    MixCollectExtraAdapter<MixCollectFooterAdapter.FooterViewHolder>() {

    private val screenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    private var mLoadMoreListener: ILoadMore? = null

    open fun setLoadMoreListener(mLoadMoreListener: ILoadMore?) {
        this.mLoadMoreListener = mLoadMoreListener
    }

    interface ILoadMore {
        fun needLoadMore(): Boolean
        fun loadMore()
    }

    /**
     * loadMore is captured when the holder is created, so a listener set later reaches binding
     * only through new holders. Reload clicks read mLoadMoreListener at click time instead.
     */
    class FooterViewHolder(val v: AocStatusLayout, val loadMore: ILoadMore?) : RecyclerView.ViewHolder(v) {
        fun bind(data: StateWithData) {
            if (loadMore?.needLoadMore() == true) {
                loadMore.loadMore()
            }
            v.setState(data.state)
        }
    }

    override fun getItemCount(): Int {
        return state.size
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bind(state[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val context = if (screenSuitableService.isWide(parent.resources)) {
            MixCollectFooterWideStatusLayout(parent.context, View.OnClickListener {
                mLoadMoreListener?.loadMore()
            })
        } else {
            MixCollectFooterStatusLayout(parent.context, View.OnClickListener {
                mLoadMoreListener?.loadMore()
            })
        }
        return FooterViewHolder(context, mLoadMoreListener)
    }

    companion object {
        const val ITEM_TYPE = 14539
    }
}
