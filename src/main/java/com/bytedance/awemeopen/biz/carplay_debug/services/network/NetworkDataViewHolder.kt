/*
 * Renders one NetData as a header with id, formatted time and type, and a body with the url plus
 * logId and cause lines when those are non-empty; a tap goes to the given listener.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.network

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.room.NetData
import com.bytedance.awemeopen.biz.carplay_debug.R
import java.text.SimpleDateFormat
import java.util.Date

class NetworkDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Shared with NetworkDataDetailActivity; Date(timestamp) reads the value as milliseconds
         * since the epoch, shown in the default time zone.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private val tvTimeAndType = itemView.findViewById<TextView>(R.id.tv_time_and_type)
    private val tvText = itemView.findViewById<TextView>(R.id.tv_text)

    fun bind(data: NetData, listener : OnItemClickListener) {
        tvTimeAndType.text = "id：${data.id}, time：${DATE_FORMAT.format(Date(data.timestamp))}，type：${data.type}"
        tvText.text = StringBuilder().apply {
            append("url：${data.url}")
            if (data.logid.isNotEmpty()) {
                append("\n")
                append("logId：${data.logid}")
            }
            if (data.reason.isNotEmpty()) {
                append("\n")
                append("cause：${data.reason}")
            }
        }.toString()
        // Set again on every bind so a recycled row reports its current record, not the one it
        // held before.
        itemView.setOnClickListener(NoDoubleClickListener {
            listener.onClick(this, data)
        })
    }
}
