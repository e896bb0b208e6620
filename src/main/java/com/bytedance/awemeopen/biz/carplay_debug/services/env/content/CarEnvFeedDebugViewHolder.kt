/*
 * Builds a debug-settings row that switches feed debug mode on or off and opens the feed record
 * screen. The switch is set once from the stored flag when the holder is built, and each later
 * toggle writes the new value back through the debug KV service.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env.content

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatButton
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.feed.FeedDebugRecordActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService

class CarEnvFeedDebugViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private var debugEnableSwitch: SwitchCompat = v.findViewById(R.id.feed_debug_enable_switch)

    private var debugLaunchRecordPage: AocCompatButton = v.findViewById(R.id.launch_records_page)

    /**
     * May be null; every use goes through ?., so without the service the switch still flips but
     * nothing is stored, and it starts unchecked.
     */
    private val debugKvService: IDebugKvService? = CarDebugServiceManager.getService(IDebugKvService::class.java)

    init {
        val context = v.context
        var feedDebugEnable: Boolean = debugKvService?.isFeedDebugEnable(context) ?: false
        // The stored value is applied before the listener is attached, so this initial setting
        // does not write back to storage.
        debugEnableSwitch.isChecked = feedDebugEnable

        debugEnableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            debugKvService?.setFeedDebugEnable(context, isChecked)
        }

        debugLaunchRecordPage.setOnClickListener {
            val intent = Intent(it.context, FeedDebugRecordActivity::class.java)
            // Starts the record screen from the row's context each time the button is clicked.
            v.context.startActivity(intent)
        }
    }
}
