/*
 * Shows one episode-range tab and reports clicks on it. The adapter passes in the item, the
 * playing and clicked positions, and the listener on every bind. The holder turns them into
 * selected and activated states, a "start-end" label and a click handler.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30

class SelectEpisodePlayTabViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val tabContainer: FrameLayout = itemView.findViewById(R.id.tab_container)
    val tabTextView: TextView = itemView.findViewById(R.id.tv_tab_name)

    init {
        // Runs once per holder creation, not on each rebind.
        setPressedWithAlpha30(itemView)
    }

    fun bind(data: SelectEpisodePlayTabItem, playingPosition: Int,
             clickedPosition: Int, listener: SelectEpisodePlayTabListener) {
        // Selected and activated are set independently, so one tab can be both playing and
        // clicked.
        tabContainer.isSelected = data.position == playingPosition
        tabContainer.isActivated = data.position == clickedPosition
        // For example, start 1 and end 30 give the label "1-30".
        tabTextView.text = "${data.start}-${data.end}"
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener(NoDoubleClickListener {
            listener.onClickPlayTabItem(this, data)
        })
    }
}
