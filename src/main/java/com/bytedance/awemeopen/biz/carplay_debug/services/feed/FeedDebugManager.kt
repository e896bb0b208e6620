/*
 * Keeps an in-memory, process-wide list of feed debug records, one per aweme aid, and renders it
 * as text for the records screen. clear empties the list.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

object FeedDebugManager {

    private var list: MutableList<Record> = ArrayList()

    fun addRecord(record: Record) {
        // Scans for a record with the same aid. If one exists, the new record is dropped, so the
        // first record seen for an aid is the one kept.
        var index = -1
        list.forEachIndexed { i, item ->
            if (item.aweme.aid == record.aweme.aid) {
                index = i
                return@forEachIndexed
            }
        }
        if (index == -1) {
            list.add(record)
        }
    }

    fun buildRecordString(): String {
        val sb = StringBuilder()

        sb.append("访问福尔摩斯查询这些ID: https://debug.example/video/batch")
        list.forEach {
            sb.append("\n").append(it.aweme.aid)
        }

        sb.append("\n\n 更加详细的数据情况:")
        // Each entry is numbered from zero by its position in the list.
        for ((i, record) in list.withIndex()) {
            sb.append("\n").append("[$i]")
            sb.append("\n").append("aid: ${record.aweme.aid}")
            sb.append("\n").append("logid:${record.logId}")
            sb.append("\n").append("scene id:${record.sceneId}")
            sb.append("\n").append("container:${record.container}")
            sb.append("\n").append("entrance:${record.entrance}")
            sb.append("\n").append("feedtype:${record.feedType}")
            sb.append("\n").append("--------------------")
        }
        return sb.toString()
    }

    fun clear() {
        list.clear()
    }
}
