/*
 * Answers platform configuration queries by delegating to CubePlatformConfig when a config service
 * is registered, and otherwise returns a fixed default per setting. Both service lookups run once,
 * when the object is initialised, and the lazy flags cache whether each one succeeded.
 * enableDayMode is gated on the host build config service; every other method is gated on the
 * platform config service. The non-boolean defaults are display id 0, network timeout 10, seek-bar
 * rate 250 and a DefaultSlideDialogConfig built from the caller's fragment.
 */
package com.bytedance.auto.lite.adaption.gateway.south

import androidx.fragment.app.DialogFragment

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.config.dialog.DefaultSlideDialogConfig
import com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService
import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig

object AdaptionPlatformConfig {
    /**
     * These lookups run when the object is first touched, so a service registered later is ignored
     * for the rest of the process.
     */
    private val hostBuildConfigService =
        CubeServiceManager.getServiceOrNull(CubeHostBuildConfigService::class.java)
    private val platformConfigService =
        CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)

    /**
     * Each flag is read on every query, but because its service val never changes, the answer
     * stays the same once computed.
     */
    private val hostBuildConfigHasImpl: Boolean by lazy { hostBuildConfigService != null }
    private val platformConfigHasImpl: Boolean by lazy { platformConfigService != null }

    @JvmStatic
    fun displayIdCsd(): Int {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.displayIdCsd()
        } else {
            0
        }
    }

    @JvmStatic
    fun enableDayMode(): Boolean {
        // This check differs from every other method here: it tests the host build config service,
        // not the platform config service.
        return if (hostBuildConfigHasImpl) {
            CubePlatformConfig.enableDayMode()
        } else {
            false
        }
    }

    @JvmStatic
    fun enableGaussBlur(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableGaussBlur()
        } else {
            // Boolean fallbacks are true for blur, media-key and voice audio focus, media session,
            // voice callback, animation and RGB565, and false for day mode, multi-language, the
            // play-before-agreed restriction and the audio bar.
            true
        }
    }

    @JvmStatic
    fun enableMediaKeyAudioFocus(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableMediaKeyAudioFocus()
        } else {
            true
        }
    }

    @JvmStatic
    fun enableMediaSession(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableMediaSession()
        } else {
            true
        }
    }

    @JvmStatic
    fun enableVoiceAudioFocus(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableVoiceAudioFocus()
        } else {
            true
        }
    }

    @JvmStatic
    fun enableVoiceCallback(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableVoiceCallback()
        } else {
            true
        }
    }

    @JvmStatic
    fun slideDialogConfig(dialogFragment: DialogFragment): ISlideDialogConfig {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.slideDialogConfig(dialogFragment)
        } else {
            // The fallback constructs a DefaultSlideDialogConfig bound to this fragment on each
            // call; the padding getters in PlatformConfigManager read from whichever config comes
            // back.
            DefaultSlideDialogConfig(dialogFragment)
        }
    }

    @JvmStatic
    fun supportMultiLanguage(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.supportMultiLanguage()
        } else {
            false
        }
    }

    fun disableMediaPlayBeforeAgreed(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.disableMediaPlayBeforeAgreed()
        } else {
            false
        }
    }

    fun enableAnimation(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableAnimation()
        } else {
            true
        }
    }

    fun enableAudioBarFunction(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableAudioBarFunction()
        } else {
            false
        }
    }

    fun enableRGB565Pref(): Boolean {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.enableRGB565Pref()
        } else {
            true
        }
    }

    fun getGlobalNetworkTimeout(): Int {
        return if (platformConfigHasImpl) {
            CubePlatformConfig.getGlobalNetworkTimeout()
        } else {
            10
        }
    }

   fun seekbarUpdateRateMs() :Long{
       return if (platformConfigHasImpl) {
           CubePlatformConfig.seekbarUpdateRateMs()
       } else {
           // The value is in milliseconds, so 250 means the seek bar refreshes 1000 / 250 = 4
           // times a second when nothing is configured.
           250L
       }
   }
}
