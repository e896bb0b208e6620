/*
 * Builds directions for the news flow: list mode passes the originating deep link as
 * original_deep_link, and fullscreen mode is an action without arguments.
 */
package com.bytedance.auto.lite30.llm

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavigationLlmNewsFlowDirections private constructor() {
  public companion object {
    public fun actionToListMode(originalDeepLink: String = ""): NavDirections =
        ActionToListMode(originalDeepLink)

    public fun actionToFullscreenMode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_fullscreen_mode)
  }

  /**
   * As a data class, two instances holding the same link compare equal.
   */
  private data class ActionToListMode(
    val originalDeepLink: String = ""
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_to_list_mode

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("original_deep_link", this.originalDeepLink)
        return result
      }
  }
}
