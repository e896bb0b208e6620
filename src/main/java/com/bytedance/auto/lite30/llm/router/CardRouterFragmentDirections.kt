/*
 * Offers typed factory methods for the three router destinations, each delegating to
 * NavigationGuideFlowDirections with the same parameters. The private constructor leaves the
 * companion as the only way in.
 */
package com.bytedance.auto.lite30.llm.router

import androidx.navigation.NavDirections
import com.bytedance.auto.lite30.llm.NavigationGuideFlowDirections

class CardRouterFragmentDirections private constructor() {
    companion object {
        /**
         * The "" default matches the fallback getOriginalDeepLink uses when no link is available.
         */
        fun actionToLbsPage(originalDeepLink: String = ""): NavDirections {
            return NavigationGuideFlowDirections.actionToLbsPage(originalDeepLink)
        }

        /**
         * The news destination takes no deep-link argument.
         */
        fun actionToNewsPlayer(): NavDirections {
            return NavigationGuideFlowDirections.actionToNewsPlayer()
        }

        fun actionToVideoSearchPage(originalDeepLink: String = ""): NavDirections {
            return NavigationGuideFlowDirections.actionToVideoSearchPage(originalDeepLink)
        }
    }
}
