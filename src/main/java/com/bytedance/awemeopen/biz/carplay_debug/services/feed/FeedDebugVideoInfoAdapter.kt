/*
 * Renders PlayItemWrapper entries as debug rows in a RecyclerView, one row per play item, showing
 * its index, codec type, selectability, height, width and URLs. The adapter inflates each row from
 * item_carenv_debug_videoinfo through a cached LayoutInflater and passes its onClick lambda to
 * every VH it creates. VH finds its text views once and fills them again on each bind. A tap
 * reports the row's bound position back through that lambda.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay_debug.R

/**
 * list is read directly by getItemCount and onBindViewHolder. After mutating it, callers must use
 * the usual RecyclerView notify calls, or the rows shown will not match the list.
 */
class FeedDebugVideoInfoAdapter(
    val list: MutableList<PlayItemWrapper>,
    val onClick: (Int) -> Unit
) :RecyclerView.Adapter<FeedDebugVideoInfoAdapter.VH>() {

    var layoutInflater: LayoutInflater? = null

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The inflater is created from the first parent's context and reused for every later row,
        // so all rows are inflated with that first context.
        val inflater = layoutInflater ?: LayoutInflater.from(parent.context).also {
            layoutInflater = it
        }
        val v = inflater.inflate(
            R.layout.item_carenv_debug_videoinfo,
            parent,
            false
        )
        return VH(v, onClick)
    }

    class VH(
        v: View,
        val onClick: (Int) -> Unit
    ): RecyclerView.ViewHolder(v) {
        /**
         * Each view is looked up once per holder and then reused across binds, because recycled
         * holders keep their views.
         */
        var index = itemView.findViewById<AocCompatTextView>(R.id.index)
        var codectype = itemView.findViewById<AocCompatTextView>(R.id.codectype)
        var selectable = itemView.findViewById<AocCompatTextView>(R.id.selectable)
        var height = itemView.findViewById<AocCompatTextView>(R.id.height)
        var width = itemView.findViewById<AocCompatTextView>(R.id.width)
        var urls = itemView.findViewById<AocCompatTextView>(R.id.urls)

        /**
         * Writes a header, then each URL wrapped in newlines. For ["a","b"] this gives
         * "urls:\n\na\n\nb\n". A null list gives the header plus a fixed marker text, and an empty
         * list gives the header alone.
         */
        private fun buildUrlsText(urlList: List<String>?): String {
            val sb = StringBuilder()
            sb.append("urls:\n")

            if (urlList == null) {
                sb.append("\n无urls")
            } else {
                urlList.forEach {
                    sb.append("\n")
                    sb.append(it)
                    sb.append("\n")
                }
            }

            return sb.toString()
        }

        fun bind(playItemWrapper: PlayItemWrapper, idx: Int) {
            val record = playItemWrapper.playItem

            // The listener captures idx at bind time, so it reports the position from the last
            // bind, not a newer one if items move without a rebind.
            itemView.setOnClickListener { onClick(idx) }

            index.text = "[$idx]"

            codectype.text = record.codecType

            // The label and the colour are both set in each branch, so a recycled row never keeps
            // the opaque green from an earlier selectable item.
            if (playItemWrapper.isSelectable) {
                selectable.text = "是"
                selectable.setTextColor(0xFF00FF00.toInt())
            } else {
                selectable.text = "否"
                selectable.setTextColor(0xFF000000.toInt())
            }

            // The background is reset on every bind, so a recycled holder does not carry the
            // translucent green highlight of an earlier current item.
            if (playItemWrapper.isCurrent) {
                itemView.setBackgroundColor(0x1100FF00)
            } else {
                itemView.setBackgroundColor(0x0)
            }

            height.text = record.height.toString()

            width.text = record.width.toString()

            urls.text = buildUrlsText(record.urlList)
        }
    }
}
