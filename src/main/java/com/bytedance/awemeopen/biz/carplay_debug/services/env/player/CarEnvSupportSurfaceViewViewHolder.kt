/*
 * Ties one switch row to the stored surface-view support flag. The holder reads the flag from the
 * debug key-value service when it is created. It writes the flag back on every toggle and shows a
 * long toast saying the change applies after a restart.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env.player

import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService

class CarEnvSupportSurfaceViewViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var switchCompat: SwitchCompat

    private val debugKvService = CarDebugServiceManager.getService(IDebugKvService::class.java)

    init {
        switchCompat = v.findViewById(R.id.support_surface_view_switch)

        var context = itemView.context

        // Defaults to off when no key-value service is available.
        var isSurfaceView = false
        if (debugKvService != null) {
            isSurfaceView = debugKvService.isSupportSurfaceView(context)
        }

        switchCompat.isChecked = isSurfaceView

        switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            debugKvService?.setSupportSurfaceView(context, isChecked)
            Toast.makeText(context,"重启后生效",Toast.LENGTH_LONG).show()
        }
    }
}
