/*
 * Binds two switches, screen recording and forbidding cover image loading, to flags stored in the
 * debug key-value service. Both switches start from the stored values, and each toggle writes back
 * only its own flag. If the service lookup returns null, both show off and toggles store nothing.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env.series

import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService

class CarEnvSeriesViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val enableScrrenRecord: SwitchCompat = v.findViewById(R.id.switch_screen_record_enable)
    private val forbidCoverLoad: SwitchCompat = v.findViewById(R.id.switch_forbid_cover_image)
    private val debugKvService = CarDebugServiceManager.getService(IDebugKvService::class.java)

    init {
        // The checked states are set before the listeners are attached, so setting them here does
        // not write the flags back.
        enableScrrenRecord.isChecked = debugKvService?.enableScreenRecord(v.context) ?: false
        forbidCoverLoad.isChecked = debugKvService?.forbidCoverLoad(v.context) ?: false

        enableScrrenRecord?.setOnCheckedChangeListener { buttonView, isChecked ->
            debugKvService?.setEnableScreenRecord(v.context,isChecked)
        }

        forbidCoverLoad?.setOnCheckedChangeListener { buttonView, isChecked ->
            debugKvService?.setForbidCoverLoad(v.context,isChecked)
        }
    }
}
