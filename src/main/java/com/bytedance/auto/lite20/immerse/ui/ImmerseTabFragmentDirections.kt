/*
 * Builds the navigation actions reachable from the immerse tab screen. Each of the three methods
 * passes its arguments unchanged to NavigationImmerseFlowDirections and returns the NavDirections
 * it gets back. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

/**
 * The private constructor stops instances from being created, so callers use only the companion
 * functions.
 */
public class ImmerseTabFragmentDirections private constructor() {
  public companion object {
    /**
     * The defaults 1 and 0 are the same values VideoPlayListDialogFragmentArgs uses when its keys
     * are absent, so leaving out both arguments gives the same result on both sides.
     */
    public fun actionImmerseVideoPlayList(enterFrom: Int = 1, playListType: Int = 0): NavDirections
        = NavigationImmerseFlowDirections.actionImmerseVideoPlayList(enterFrom, playListType)

    /**
     * settingType has no default because SettingDialogFragmentArgs.fromBundle throws when
     * setting_type is missing. mediaType falls back to "audio" here and when it is read back.
     */
    public fun immerseActionSettingdialogfragment(settingType: Int, mediaType: String =
        "audio"): NavDirections =
        NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(settingType, mediaType)

    /**
     * All eighteen parameters have defaults, so immerseReload() with no arguments compiles. Prefer
     * named arguments, because neighbouring String parameters such as title and subtitle are easy
     * to swap by position.
     */
    public fun immerseReload(
      redirect: String = "redirect",
      isShowLoading: Boolean = false,
      isFromPush: Boolean = false,
      title: String = "",
      subtitle: String = "",
      hint: String = "",
      actionText: String = "",
      actionUrl: String = "",
      errorCode: Int = -1,
      errorMessage: String = "",
      buttonText: String = "",
      isRetry: Boolean = false,
      mediaType: String = "audio",
      position: Int = -1,
      source: String = "",
      autoPlayMode: String = "auto_play",
      isMuted: Boolean = false,
      isReplay: Boolean = false,
    ): NavDirections = NavigationImmerseFlowDirections.immerseReload(
        redirect,
        isShowLoading,
        isFromPush,
        title,
        subtitle,
        hint,
        actionText,
        actionUrl,
        errorCode,
        errorMessage,
        buttonText,
        isRetry,
        mediaType,
        position,
        source,
        autoPlayMode,
        isMuted,
        isReplay
    )
  }
}
