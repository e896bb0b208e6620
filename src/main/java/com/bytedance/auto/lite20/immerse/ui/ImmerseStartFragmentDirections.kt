/*
 * Builds the navigation directions that the immerse start screen gives to a navigation controller.
 * The moves to the music, soda music, tab, no-tab, audio and audio feed screens each wrap one
 * action id in ActionOnlyNavDirections and carry no arguments. The reload, setting dialog and
 * video play list moves pass their arguments on to NavigationImmerseFlowDirections, so that
 * builder owns how those arguments are packed. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections
import com.bytedance.auto.lite20.immerse.R

class ImmerseStartFragmentDirections private constructor() {
  companion object {
    fun actionToImmerseMusicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_immerseMusicFragment)

    fun actionToImmerseSodaMusicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_immerseSodaMusicFragment)

    fun actionToImmersetabfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_immersetabfragment)

    fun actionToImmersenotabfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_immersenotabfragment)

    fun actionToImmerseAudioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_immerseAudioFragment)

    /**
     * Every argument has a default, so callers can name only the fields they change. The defaults
     * (-1 for position and tabPosition, empty strings for the ids and texts, "audio" as media type
     * and "auto_play" as play mode) are passed on unchanged.
     */
    fun immerseReload(
      reason: String = "redirect",
      fromHome: Boolean = false,
      forceRefresh: Boolean = false,
      url: String = "",
      enterFrom: String = "",
      sectionName: String = "",
      cardId: String = "",
      groupId: String = "",
      position: Int = -1,
      category: String = "",
      subCategory: String = "",
      isCache: Boolean = false,
      mediaType: String = "audio",
      tabPosition: Int = -1,
      source: String = "",
      playMode: String = "auto_play",
      keepPosition: Boolean = false,
      autoPlayNext: Boolean = false
    ): NavDirections = NavigationImmerseFlowDirections.immerseReload(
        reason,
        fromHome,
        forceRefresh,
        url,
        enterFrom,
        sectionName,
        cardId,
        groupId,
        position,
        category,
        subCategory,
        isCache,
        mediaType,
        tabPosition,
        source,
        playMode,
        keepPosition,
        autoPlayNext
    )

    /**
     * position has no default and must always be given, while mediaType falls back to "audio".
     */
    fun immerseActionSettingdialogfragment(position: Int, mediaType: String = "audio"):
        NavDirections = NavigationImmerseFlowDirections.immerseActionSettingdialogfragment(position,
            mediaType)

    fun actionToImmerseAudioFeedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_immerseAudioFeedFragment)

    /**
     * With no arguments this opens the play list at position 1 on tab 0.
     */
    fun actionImmerseVideoPlayList(position: Int = 1, tabPosition: Int = 0): NavDirections =
        NavigationImmerseFlowDirections.actionImmerseVideoPlayList(position, tabPosition)
  }
}
