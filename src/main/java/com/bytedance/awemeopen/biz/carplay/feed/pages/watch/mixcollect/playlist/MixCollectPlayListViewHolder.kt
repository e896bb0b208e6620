/*
 * Binds one mix-collection episode into a playlist row: it marks the current episode with a frame,
 * wires the click to the listener, loads the cover, and fills the title and like count. Each bind
 * resets every view it touches, since RecyclerView reuses holders for other items.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.common.service.digg.IDiggService
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class MixCollectPlayListViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val coverView: AocCompatImageView = itemView.findViewById(R.id.mixcollect_item_bg_imageview)
    val titleView: TextView = itemView.findViewById(R.id.mixcollect_item_episodename)
    val likeCountView: TextView =
        itemView.findViewById(R.id.mixcollect_item_diggcount_textview)
    val rectDecorationView: View = itemView.findViewById(R.id.mixcollect_item_rect_decoration)

    init {
        setPressedWithAlpha30(itemView)
    }

    fun bind(data: FeedAwemeItemEntity, listener: MixCollectPlayListListener) {
        // The current episode shows the frame view and insets the cover by dimen_standard_0_5 on
        // each side; the else branch undoes both so a recycled holder does not keep the marking.
        if (data.isCurrent) {
            rectDecorationView.visibility = View.VISIBLE
            val padding = itemView.resources.getDimensionPixelSize(R.dimen.dimen_standard_0_5)
            coverView.setPadding(padding, padding, padding, padding)
        } else {
            rectDecorationView.visibility = View.GONE
            coverView.setPadding(0, 0, 0, 0)
        }

        // Replaced on every bind so the click reports the item now shown, not the one the holder
        // first held.
        itemView.setOnClickListener(NoDoubleClickListener {
            listener.onClickPlayListItem(this, data);
        })

        val aweme = data.aweme
        val coverUrl = CoverHelper.findBestCover(aweme.video)
        // An empty or null cover URL falls back to the bundled item background, which also serves
        // as placeholder and error image.
        val options = if (!TextUtils.isEmpty(coverUrl)) {
            AoLoadImageOptions(coverUrl)
        } else {
            AoLoadImageOptions(R.drawable.aoc_ic_mix_collect_item_bg)
        }.apply {
            scaleType(ImageView.ScaleType.CENTER_CROP)
            val placeHolder = R.drawable.aoc_ic_mix_collect_item_bg
            placeHolder(placeHolder)
            error(placeHolder)
            roundCorner(itemView.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.radius_medium))
        }
        coverView.loadImage(options)
        // A missing mixInfo or statis counts as episode 0. For example, currentEpisode 3 formats
        // the episode string with 3 and desc, while 0 shows desc alone.
        val current = aweme.mixInfo?.statis?.currentEpisode ?: 0
        if (current > 0) {
            titleView.text = itemView.context.getString(R.string.aoc_mixcollect_playlist_episode, current, aweme.desc)
        } else {
            titleView.text = aweme.desc
        }
        // The count comes from the digg service for this aweme, formatted by
        // I18nUiKit.getDisplayCount.
        likeCountView.text = I18nUiKit.getDisplayCount(AoServiceManager.get(IDiggService::class.java).diggedCount(itemView.context ,aweme))
    }
}
