/*
 * Exposes platform settings and privacy-consent state through one facade, with each method
 * forwarding in a single call and holding no state of its own. Display, blur, animation,
 * image-format, network-timeout and seek-bar values come from AdaptionPlatformConfig, which falls
 * back to fixed defaults when no platform config service is registered. Consent checks and privacy
 * listener registration go to CubeUserPrivacy. The three pop-dialog padding methods each fetch the
 * slide-dialog config for the given fragment and read one value from it.
 */
package com.bytedance.auto.lite.adaption.gateway.north

import androidx.fragment.app.DialogFragment

import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService

object PlatformConfigManager {
    /**
     * 获取车机显示器id csd
     */
    @JvmStatic
    fun displayIdCsd(): Int = AdaptionPlatformConfig.displayIdCsd()

    /**
     * 是否开启高斯模糊效果
     */
    @JvmStatic
    fun enableGaussBlur(): Boolean = AdaptionPlatformConfig.enableGaussBlur()

    /**
     * pop弹窗距离底部的padding距离
     */
    @JvmStatic
    fun popDialogPaddingBottom(dialogFragment: DialogFragment): Int =
        AdaptionPlatformConfig.slideDialogConfig(dialogFragment).paddingBottom()

    /**
     * pop弹窗距离顶部的padding距离
     */
    @JvmStatic
    fun popDialogPaddingTop(dialogFragment: DialogFragment): Int =
        AdaptionPlatformConfig.slideDialogConfig(dialogFragment).paddingTop()

    /**
     * pop弹窗RootView距离顶部的padding距离
     */
    @JvmStatic
    fun popDialogRootViewPaddingTop(dialogFragment: DialogFragment): Int =
        AdaptionPlatformConfig.slideDialogConfig(dialogFragment).rootViewPaddingTop()


    fun disableMediaPlayBeforeAgreed(): Boolean =
        AdaptionPlatformConfig.disableMediaPlayBeforeAgreed()

    fun enableAnimation(): Boolean =
        AdaptionPlatformConfig.enableAnimation()


    fun enableAudioBarFunction(): Boolean =
        AdaptionPlatformConfig.enableAudioBarFunction()


    fun enableRGB565Pref(): Boolean =
        AdaptionPlatformConfig.enableRGB565Pref()


    /**
     * The value is passed through unchanged; without a platform config service it is 10.
     */
    fun getGlobalNetworkTimeout():Int =
            AdaptionPlatformConfig.getGlobalNetworkTimeout()

    /**
     * 用户是否同意隐私协议
     */
    fun isPolicyPermitted(): Boolean = CubeUserPrivacy.isPolicyPermitted()

    /**
     * Pairs with unregisterPrivacyListener; both hand the listener straight to CubeUserPrivacy and
     * keep no list here.
     */
    fun registerPrivacyListener(listener: CubeUserPrivacyService.PrivacyListener) {
        CubeUserPrivacy.registerListener(listener)
    }

    fun unregisterPrivacyListener(listener: CubeUserPrivacyService.PrivacyListener) {
        CubeUserPrivacy.unRegisterListener(listener)
    }

    /**
     * 进度条更新频率（毫秒）
     */
    fun seekbarUpdateRateMs(): Long = AdaptionPlatformConfig.seekbarUpdateRateMs()
}
