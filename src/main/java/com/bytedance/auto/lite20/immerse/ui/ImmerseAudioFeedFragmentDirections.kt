/*
 * Exposes the audio feed screen's navigation actions as thin wrappers that pass every argument, in
 * the same order, to the shared flow's direction builders, and add defaults so callers pass only
 * what differs.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

/**
 * Navigation directions for the immersive audio feed screen.
 */
class ImmerseAudioFeedFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments, this opens the play list with type 1 at position 0.
         */
        fun actionImmerseVideoPlayList(
            type: Int = 1,
            position: Int = 0
        ): NavDirections = NavigationImmerseFlowDirections.actionImmerseVideoPlayList(
            type,
            position
        )

        /**
         * mediaType defaults to "audio" for this screen, but position has no default and must be
         * given.
         */
        fun immerseActionSettingdialogfragment(position: Int, mediaType: String = "audio"): NavDirections =
            NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(
                position, mediaType)

        /**
         * Every parameter has a default, so a bare call passes redirect type "redirect", play mode
         * "auto_play", media type "audio", -1 for position and count, empty strings and false
         * flags.
         */
        fun immerseReload(
            redirectType: String = "redirect",
            autoRedirect: Boolean = false,
            showToast: Boolean = false,
            title: String = "",
            content: String = "",
            confirmText: String = "",
            cancelText: String = "",
            source: String = "",
            position: Int = -1,
            page: String = "",
            extra: String = "",
            isFullScreen: Boolean = false,
            mediaType: String = "audio",
            count: Int = -1,
            scene: String = "",
            playMode: String = "auto_play",
            isMuted: Boolean = false,
            isPrefetch: Boolean = false
        ): NavDirections = NavigationImmerseFlowDirections.immerseReload(
            redirectType,
            autoRedirect,
            showToast,
            title,
            content,
            confirmText,
            cancelText,
            source,
            position,
            page,
            extra,
            isFullScreen,
            mediaType,
            count,
            scene,
            playMode,
            isMuted,
            isPrefetch
        )
    }
}
