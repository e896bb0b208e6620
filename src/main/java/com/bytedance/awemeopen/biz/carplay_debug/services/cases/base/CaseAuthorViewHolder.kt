/*
 * Binds an author-type case to its row, filling the title and description text and wiring a button
 * that opens the author page for the item's openId through AwemeOpen.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.cases.base

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpen
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeParams
import com.bytedance.awemeopen.biz.carplay_debug.R

class CaseAuthorViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var title: TextView = v.findViewById(R.id.case_title)
    var desc: TextView = v.findViewById(R.id.case_desc)
    var authorBtn: Button = v.findViewById(R.id.case_go_author)

    fun bind(item: CaseItem) {
        title.text = item.title
        desc.text = item.desc ?: ""

        // The button is disabled when openId is null or empty, including the default empty string.
        authorBtn.isEnabled = !item.openId.isNullOrEmpty()

        authorBtn.setOnClickListener {
            AwemeOpen.startAwemeAuthorPage(itemView.context, AwemeParams().apply {
                this.openId = item.openId
            })
        }
    }
}
