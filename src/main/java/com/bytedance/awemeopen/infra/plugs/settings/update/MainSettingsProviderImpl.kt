/*
 * Routes each settings call to the shared per-app updater from BdpMainSettingsUpdater.get; every
 * call returns at once because the work runs on the IO pool.
 */
package com.bytedance.awemeopen.infra.plugs.settings.update

import androidx.annotation.Keep
import com.bytedance.bdp.bdpbase.annotation.MainProcess
import org.json.JSONObject

@Keep
@MainProcess
object MainSettingsProviderImpl {
    fun updateSettings(
        bdpAppId: String,
        params: Map<String, String>,
        force: Boolean,
        from: String,
    ) {
        BdpMainSettingsUpdater.get(bdpAppId)
            .updateSettings(
                params,
                force,
                from
            )
    }

    /**
     * A null value removes that key's mock.
     */
    fun setMockSettings(bdpAppId: String, key: String, value: JSONObject?) {
        BdpMainSettingsUpdater.get(bdpAppId).mockSettings(key, value)
    }

    fun clearMockSettings(bdpAppId: String) {
        BdpMainSettingsUpdater.get(bdpAppId).clearMockSettings()
    }
}
