/*
 * Builds navigation directions from the result screen by forwarding each call to
 * NavigationSearchFlowDirections, so both routes share the search flow's definitions.
 */
package com.bytedance.auto.lite20.search.ui

import androidx.navigation.NavDirections

import com.bytedance.auto.lite20.search.NavigationSearchFlowDirections

class ResultMainFragmentDirections private constructor() {
    companion object {
        /**
         * Every argument defaults to an empty string, so a caller may pass only some of them.
         */
        fun navigateToSearchMain(
            key: String = "",
            type: String = "",
            hint: String = ""
        ): NavDirections =
            NavigationSearchFlowDirections.navigateToSearchMain(
                key,
                type,
                hint
            )

        fun navigateToSearchResult() =
            NavigationSearchFlowDirections.navigateToSearchResult()
    }
}
