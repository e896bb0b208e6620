/*
 * Bundles a hot-news card with its group content, a failure flag and a creation timestamp, and
 * renders that timestamp as 24-hour clock text.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news

import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent

import java.text.SimpleDateFormat
import java.util.Locale

data class TouTiaoHotNewsModel(
    val groupCard: Card,
    val fail: Boolean,
    val groupContent: GroupContent,
    val updateTime: Long = System.currentTimeMillis()
) {
    private fun getDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm", Locale.CHINA)
    }

    /**
     * Only hours and minutes are kept, in the device's default time zone, so a time at five past
     * two in the afternoon gives "14:05".
     */
    fun getUpdateTimeStr():String {
        return getDateFormat().format(updateTime)
    }

}
