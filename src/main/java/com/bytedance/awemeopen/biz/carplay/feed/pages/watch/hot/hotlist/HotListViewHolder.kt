/*
 * Binds one hot-list row from a HotFeedItemEntity. For the current item it shows selection and a
 * playing wave. It also sets the rank number with a top-three highlight, the title, the formatted
 * heat count, and a rounded cover image. View references are found once at construction. The
 * listener supplies the playing state and handles clicks.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.wave.AoWaveView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

open class HotListViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val coverView: AocCompatImageView = itemView.findViewById(R.id.cover)
    val waveView = itemView.findViewById<AoWaveView>(R.id.playing_icon)
    val playingBg = itemView.findViewById<AocCompatImageView>(R.id.playing_bg)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val hotNum: TextView = itemView.findViewById(R.id.num)
    val index: TextView = itemView.findViewById(R.id.index)
    val cardRoot: ConstraintLayout = itemView.findViewById(R.id.card_root)
    fun bind(data: HotFeedItemEntity, position: Int, listener: HotListListener) {
        // Each branch sets every piece of state because holders are recycled. Skipping one would
        // carry a previous row's highlight or wave into this row.
        if (data.isCurrent) {
            cardRoot.isSelected = true
            waveView.visibility = View.VISIBLE
            waveView.toggleMode(listener.isPlaying)
            playingBg.visibility = View.VISIBLE
        } else {
            cardRoot.isSelected = false
            waveView.toggleMode(false)
            waveView.visibility = View.GONE
            playingBg.visibility = View.GONE
        }

        // The listener is replaced on each bind. It reads layoutPosition when clicked, so the
        // position it reports follows the row's current place rather than the position it was
        // bound with.
        itemView.setOnClickListener(NoDoubleClickListener {
            listener.onClickHotListItem(this, data, layoutPosition)
        })
        titleView.text = data.data.sentence
        hotNum.displayCount(data.data.hotCore)
        // Position is zero based. Position 0 shows "1", and positions 0 to 2 get the top-three
        // highlight. Position 3 shows "4" and does not.
        val indexSeq = position + 1
        index.text = indexSeq.toString()
        index.isSelected = indexSeq <= 3
        val img = data.data.cover
        val urlList = img?.urlList
        // A missing cover or an empty URL list loads the default drawable as the source.
        val loadImageOptions = if (urlList.isNullOrEmpty()) {
            AoLoadImageOptions(R.drawable.aoc_ic_list_item_default_cover)
        } else {
            AoLoadImageOptions(urlList)
        }
        loadImageOptions.centerCrop()
        loadImageOptions.roundCorner(itemView.context.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.radius_small))
        // The same drawable serves as placeholder and error image, so a failed load looks like a
        // missing cover.
        loadImageOptions.placeHolder(R.drawable.aoc_ic_list_item_default_cover)
        loadImageOptions.error(R.drawable.aoc_ic_list_item_default_cover)
        coverView.loadImage(loadImageOptions)
    }
}
