/*
 * Builds NavDirections for the audio screen by passing every argument, unchanged, to the matching
 * function of NavigationImmerseFlowDirections, so callers of this screen get audio defaults such
 * as mediaType "audio". The private constructor means only the companion functions are used.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

class ImmerseAudioFragmentDirections private constructor() {
    companion object {
        /**
         * source defaults to 1 and index to 0 before delegating.
         */
        fun actionImmerseVideoPlayList(
            source: Int = 1,
            index: Int = 0
        ): NavDirections = NavigationImmerseFlowDirections.actionImmerseVideoPlayList(source, index)

        /**
         * chapterIdx has no default and must be supplied; mediaType falls back to "audio".
         */
        fun immerseActionSettingdialogfragment(chapterIdx: Int, mediaType: String = "audio"): NavDirections =
            NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(chapterIdx, mediaType)

        /**
         * All eighteen parameters are passed by position in declaration order, so any added or
         * reordered parameter must match the target signature, or values land in the wrong slots.
         */
        fun immerseReload(
            redirectType: String = "redirect",
            showLoading: Boolean = false,
            forceRefresh: Boolean = false,
            sourcePage: String = "",
            fromPage: String = "",
            tabName: String = "",
            category: String = "",
            channel: String = "",
            position: Int = -1,
            title: String = "",
            subtitle: String = "",
            autoPlay: Boolean = false,
            mediaType: String = "audio",
            pageIndex: Int = -1,
            requestId: String = "",
            entranceName: String = "auto_play",
            albumIsHide: Boolean = false,
            visitOnly: Boolean = false
        ): NavDirections = NavigationImmerseFlowDirections.immerseReload(
            redirectType,
            showLoading,
            forceRefresh,
            sourcePage,
            fromPage,
            tabName,
            category,
            channel,
            position,
            title,
            subtitle,
            autoPlay,
            mediaType,
            pageIndex,
            requestId,
            entranceName,
            albumIsHide,
            visitOnly
        )
    }
}
