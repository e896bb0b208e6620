/*
 * Lists the navigation actions that leave the LBS page, each handing off to
 * NavigationGuideFlowDirections, where destinations and argument packing are defined. Deep-link
 * parameters default to an empty string, matching LbsPageFragmentArgs.
 */
package com.bytedance.auto.lite30.llm.lbs.page

import androidx.navigation.NavDirections
import com.bytedance.auto.lite30.llm.NavigationGuideFlowDirections

/**
 * Not instantiable; callers use only the companion functions.
 */
public class LbsPageFragmentDirections private constructor() {
    public companion object {
        public fun actionToLbsPage(originalDeepLink: String = ""): NavDirections =
            NavigationGuideFlowDirections.actionToLbsPage(originalDeepLink)

        public fun actionToVideoSearchPage(originalDeepLink: String = ""): NavDirections =
            NavigationGuideFlowDirections.actionToVideoSearchPage(originalDeepLink)

        public fun actionToNewsPlayer(): NavDirections =
            NavigationGuideFlowDirections.actionToNewsPlayer()
    }
}
