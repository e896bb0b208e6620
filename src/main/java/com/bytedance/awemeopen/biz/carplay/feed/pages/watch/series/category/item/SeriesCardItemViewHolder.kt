/*
 * Binds one series card: the cover image, the play count, the name and a short genre-and-episode
 * description. The adapter creates it and calls normal on each bind with the series data and a
 * click listener. The view lookups happen once, in the constructor. The debug service is fetched
 * lazily on the first bind.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class SeriesCardItemViewHolder(v: View) :
    RecyclerView.ViewHolder(v) {
    val bgImageView: AocCompatImageView = v.findViewById(R.id.series_item_bg_imageview)
    val playContainer: View = v.findViewById(R.id.series_item_playcount_layout)
    val playCountTextView: TextView = v.findViewById(R.id.series_item_playcount_textview)
    val seriesWatchChargedInfo: TextView =
        v.findViewById(R.id.series_watched_or_charged_info)
    val nameTextView: TextView = v.findViewById(R.id.series_name)
    val descTextView: TextView = v.findViewById(R.id.series_desc)

    /**
     * Lazy lookup defers the service fetch until the first bind and then reuses the result for
     * later binds of this holder.
     */
    private val seriesDebugService: AoSeriesDebugService by lazy {
        CarplayEnv.getService(AoSeriesDebugService::class.java)
    }

    init {
        // Pressed feedback is set once here, not on each bind.
        setPressedWithAlpha30(itemView)
    }

    /**
     * Builds the description from the first one or two content types and the latest episode
     * number. Types A and B with episode 12 give "A/B · 12集". With no types it gives "12集". Any
     * types past the second are left out.
     */
    private fun generateDesc(info: SeriesInfo?): String {
        if (info == null) return ""

        val stringBuilder = StringBuilder()
        val generateList = info.seriesContentTypes
        // A null or empty type list skips the genre part and its separator.
        if (generateList?.isNotEmpty() == true) {
            stringBuilder.append(
                if (generateList.size == 1) {
                    generateList.firstOrNull()?.getName()
                } else {
                    "" + generateList.firstOrNull()?.getName() + "/" + generateList.getOrNull(1)?.getName()
                }
            )
            stringBuilder.append(" · ")
        }
        stringBuilder.append(info.stats?.updatedToEpisode)
        stringBuilder.append("集")

        return stringBuilder.toString()
    }

    fun normal(
        series: SeriesInfo,
        onClickListener: View.OnClickListener
    ) {
        AoLoadImageOptions(
            if (seriesDebugService.forbidCoverLoad() && AoEnv.isDebug()) {
                listOf("")
            } else {
                series.coverUrl?.urlList
            }
        ).apply {
            placeHolder(itemView.context, R.drawable.aoc_ic_card_placeholder_card)
            errorHolder(itemView.context, R.drawable.aoc_ic_card_placeholder_card)
            centerCrop()
            bgImageView.loadImage(this)
        }

        // The listener is wrapped so rapid repeated taps on the card are suppressed.
        itemView.setOnClickListener(NoDoubleClickListener(onClickListener))

        seriesWatchChargedInfo.run {
            // This view is hidden on every bind, so recycled holders never show it.
            visibility = View.GONE
        }

        (series.stats?.playVv ?: 0L).let {
            // A missing play count is treated as 0. The count row shows only from 10000 upward, so
            // 9999 hides it and 10000 shows it. The text is still set while the row is hidden.
            playContainer.visibility = if (it >= 10000) {
                View.VISIBLE
            } else {
                View.GONE
            }
            playCountTextView.displayCount(it)
        }

        nameTextView.text = series.seriesName
        descTextView.text = generateDesc(series)
    }
}
