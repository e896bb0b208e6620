/*
 * Binds a feed-type case to its row and wires three buttons that open the case's aid. One goes
 * through AwemeOpen's home page with the item's play position, and the other two go through the
 * debug enter service's 30lite and 30pro pages.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.cases.base

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpen
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeParams
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.enter.IDebugEnterService

class CaseFeedViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var title: TextView = v.findViewById(R.id.case_title)
    var desc: TextView = v.findViewById(R.id.case_desc)
    var feedBtn: Button = v.findViewById(R.id.case_go_feed)
    var lite30Btn: Button = v.findViewById(R.id.case_go_30lite)
    var pro30Btn: Button = v.findViewById(R.id.case_go_30pro)


    /**
     * Looked up once per holder; when it is null, the 30lite and 30pro buttons do nothing on
     * click.
     */
    val enterService = CarDebugServiceManager.getService(IDebugEnterService::class.java)

    fun bind(item: CaseItem) {
        title.text = item.title
        desc.text = item.desc ?: ""

        // All three buttons follow the same rule: they are disabled when aid is null or empty, so
        // a row without an id cannot start a page.
        feedBtn.isEnabled = !item.aid.isNullOrEmpty()
        feedBtn.setOnClickListener {
            AwemeOpen.startAwemeHomePage(itemView.context, AwemeParams().apply {
                this.aid = item.aid
                this.playPosition = item.playPosition
            })
        }

        lite30Btn.isEnabled = !item.aid.isNullOrEmpty()
        lite30Btn.setOnClickListener {
            enterService?.enter30LiteHomePage(itemView.context, item.aid)
        }

        pro30Btn.isEnabled = !item.aid.isNullOrEmpty()
        pro30Btn.setOnClickListener {
            enterService?.enter30ProHomePage(itemView.context, item.aid)
        }
    }
}
