/*
 * Screen that shows the feed debug records as text and lets the user clear them. The text is
 * rebuilt from FeedDebugManager on creation and after each clear.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.os.Bundle
import android.widget.Toast

import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity

class FeedDebugRecordActivity : ToolbarActivity() {

    lateinit var recordTv: AocCompatTextView
    lateinit var clearTv: AocCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feeddebug_records)

        // recordTv must be bound before reloadRecords runs, since that call writes its text.
        recordTv = findViewById(R.id.record_text)
        reloadRecords()

        clearTv = findViewById(R.id.clear_record)
        clearTv.setOnClickListener {
            // Clearing first and then reloading makes the view show the emptied list.
            FeedDebugManager.clear()
            reloadRecords()

            AocCompatToastUtils.showToast(this@FeedDebugRecordActivity, "已清除", Toast.LENGTH_LONG)
        }
    }

    private fun reloadRecords() {
        val strRecord = FeedDebugManager.buildRecordString()
        recordTv.text = if (strRecord.isEmpty()) "暂无" else strRecord
    }
}
