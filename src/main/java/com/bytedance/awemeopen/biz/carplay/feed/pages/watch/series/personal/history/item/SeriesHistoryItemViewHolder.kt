/*
 * Holds the views of one series history card and fills them from a SeriesInfo. normal loads the
 * cover with a card placeholder drawable for both loading and error, wraps the click listener in
 * NoDoubleClickListener and hides the play-count row. It also shows the watched episode through a
 * string resource, along with the name and a description built by generateDesc. The debug service
 * is looked up lazily, on the first bind.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history.item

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

class SeriesHistoryItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Press feedback is applied once, when the holder is built, to the whole item view.
     */
    init {
        setPressedWithAlpha30(v)
    }

    val bgImageView: AocCompatImageView =
        v.findViewById(R.id.series_item_bg_imageview)
    val seriesWatchedInfo: TextView = v.findViewById(R.id.series_watched_or_charged_info)
    val seriesPlayLayout: LinearLayout = v.findViewById(R.id.series_item_playcount_layout)
    val nameTextView: TextView = v.findViewById(R.id.series_name)
    val descTextView: TextView = v.findViewById(R.id.series_desc)

    private val seriesDebugService: AoSeriesDebugService by lazy {
        CarplayEnv.getService(AoSeriesDebugService::class.java)
    }

    /**
     * Joins the name of the first content type, or of the first two separated by "/", then " · ",
     * then updatedToEpisode followed by 集; types [A, B, C] with 20 episodes give "A/B · 20集", and
     * a null or empty type list gives "20集".
     */
    private fun generateDesc(info: SeriesInfo?): String {
        info ?: return ""
        val sb = StringBuilder()
        info.seriesContentTypes?.takeIf { it.isNotEmpty() }
            ?.let {
                sb.append(
                    if (it.size == 1) {
                        it.firstOrNull()?.getName()
                    } else
                        "${it.firstOrNull()?.getName()}/${it.getOrNull(1)?.getName()}"
                )
                sb.append(" · ")
            }
        return sb.append("${info.stats?.updatedToEpisode}集").toString()
    }

    fun normal(
        series: SeriesInfo,
        onClickListener: View.OnClickListener
    ) {
        // The real cover URLs are replaced only when the debug service forbids cover loading and
        // the build is a debug build.
        val imgUrl = if (seriesDebugService.forbidCoverLoad() && AoEnv.isDebug()) {
            listOf("")
        } else {
            series.coverUrl?.urlList
        }

        bgImageView.loadImage(
            AoLoadImageOptions(imgUrl)
                .placeHolder(
                    itemView.context,
                    R.drawable.aoc_ic_card_placeholder_card
                )
                .errorHolder(
                    itemView.context,
                    R.drawable.aoc_ic_card_placeholder_card
                )
                .centerCrop()
        )

        // Set on every bind, which replaces the listener left by any series this recycled holder
        // showed before.
        itemView.setOnClickListener(NoDoubleClickListener(onClickListener))

        // History cards always hide the play-count row.
        seriesPlayLayout.visibility = View.GONE

        seriesWatchedInfo.text = itemView.context.getString(
            R.string.aoc_series_has_watched_episode,
            series.watchedEpisode
        )

        nameTextView.text = series.seriesName
        descTextView.text = generateDesc(series)
    }
}
