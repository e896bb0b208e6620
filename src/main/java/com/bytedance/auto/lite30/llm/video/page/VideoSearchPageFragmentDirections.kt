/*
 * Exposes the navigation actions available from the video search page by forwarding each call to
 * NavigationGuideFlowDirections. The private constructor leaves only the companion functions
 * usable, and deep links default to empty.
 */
package com.bytedance.auto.lite30.llm.video.page

import androidx.navigation.NavDirections

import com.bytedance.auto.lite30.llm.NavigationGuideFlowDirections

class VideoSearchPageFragmentDirections private constructor() {
    companion object {
        fun actionToLbsPage(originalDeepLink: String = ""): NavDirections =
            NavigationGuideFlowDirections.actionToLbsPage(originalDeepLink)

        fun actionToNewsPlayer(): NavDirections = NavigationGuideFlowDirections.actionToNewsPlayer()

        fun actionToVideoSearchPage(originalDeepLink: String = ""): NavDirections =
            NavigationGuideFlowDirections.actionToVideoSearchPage(originalDeepLink)
    }
}
