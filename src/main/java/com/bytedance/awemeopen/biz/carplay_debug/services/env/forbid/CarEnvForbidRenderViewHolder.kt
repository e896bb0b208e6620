/*
 * Builds a debug row whose single switch stores a forbid-render flag together with a matching
 * player type. Both values are written on every toggle, and a toast says the change takes effect
 * after a restart.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env.forbid

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.infra.base.context.AoContext

class CarEnvForbidRenderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val close: SwitchCompat = v.findViewById(R.id.forbid)

    private val debugKvService: IDebugKvService? = CarDebugServiceManager.getService(IDebugKvService::class.java)

    init {
        // Read before the listener is attached, so showing the stored state writes nothing; with
        // no service it shows unchecked.
        close.isChecked = debugKvService?.isForbidRender(AoContext.getApplication()) ?: false
        close.setOnCheckedChangeListener { bottonView, isChecked ->
            debugKvService?.enableForbidRender(AoContext.getApplication(), isChecked)
            // The player type follows the flag: checked stores "emptyplayer" and unchecked stores
            // "simplayer", so the two stored values stay paired.
            if (isChecked) {
               debugKvService?.setPlayerType(AoContext.getApplication(), "emptyplayer")
            } else {
                debugKvService?.setPlayerType(AoContext.getApplication(), "simplayer")
            }
            // Shown on every toggle, even when the service is null and nothing was stored.
            Toast.makeText(v.context, "重启后生效", Toast.LENGTH_LONG).show()
        }
    }
}
