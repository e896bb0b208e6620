/*
 * Backs the episode-range tab strip with one row per SelectEpisodePlayTabItem plus a single
 * trailing footer row. Item rows are bound by SelectEpisodePlayTabViewHolder using the two
 * position fields, which it compares against each item's own position. Clicks go straight from the
 * holder to mListener. onBindCallback runs after each item row is bound but never for the footer.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R

class SelectEpisodePlayTabAdapter(val data: List<SelectEpisodePlayTabItem>,
                                  private val mListener: SelectEpisodePlayTabListener,
                                  private val onBindCallback: ((Int) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val PLAY_TAB_ITEM = 0
        const val PLAY_TAB_FOOTER = 1
    }

    /**
     * Both fields are compared with SelectEpisodePlayTabItem.position, not with the adapter index.
     * New values only show on rows bound after the change.
     */
    var currentClickedPosition = 0
    var currentPlayingPosition = 0

    /**
     * The extra row is the footer. For example, 3 tabs give 4 rows, and row 3 is the footer.
     */
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index just past the data is the footer, so an empty list still yields one
        // footer row at index 0.
        return if (position == data.size) {
            PLAY_TAB_FOOTER
        } else {
            PLAY_TAB_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A FooterViewHolder matches no branch, so it gets no data and no callback.
        when (holder) {
            is SelectEpisodePlayTabViewHolder -> {
                holder.bind(data[position], currentPlayingPosition,currentClickedPosition, mListener)
                onBindCallback?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            PLAY_TAB_ITEM -> {
                return SelectEpisodePlayTabViewHolder(inflater.inflate(R.layout.aoc_select_series_playtab_item, parent, false))
            }
        }
        // Any viewType other than PLAY_TAB_ITEM falls through to the footer layout.
        return FooterViewHolder(inflater.inflate(R.layout.aoc_select_series_playtab_footer, parent, false))
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
