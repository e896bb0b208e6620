/*
 * Lays out one category's entries as a grid inside a pager page.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay_debug.R

class CarEnvCateViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
    val recyclerView: RecyclerView = v.findViewById(R.id.cate_recyclerview)

    /**
     * Each bind builds a new adapter and layout manager; columns follow orientation at bind time,
     * 3 in landscape and 2 otherwise, so five entries take two rows in landscape and three in
     * portrait.
     */
    fun bind(list: List<CarEnvItemEntry>) {
        val res = v.resources
        val context = v.context


        recyclerView.adapter = CarEnvItemAdapter(context, list)
        val isHorizontal =
            res.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        recyclerView.layoutManager = GridLayoutManager(context, if (isHorizontal) 3 else 2);
    }
}
