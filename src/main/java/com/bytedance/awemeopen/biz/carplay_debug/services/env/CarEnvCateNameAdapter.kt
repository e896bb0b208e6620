/*
 * Renders one button per category name and reports taps by position through onClick, which
 * CarEnvActivity uses to switch pages.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay_debug.R

class CarEnvCateNameAdapter(
    val list: List<String>,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<CarEnvCateNameAdapter.VH>() {
    /**
     * Created lazily from the first parent view's context and kept for every later holder.
     */
    var layoutInflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return VH(layoutInflater!!.inflate(R.layout.item_carenv_name, parent, false), onClick)
    }

    /**
     * Every holder shares the same onClick; only the position passed to it differs.
     */
    class VH(v: View, val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(v) {
        var button: Button = itemView.findViewById(R.id.cate_name)

        fun bind(text: String, pos: Int) {
            button.text = text
            // The listener captures pos at bind time, so a rebind replaces it with the holder's
            // new position.
            button.setOnClickListener { onClick(pos)  }
        }
    }
}
