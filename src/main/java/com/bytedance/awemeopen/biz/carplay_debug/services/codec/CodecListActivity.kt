/*
 * Shows a scrolling list of the device's decoders. onCreate inflates the layout, asks
 * getDecoderCodecList for one CodecItem per non-encoder codec, hands that list to CodecListAdapter
 * and then titles the toolbar. Stopping goes through the companion's onStopLancet, which runs the
 * normal onStop by way of onStopTwin before its extra step.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.codec

import android.media.MediaCodecList
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class CodecListActivity : ToolbarActivity() {
    /**
     * Lets the companion reach super.onStop, which code outside the class cannot call directly.
     */
    fun onStopTwin() {
        super.onStop()
    }

    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_codec_list)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = CodecListAdapter(getDecoderCodecList()) {
        }
        toolbar.setTitleText("解码器列表")
    }

    private fun getDecoderCodecList(): List<CodecItem> {
        val list = mutableListOf<CodecItem>()
        // REGULAR_CODECS lists codecs for regular buffer-to-buffer use, and encoders are then
        // skipped so that only decoders reach the list.
        for (codecInfo in MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos) {
            if (!codecInfo.isEncoder) {
                val codecItem = CodecItem()
                codecItem.name = codecInfo.name
                // The vendor, software-only and hardware-accelerated queries exist only from API
                // 29, so on older devices these three fields are not set and keep CodecItem's
                // defaults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    codecItem.isVendor = codecInfo.isVendor
                    codecItem.isSoftwareOnly = codecInfo.isSoftwareOnly()
                    codecItem.isHardwareAccelerated = codecInfo.isHardwareAccelerated
                }
                list.add(codecItem)
            }
        }
        return list
    }

    /**
     * Delegates to onStopLancet, so super.onStop still runs, through onStopTwin.
     */
    override fun onStop() {
        onStopLancet(this)
    }

    companion object {
        fun onStopLancet(activity: CodecListActivity) {
            activity.onStopTwin()
            // The pre-draw dispatch runs only when getContext returns non-null on API 21 or later,
            // and any Throwable from it is swallowed so that stopping cannot fail here.
            if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                    //ignore
                }
            }
        }
    }
}
