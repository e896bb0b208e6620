/*
 * Supplies ViewPager2 pages, one per category, each inflated from item_carenv and filled by
 * CarEnvCateViewHolder.bind with that category's entries.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay_debug.R

class CarEnvCateAdapter(
    val context: Context,
    val datas: List<CarEnvCategory>,
) : RecyclerView.Adapter<CarEnvCateViewHolder>() {
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Giving each position its own view type means a page holder is only reused for the same
     * category.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: CarEnvCateViewHolder, position: Int) {
        holder.bind(datas[position].entries)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarEnvCateViewHolder {
        // The inflater comes from the first parent's context and is reused for later pages.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return CarEnvCateViewHolder(layoutInflater.inflate(R.layout.item_carenv, parent, false))
    }
}
