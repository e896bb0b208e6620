/*
 * For a series item, shows a clickable episode selector whose label gives the series name and an
 * episode count, and hides the selector for any other item. Whether the stats say updating is
 * complete decides which title format is used.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.selectEpisode

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.util.DensityUtil

class SelectEpisodeElement(v: View) : BaseSelectEpisodeElement(v) {
    private val selectEpisodeViewGroup: ViewGroup = v.findViewById(R.id.feed_item_select_episode_container)
    private val selectEpisodeNameTextView: TextView = v.findViewById(R.id.feed_item_episode_name)
    private val videoInfo: ViewGroup =  v.findViewById(R.id.feed_item_video_details)

    override fun onShowEpisode(context: Context, aweme: Aweme) {
        // The listener holds on to the aweme from this bind, so a click reports the item currently
        // shown.
        selectEpisodeViewGroup.setOnClickListener {
            ability.onClickSelectEpisode(aweme)
        }

        val videoInfoLayoutParams = videoInfo.layoutParams
        if (videoInfoLayoutParams is ConstraintLayout.LayoutParams) {
            // Keeps 12dp below the details block when its bottom target is gone, and only when it
            // sits in a ConstraintLayout; reassigning layoutParams applies the change.
            videoInfoLayoutParams.goneBottomMargin = DensityUtil.dip2px(context, 12f)
            videoInfo.layoutParams = videoInfoLayoutParams
        }

        selectEpisodeViewGroup.visibility = View.VISIBLE
        val resources = context.resources

        val seriesInfo = aweme.seriesInfo
        val status = seriesInfo?.stats
        // This is false when seriesInfo or stats is null, so those cases use the updating title.
        val isFull = status?.isUpdateCompleted == true

        selectEpisodeNameTextView.text = resources.getString(
            if (isFull) {
                R.string.aoc_series_playlist_full_title
            } else {
                R.string.aoc_series_playlist_updating_title
            },
            aweme.seriesInfo?.seriesName ?: "",
            if (status != null) {
                status.updatedToEpisode
            } else {
                seriesInfo?.status?.totalEpisode ?: 0L
            }
        )
    }


    /**
     * Only the container is hidden here; the gone bottom margin set when showing stays on the
     * details block.
     */
    override fun onHideEpisode() {
        selectEpisodeViewGroup.visibility = View.GONE
    }
}
