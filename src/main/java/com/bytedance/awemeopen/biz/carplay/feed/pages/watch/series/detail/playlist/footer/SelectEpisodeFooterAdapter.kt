/*
 * Shows the extra adapter's state list as footer rows. Each row is an AocStatusLayout, and binding
 * passes the row's state code to setState. When a holder is created, the service is asked whether
 * the screen is wide, and the answer picks the wide or regular layout variant.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.footer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService

open class SelectEpisodeFooterAdapter : SelectEpisodeExtraAdapter<SelectEpisodeFooterAdapter.FooterViewHolder>() {
    /**
     * The service is looked up only when the first view holder is created.
     */
    private val screenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    override fun getItemCount() = state.size

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FooterViewHolder {
        // The width check runs each time a holder is created, so holders that already exist keep
        // their variant until they are recreated.
        val v = if (screenSuitableService.isWide(parent.resources)) {
            SelectEpisodeFooterWideStatusLayout(parent.context)
        } else {
            SelectEpisodeFooterStatusLayout(parent.context)
        }
        return FooterViewHolder(v)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bind(state[position])
    }

    /**
     * Every position returns this one constant, so all rows share one pool of holders.
     */
    override fun getItemViewType(position: Int) = ITEM_TYPE

    class FooterViewHolder(val v: AocStatusLayout) : RecyclerView.ViewHolder(v) {
        fun bind(data: StateWithData) {
            v.setState(data.state)
        }
    }

    companion object {
        const val ITEM_TYPE = 14536
    }
}
