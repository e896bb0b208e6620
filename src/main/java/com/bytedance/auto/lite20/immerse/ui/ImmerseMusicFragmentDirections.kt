/*
 * Gives the music immerse fragment its navigation directions by forwarding each call, argument for
 * argument, to the flow-level NavigationImmerseFlowDirections. These are the same actions that any
 * screen of the immerse graph can reach. The private constructor leaves the companion functions as
 * the only entry point, and each one only supplies defaults and passes the values on.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

class ImmerseMusicFragmentDirections private constructor() {
    companion object {
        /**
         * By default the video play list opens at position 1 with widget 0.
         */
        fun actionImmerseVideoPlayList(
            currPos: Int = 1,
            widgetName: Int = 0,
        ): NavDirections {
            return NavigationImmerseFlowDirections.actionImmerseVideoPlayList(currPos, widgetName)
        }

        /**
         * mediaType defaults to "audio" to match this music screen.
         */
        fun immerseActionSettingdialogfragment(
            actionType: Int,
            mediaType: String = "audio"
        ): NavDirections {
            return NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(
                actionType,
                mediaType
            )
        }

        /**
         * The defaults describe a plain redirect: no forced reload, no toast and no auto close,
         * with position and duration of -1, audio media and the auto_play mode. Arguments are
         * passed by position, so their order must match the target's parameter list exactly.
         */
        fun immerseReload(
            redirectType: String? = "redirect",
            forceReload: Boolean = false,
            showToast: Boolean = false,
            title: String? = "",
            subtitle: String? = "",
            sourceFrom: String? = "",
            entrance: String? = "",
            extra: String? = "",
            position: Int = -1,
            tag: String? = "",
            reason: String? = "",
            autoClose: Boolean = false,
            mediaType: String = "audio",
            duration: Int = -1,
            subtype: String? = "",
            autoPlayMode: String? = "auto_play",
            hideDetailModuleDelayMillis: Boolean = false,
            hideServiceModuleDelayMillis: Boolean = false,
        ): NavDirections {
            return NavigationImmerseFlowDirections.immerseReload(
                redirectType,
                forceReload,
                showToast,
                title,
                subtitle,
                sourceFrom,
                entrance,
                extra,
                position,
                tag,
                reason,
                autoClose,
                mediaType,
                duration,
                subtype,
                autoPlayMode,
                hideDetailModuleDelayMillis,
                hideServiceModuleDelayMillis
            )
        }
    }
}
