/*
 * Builds the two mode-switch actions for the fullscreen page by forwarding to
 * NavigationLlmNewsFlowDirections; the list-mode action takes an optional original deep link,
 * empty by default.
 */
package com.bytedance.auto.lite30.llm.news.page

import androidx.navigation.NavDirections

import com.bytedance.auto.lite30.llm.NavigationLlmNewsFlowDirections

class NewsFullscreenPlayerFragmentDirections private constructor() {
  companion object {
    fun actionToFullscreenMode(): NavDirections = NavigationLlmNewsFlowDirections.actionToFullscreenMode()

    fun actionToListMode(originalDeepLink: String = ""): NavDirections =
        NavigationLlmNewsFlowDirections.actionToListMode(originalDeepLink)
  }
}
