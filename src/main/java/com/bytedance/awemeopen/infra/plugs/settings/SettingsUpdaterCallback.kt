/*
 * On each update, reads the current model first (loading it from storage if it is not cached),
 * then replaces the cache and passes the old and new settings to the handler.
 */
package com.bytedance.awemeopen.infra.plugs.settings

import com.bytedance.awemeopen.infra.plugs.settings.update.AoAppSettingsUpdater

class SettingsUpdaterCallback(
    private val settings: AoSettings
) : AoAppSettingsUpdater.Callback {
    override fun onSettingsUpdated(updatedModel: SettingsModel) {
        val oldModel = settings.loadSettingsModel()
        settings.mCacheSettingsModel = updatedModel
        settings.mAppHandler?.onUpdateSettings(oldModel.settings, updatedModel.settings)
    }
}
