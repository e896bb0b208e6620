/*
 * Builds navigation directions for the guide flow. The LBS page and video search actions pass the
 * originating deep link as the original_deep_link string argument, while the news player action
 * passes no arguments. Callers can only reach these through the companion factories, because the
 * class constructor and both data classes are private.
 */
package com.bytedance.auto.lite30.llm

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavigationGuideFlowDirections private constructor() {
  public companion object {
    public fun actionToLbsPage(originalDeepLink: String = ""): NavDirections =
        ActionToLbsPage(originalDeepLink)

    public fun actionToVideoSearchPage(originalDeepLink: String = ""): NavDirections =
        ActionToVideoSearchPage(originalDeepLink)

    public fun actionToNewsPlayer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_news_player)
  }

  private data class ActionToLbsPage(
    val originalDeepLink: String = ""
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_to_lbs_page

    /**
     * Creates a new Bundle on every call, so changes a caller makes to it don't carry over to
     * later calls.
     */
    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("original_deep_link", this.originalDeepLink)
        return result
      }
  }

  private data class ActionToVideoSearchPage(
    val originalDeepLink: String = ""
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_to_video_search_page

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("original_deep_link", this.originalDeepLink)
        return result
      }
  }
}
