/*
 * Provides a platform config service, registered through BdpServiceImpl at priority 10000, that
 * overrides a few defaults of DefaultCubePlatformConfigServiceImpl and inherits everything else.
 * It turns off animation, voice audio focus and smooth resolution switching, and supplies its own
 * slide dialog and log settings.
 */
package com.bytedance.auto.lite.adaption.platform.service

import androidx.fragment.app.DialogFragment

import com.bytedance.auto.lite.adaption.platform.service.model.A12SlideDialogConfig
import com.bytedance.auto.lite.infra.core.config.DefaultCubePlatformConfigServiceImpl
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService
import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig
import com.bytedance.auto.lite.serviceapi.config.log.DefaultLogConfig
import com.bytedance.auto.lite.serviceapi.config.log.ILogConfig
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(priority = 10000, services = [CubePlatformConfigService::class])
class A12PlatformConfigServiceImpl : DefaultCubePlatformConfigServiceImpl() {

    override fun getGlobalNetworkTimeout(): Int = 10
    override fun enableAnimation(): Boolean = false
    override fun enableVoiceAudioFocus(): Boolean = false
    override fun smoothSwitchResolution(): Boolean = false
    /**
     * A new A12SlideDialogConfig wrapping the given fragment is built on every call.
     */
    override fun slideDialogConfig(dialogFragment: DialogFragment): ISlideDialogConfig {
        return A12SlideDialogConfig(dialogFragment)
    }

    override fun logConfig(): ILogConfig {
        // A new anonymous DefaultLogConfig is created on each call, changing only the level to
        // Level.I and turning releaseAlsoToLogcat on.
        return object : DefaultLogConfig() {
            override fun upgradeLevelTo(): Level = Level.I
            override fun releaseAlsoToLogcat(): Boolean = true
        }
    }
}
