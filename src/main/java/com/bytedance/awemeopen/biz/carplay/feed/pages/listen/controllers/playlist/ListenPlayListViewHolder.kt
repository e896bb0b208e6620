/*
 * Binds one playlist row. It marks the current item as selected, shows a playing wave and
 * background on it, loads a rounded cover image, shows the duration and sets the title. The title
 * depends on the view type given at construction. When MixCollectShowHelper allows a mix
 * collection, TYPE_ENTRY rows get an icon, a bold collection label and an episode-numbered title,
 * and TYPE_MIX_INNER rows get only the episode-numbered title. Every other case shows the plain
 * description. Both the click and the playing state go through the ListenPlayListListener passed
 * to bind.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeConvertUtil
import com.bytedance.awemeopen.biz.carplay.base.view.wave.AoWaveView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types.PlaylistTypes
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class ListenPlayListViewHolder(itemView: View, val viewType: Int) :
    RecyclerView.ViewHolder(itemView) {
    val coverView: AocCompatImageView = itemView.findViewById(R.id.cover)
    val waveView: AoWaveView = itemView.findViewById(R.id.playing_icon)
    val playingBg: AocCompatImageView = itemView.findViewById(R.id.playing_bg)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val durationView: TextView = itemView.findViewById(R.id.duration)
    val cardRoot: ConstraintLayout = itemView.findViewById(R.id.card_root)
    fun bind(data: FeedAwemeItemEntity, listener: ListenPlayListListener) {
        cardRoot.isSelected = data.isCurrent
        // Holders are recycled, so both branches set the wave mode and the visibility of the wave
        // and background. The other branch turns the wave mode off before hiding it.
        if (data.isCurrent) {
            waveView.visibility = View.VISIBLE
            waveView.toggleMode(listener.isPlaying)
            playingBg.visibility = View.VISIBLE
        } else {
            waveView.toggleMode(false)
            waveView.visibility = View.GONE
            playingBg.visibility = View.GONE
        }
        // A new listener is set on every bind, so a click reports this holder together with the
        // item bound last.
        itemView.setOnClickListener(NoDoubleClickListener {
            listener.onClickPlayListItem(this, data)
        })
        val aweme = data.aweme
        val coverUrl = CoverHelper.findBestCover(aweme.video)
        // TextUtils.isEmpty covers both null and empty URLs, which fall back to the default cover
        // drawable. The placeholder and error images use that same drawable.
        val options = if (!TextUtils.isEmpty(coverUrl)) {
            AoLoadImageOptions(coverUrl)
        } else {
            AoLoadImageOptions(R.drawable.aoc_ic_list_item_default_cover)
        }
        options.centerCrop()
        options.roundCorner(itemView.context.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.radius_small))
        options.placeHolder(R.drawable.aoc_ic_list_item_default_cover)
        options.error(R.drawable.aoc_ic_list_item_default_cover)
        coverView.loadImage(options)

        val duration = DurationHelper.INSTANCE.getDuration(aweme)  // ms
        // The duration is in milliseconds and is divided by 1000 before formatting, e.g. 125000 ms
        // is formatted as 125 seconds.
        durationView.text = TimeConvertUtil.formatSeconds(duration / 1000)
        setTextByDataAndViewType(aweme, viewType)
    }

    fun setTextByDataAndViewType(aweme: Aweme, viewType: Int) {
        val title = aweme.desc
        val res = itemView.resources
        if (MixCollectShowHelper.isCanShowMixCollect(aweme)) {
            if (viewType == PlaylistTypes.TYPE_ENTRY) {
                val iconDrawable =
                    res.getDrawable(R.drawable.aoc_listen_mixcollect_playlist_icon)
                val imageSize = res.getDimensionPixelSize(R.dimen.dimen_standard_15)
                // An ImageSpan draws its drawable at its bounds, so the icon is sized here as a
                // square of dimen_standard_15 pixels.
                iconDrawable.bounds = Rect(
                    0, 0,
                    imageSize, imageSize
                )
                // Missing mix info or statistics fall back to episode 0.
                val currentEpisodes = aweme.mixInfo?.statis?.currentEpisode ?: 0
                val resultTitle = res.getString(
                    R.string.aoc_mixcollect_playlist_episode,
                    currentEpisodes, title
                )
                val prefix = " " + res.getString(R.string.aoc_mixcollect_name) + " "

                // The ImageSpan over index 0 to 1 draws the icon in place of the asterisk. The
                // bold span then covers index 1 up to 1 + prefix.length, which is exactly the
                // space-padded collection name. For example, a four-character name gives a
                // six-character prefix, so bold runs over indices 1 to 7, exclusive.
                val titleSpan = SpannableString("*" + prefix + resultTitle).apply {
                    setSpan(
                        ImageSpan(iconDrawable, ImageSpan.ALIGN_BOTTOM),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.BOLD), 1, 1 + prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                titleView.text = titleSpan
                // Returns early so the plain title at the end does not replace the span.
                return
            } else if (viewType == PlaylistTypes.TYPE_MIX_INNER) {
                val currentEpisodes = aweme.mixInfo?.statis?.currentEpisode ?: 0
                val resultTitle = res.getString(
                    R.string.aoc_mixcollect_playlist_episode,
                    currentEpisodes, title
                )
                titleView.text = resultTitle
                return
            }
        }
        // Reached for items that cannot show a mix collection and for view types other than the
        // two handled above.
        titleView.text = title
    }
}
