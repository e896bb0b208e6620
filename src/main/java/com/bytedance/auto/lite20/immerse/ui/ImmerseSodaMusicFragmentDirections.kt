/*
 * Gives this fragment its own names for the immerse flow's navigation actions, each forwarding to
 * NavigationImmerseFlowDirections with the same parameters and defaults. The class cannot be
 * instantiated, so callers use only the companion functions.
 */
package com.bytedance.auto.lite20.immerse.ui

import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

class ImmerseSodaMusicFragmentDirections private constructor() {
    companion object {
        fun actionImmerseVideoPlayList(from: Int = 1, entrance: Int = 0) = NavigationImmerseFlowDirections.actionImmerseVideoPlayList(from, entrance)
        fun immerseReload(extras: String? = "redirect", showList: Boolean = false, isRedirect: Boolean = false, plid: String? = "", title: String? = "", subTitle: String? = "", sourceFrom: String? = "", fromPage: String? = "", index: Int = -1, groupId: String? = "", pageParam: String? = "", isAudioOnly: Boolean = false, mediaType: String = "audio", position: Int = -1, schema: String? = "", playMode: String? = "auto_play", isFullScreen: Boolean = false, isFromPush: Boolean = false) = NavigationImmerseFlowDirections.immerseReload(extras, showList, isRedirect, plid, title, subTitle, sourceFrom, fromPage, index, groupId, pageParam, isAudioOnly, mediaType, position, schema, playMode, isFullScreen, isFromPush)
        /**
         * dialogType has no default and must always be supplied; mediaType defaults to "audio", as
         * it does in immerseReload.
         */
        fun immerseActionSettingdialogfragment(dialogType: Int, mediaType: String = "audio") = NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(dialogType, mediaType)
    }
}
