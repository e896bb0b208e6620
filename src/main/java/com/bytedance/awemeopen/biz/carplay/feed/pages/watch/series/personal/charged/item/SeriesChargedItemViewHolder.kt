/*
 * Holds the views of one purchased-series card and fills them from a SeriesInfo in normal(), which
 * the adapter calls on each bind. Each call sets the cover image, name and paid-episode
 * description, hides the play-count and charged-info views, and routes clicks through
 * NoDoubleClickListener.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class SeriesChargedItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val bgImageView = v.findViewById<AocCompatImageView>(R.id.series_item_bg_imageview)
    val serieschargedInfo: TextView = v.findViewById(R.id.series_watched_or_charged_info)
    val seriesPlayLayout: LinearLayout = v.findViewById(R.id.series_item_playcount_layout)
    val nameTextView: TextView = v.findViewById(R.id.series_name)
    val descTextView: TextView = v.findViewById(R.id.series_desc)
    /**
     * Looked up once per holder, on the first normal() call.
     */
    private val seriesDebugService by lazy {
        CarplayEnv.getService(
            AoSeriesDebugService::class.java
        )
    }

    init {
        setPressedWithAlpha30(v)
    }

    /**
     * Returns an empty string for null input. Otherwise it formats the paid-episode string
     * resource with hasPaidEpisodes, then appends updatedToEpisode and a fixed suffix.
     */
    private fun generateDesc(info: SeriesInfo?): String {
        if (info == null) return ""
        val stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
        return stringBuilder.append(itemView.context.getString(R.string.aoc_series_has_charged_episode, info.hasPaidEpisodes)).append(info.stats?.updatedToEpisode)
            .append("集").toString()
    }

    fun normal(series: SeriesInfo, onClickListener: View.OnClickListener) {
        // The cover URLs are replaced only when the debug service forbids cover loading and AoEnv
        // reports a debug build. Otherwise the series' urlList is used, and it may be null.
        val options = AoLoadImageOptions(if (seriesDebugService.forbidCoverLoad() && AoEnv.isDebug()) {
            listOf("")
        } else {
            series.coverUrl?.urlList
        })
        options.placeHolder(itemView.context, R.drawable.aoc_ic_card_placeholder_card)
        options.errorHolder(itemView.context, R.drawable.aoc_ic_card_placeholder_card)
        options.centerCrop()
        bgImageView.loadImage(options)
        itemView.setOnClickListener(NoDoubleClickListener(onClickListener))
        // Both views are set to GONE on every bind, not once, so a reused holder always shows them
        // hidden.
        seriesPlayLayout.visibility = View.GONE
        serieschargedInfo.visibility = View.GONE
        nameTextView.text = series.seriesName
        descTextView.text = generateDesc(series)
    }
}
