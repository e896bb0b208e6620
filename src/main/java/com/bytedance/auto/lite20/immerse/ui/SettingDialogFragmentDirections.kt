/*
 * Builds the navigation actions that start from the setting dialog. The three methods have the
 * same signatures and defaults as the other screens' direction classes, and each one only forwards
 * to NavigationImmerseFlowDirections and returns its NavDirections. No state is held.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections

/**
 * The private constructor means the class is never instantiated, and only its companion members
 * are used.
 */
public class SettingDialogFragmentDirections private constructor() {
  public companion object {
    /**
     * The result can reopen the play-list dialog from here. Omitted arguments become 1 and 0.
     */
    public fun actionImmerseVideoPlayList(enterFrom: Int = 1, playListType: Int = 0): NavDirections
        = NavigationImmerseFlowDirections.actionImmerseVideoPlayList(enterFrom, playListType)

    /**
     * The caller must supply settingType. mediaType becomes "audio" if it is omitted.
     */
    public fun immerseActionSettingdialogfragment(settingType: Int, mediaType: String =
        "audio"): NavDirections =
        NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(settingType, mediaType)

    /**
     * Every parameter can be left out. Pass named values for the few you need, because many
     * adjacent parameters share a type, and -1 is the default for both errorCode and position.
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
