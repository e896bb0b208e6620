/*
 * Supplies the fallback platform configuration: a navigation callback that only logs, fixed LLM
 * card settings, image-quality and slide-dialog config objects, the layout-operation manager and a
 * log config. Every getter except getLayoutOperateMgr builds a new object on each call, so nothing
 * is cached between calls. Because the class is open, a subclass can override single getters and
 * inherit the rest.
 */
package com.bytedance.auto.lite.infra.core.config

import androidx.fragment.app.DialogFragment

import com.bytedance.auto.lite.infra.core.config.dialog.DefaultSlideDialogConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService
import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.ILayoutOperateMgr
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.LayoutOperateMgr
import com.bytedance.auto.lite.serviceapi.config.lbs.NavigationCallback
import com.bytedance.auto.lite.serviceapi.config.llm.CardConfig
import com.bytedance.auto.lite.serviceapi.config.llm.CardData
import com.bytedance.auto.lite.serviceapi.config.llm.Mode
import com.bytedance.auto.lite.serviceapi.config.log.DefaultLogConfig
import com.bytedance.auto.lite.serviceapi.config.log.ILogConfig
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * Registers this class with the Bdp service framework as an implementation of
 * CubePlatformConfigService, at priority -10.
 */
@BdpServiceImpl(priority = -10, services = [CubePlatformConfigService::class])
open class DefaultCubePlatformConfigServiceImpl : CubePlatformConfigService {

    override fun getNavigationCallback(): NavigationCallback {
        return object : NavigationCallback {
            override fun onNavigationTo(
                province: String,
                city: String,
                district: String,
                address: String,
                poiName: String,
                extra: Map<String, Any>
            ) {
                // The callback only logs the destination. Nothing is routed, and the extra map
                // appears in the log through its toString.
                CubeLogger.d(
                    "NavigationCallback",
                    "onNavigationTo(): $province, $city, $district, $address, $poiName, $extra"
                )
            }
        }
    }

    /**
     * Each call returns a new CardConfig. A caller that changes the result does not affect later
     * calls.
     */
    override fun getLLMCardConfig(): CardConfig {
        return CardConfig().apply {
            // POI cards switch between list states and allow navigate_to but not navigate_add.
            // None of the three cards keeps its list state.
            poi = CardData(
                "poi",
                Mode.LIST_SWITCH,
                mapOf(
                    "navigate_to" to true,
                    "navigate_add" to false,
                    "keep_show_list_state" to false
                )
            )
            video = CardData(
                "douyin_video",
                Mode.LIST_SWITCH,
                mapOf("keep_show_list_state" to false)
            )
            // News is the only card that uses FULL_FIX mode, and the only one with play_background
            // enabled.
            news = CardData(
                "news",
                Mode.FULL_FIX,
                mapOf("play_background" to true, "keep_show_list_state" to false)
            )
        }
    }

    /**
     * A new instance is built on every call. Its lazy Settings lookup therefore runs again for
     * each new instance.
     */
    override fun imageQualityConfig(): DefaultImageQualityConfig {
        return DefaultImageQualityConfig()
    }

    /**
     * The config is built around the dialog fragment the caller passes in, so each dialog gets its
     * own config.
     */
    override fun slideDialogConfig(dialogFragment: DialogFragment): ISlideDialogConfig {
        return DefaultSlideDialogConfig(dialogFragment)
    }

    /**
     * This is the only getter that returns the same object on every call.
     */
    override fun getLayoutOperateMgr(): ILayoutOperateMgr = LayoutOperateMgr

    /**
     * The condition is checked on each call to releaseAlsoToLogcat, not when logConfig() is
     * called.
     */
    override fun logConfig(): ILogConfig = object: DefaultLogConfig() {
        override fun releaseAlsoToLogcat(): Boolean {
            // The check short-circuits: productTypeName() is only consulted when watermarking is
            // disabled.
            return CubePlatformConfig.enableWaterMarking() || CubePlatformConfig.productTypeName() == "search"
        }
    }
}
