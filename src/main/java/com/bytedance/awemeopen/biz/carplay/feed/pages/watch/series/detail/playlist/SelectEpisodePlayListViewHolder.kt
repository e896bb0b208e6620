/*
 * Binds one episode entry to a list row: overlay visibilities from the playing and payment state,
 * the cover image, the title and the click handler. Every view is set on both branches of each
 * check because holders are recycled across positions and would otherwise keep a previous
 * episode's state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class SelectEpisodePlayListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val coverView: AocCompatImageView =
        itemView.findViewById(R.id.select_episode_item_bg_imageview)
    val titleView: TextView = itemView.findViewById(R.id.select_episode_item_episodename)
    val foreground: View = itemView.findViewById(R.id.select_episode_item_foreground)
    val playingTip: View = itemView.findViewById(R.id.select_episode_item_playing)
    val lockTip: View = itemView.findViewById(R.id.select_episode_item_lock_icon)
    val playingRectDeco: View = itemView.findViewById(R.id.select_episode_item_rect_decoration)
    val chargedTip: View = itemView.findViewById(R.id.select_episode_item_charge_info)

    fun bind(data: FeedAwemeItemEntity, currentSelectEpisode: Long,listener: SelectEpisodePlayListListener) {
        // isPlaying is true only when the entry has an episode number and it equals
        // currentSelectEpisode; a missing number counts as not playing.
        val currentEpisode = data.aweme.seriesInfo?.stats?.currentEpisode
        val isPlaying = currentEpisode?.let {
            it == currentSelectEpisode
        } ?: false // 当前分集是否为选中播放集数

        val chargeInfo = data.aweme.chargeInfo


        // Example: a playing, unpaid entry shows the rectangle and lock and hides the foreground
        // and playing tip; a non-playing entry that is not unpaid shows the foreground and hides
        // the playing tip, rectangle and lock.
        foreground.visibility = if ((!isPlaying) && (!chargeInfo.isUnpaid())){
           View.VISIBLE
        } else {
            View.GONE
        }

        // 正在播放的集数
        playingTip.visibility = if (isPlaying && !chargeInfo.isUnpaid()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 正在播放的集数，矩形修饰
        playingRectDeco.visibility = if (isPlaying) {
            View.VISIBLE
        } else {
            View.GONE
        }

        lockTip.visibility = if(chargeInfo.isUnpaid()) View.VISIBLE else View.GONE

        // Only an explicit hasPaid of true shows this; a null chargeInfo or a null or false flag
        // hides it.
        chargedTip.visibility = if (chargeInfo?.hasPaid == true) View.VISIBLE else View.GONE

        // The current entry gets a small inset around its cover; the else branch clears it for
        // recycled rows.
        if (data.isCurrent) {
            val roundedCornerValue = itemView.resources.getDimensionPixelSize(R.dimen.dimen_standard_0_5)
            coverView.setPadding(roundedCornerValue, roundedCornerValue, roundedCornerValue, roundedCornerValue)
        } else {
            coverView.setPadding(0, 0, 0, 0)
        }

        // The listener is replaced on every bind, so a click reports the entry last bound to this
        // row.
        itemView.setOnClickListener(NoDoubleClickListener {
            listener.onClickPlayListItem(this, data);
        })

        val coverMedia = CoverHelper.findBestCover(data.aweme.video)
        // With no cover URL the fallback drawable is loaded directly, and it also serves as
        // placeholder and error image.
        val options = if (!TextUtils.isEmpty(coverMedia)) {
            AoLoadImageOptions(coverMedia)
        } else {
            AoLoadImageOptions(R.drawable.aoc_ic_mix_collect_item_bg)
        }
        options.apply {
            scaleType(ImageView.ScaleType.CENTER_CROP)
            placeHolder(R.drawable.aoc_ic_mix_collect_item_bg)
            error(R.drawable.aoc_ic_mix_collect_item_bg)
            roundCorner(itemView.resources.getDimensionPixelSize(R.dimen.dimen_standard_10))
        }
        coverView.loadImage(options)

        val episodeNumber = data.aweme.seriesInfo?.stats?.currentEpisode ?: 0L
        // A positive episode number is formatted with the description, e.g. episode 3 passes 3 and
        // desc to the string resource; zero or a missing number shows the description alone.
        if (episodeNumber > 0L) {
            titleView.text = itemView.context.getString(R.string.aoc_series_playlist_episode,
                episodeNumber, data.aweme.desc
            )
        } else {
            titleView.text = data.aweme.desc
        }
    }

    init {
        // Applied once at creation rather than per bind, since it depends only on the row view.
        setPressedWithAlpha30(itemView)
    }
}
