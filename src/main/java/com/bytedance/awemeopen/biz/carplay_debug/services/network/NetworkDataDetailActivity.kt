/*
 * Shows one stored network record, looked up by the int id passed under the "ID" extra. onCreate
 * reads the id, wires the views, then asks NetDataDbManager for the record. The lookup callback
 * fills a header line and a multi-line body and keeps the record in curData. The two copy buttons
 * put either the whole record or its logid on the clipboard, and do nothing until a record has
 * been found.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.network

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.bytedance.awemeopen.biz.carplay.room.NetData
import com.bytedance.awemeopen.biz.carplay.room.NetDataDbManager
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import java.util.Date

class NetworkDataDetailActivity : ToolbarActivity() {

    private lateinit var tvName: TextView
    private lateinit var tvText: TextView
    /**
     * Null until the lookup returns a record; a lookup that finds nothing leaves it null.
     */
    private var curData: NetData? = null

    companion object {
        /**
         * The "ID" key must match the one read in onCreate.
         */
        fun launch(context: Context, id: Int) {
            val intent = Intent(context, NetworkDataDetailActivity::class.java)
            intent.putExtra("ID", id)
            context.startActivity(intent)
        }
    }

    private fun initData(id: Int) {
        NetDataDbManager.getDataById(id) {
            // No record for the id: show a not-found message with the id in the header and leave
            // the body and curData untouched.
            if (it == null) {
                tvName.text = "没有找到此ID到数据，$id"
            } else {
                curData = it
                tvName.text =
                    "id：${it.id} time：${NetworkDataViewHolder.DATE_FORMAT.format(Date(it.timestamp))}，type：${it.type}"
                // Unlike the list row, every field is printed here, even when logid or reason is
                // empty.
                tvText.text = StringBuilder().apply {
                    append("url：${it.url}")
                    append("\n")
                    append("logId：${it.logid}")
                    append("\n")
                    append("cause：${it.reason}")
                    append("\n")
                    append("errorcode：${it.errorcode}, errormsg：${it.errormsg}")
                    append("\n")
                    append("exception：${it.exception}")
                }.toString()
            }
        }
    }

    private fun initView() {
        findViewById<Button>(R.id.tv_copy).setOnClickListener {
            if (curData == null) return@setOnClickListener
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the record's toString() form; the second button copies only logid.
            val clip = ClipData.newPlainText("douyin_network_data", curData.toString())
            clipboard.setPrimaryClip(clip)
        }
        findViewById<Button>(R.id.tv_copy_logid).setOnClickListener {
            if (curData == null) return@setOnClickListener
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("douyin_network_data", curData!!.logid)
            clipboard.setPrimaryClip(clip)
        }
        tvName = findViewById(R.id.tv_time_and_type)
        tvText = findViewById(R.id.tv_text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_data_detail)
        // -1 is the fallback when the extra is absent and leads to finish().
        val id = intent.getIntExtra("ID", -1)
        if (id == -1) {
            finish()
        }
        // Views are found before the lookup so the callback can write to tvName and tvText.
        initView()
        initData(id)
    }

    override fun onStop() {
        super.onStop()
        // Dispatches a pre-draw pass after stopping when the enter-transition crash optimizer is active.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
