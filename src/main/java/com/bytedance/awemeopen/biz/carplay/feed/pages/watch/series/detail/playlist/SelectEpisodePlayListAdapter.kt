/*
 * Feeds a list of series episodes into a RecyclerView, one view holder per entry, and tells every
 * holder which episode number is the one playing. Callers set data and currentSelectEpisode
 * directly, and neither setter notifies the RecyclerView, so a notify call must follow any change
 * for rows to redraw.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

class SelectEpisodePlayListAdapter(
    private val mListener: SelectEpisodePlayListListener,
    private val onBindCallback: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: MutableList<FeedAwemeItemEntity> = mutableListOf()

    // 当前选中播放的集数
    var currentSelectEpisode: Long = 0

    /**
     * Resolved from CarplayEnv on the first onCreateViewHolder call and reused for every later
     * one.
     */
    private val screenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates SelectEpisodePlayListViewHolder; any other holder is
        // left unbound and reported instead of crashing.
        when(holder) {
            is SelectEpisodePlayListViewHolder -> {
                holder.bind(data[position], currentSelectEpisode, mListener)
            }
            else -> {
                CarplayExceptionReporter.reportCustomException(
                    "select_episode_concat_exception",
                    true,
                    ErrorPriority.p2,
                    "recyclerview",
                    "bind_view_holder",
                    "Expect holder is SelectEpisodePlayListViewHolder, but real is ${holder.javaClass.simpleName}"
                )
            }
        }
        // Runs for every bound position, including one whose holder was only reported.
        onBindCallback?.invoke(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val screenSuitableService = screenSuitableService
        // viewType is ignored; the wide or regular item layout is chosen from the parent's
        // resources each time a holder is created.
        return SelectEpisodePlayListViewHolder(
            inflater.inflate(
                if (screenSuitableService.isWide(parent.resources)) {
                    R.layout.aoc_select_episode_playlist_item_wide
                } else {
                    R.layout.aoc_select_episode_playlist_item
                },
                parent,
                false
            )
        )
    }

}
