/*
 * Builds the navigation actions that start from the play-list dialog. Like the matching classes
 * for the other screens, it forwards each call with its arguments in the same order to
 * NavigationImmerseFlowDirections. It keeps no state, so the results depend only on the arguments.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

/**
 * The class cannot be instantiated, and callers reach its functions through the companion.
 */
public class VideoPlayListDialogFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns an action back to the play-list dialog. The defaults are 1 and 0, the same values
     * its Args class uses.
     */
    public fun actionImmerseVideoPlayList(enterFrom: Int = 1, playListType: Int = 0): NavDirections
        = NavigationImmerseFlowDirections.actionImmerseVideoPlayList(enterFrom, playListType)

    /**
     * settingType is mandatory. Leaving out mediaType sends "audio".
     */
    public fun immerseActionSettingdialogfragment(settingType: Int, mediaType: String =
        "audio"): NavDirections =
        NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(settingType, mediaType)

    /**
     * Because the eighteen values are forwarded by position, adding or reordering a parameter
     * means updating this call in the same way.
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
