/*
 * Navigation actions for the search flow: one leads to the search main destination and carries
 * key, type and hint strings in a Bundle, the other leads to the result destination with no
 * arguments.
 */
package com.bytedance.auto.lite20.search

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationSearchFlowDirections private constructor() {
    /**
     * Private, so callers get it only through navigateToSearchMain, which returns it as
     * NavDirections.
     */
    private data class NavigateToSearchMain(
        val key: String = "",
        val type: String = "",
        val hint: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.navigate_to_search_main

        /**
         * All three keys are always put, as an empty string by default, so none is ever null.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("key", this.key)
                result.putString("type", this.type)
                result.putString("hint", this.hint)
                return result
            }
    }

    companion object {
        fun navigateToSearchMain(
            key: String = "",
            type: String = "",
            hint: String = ""
        ): NavDirections = NavigateToSearchMain(key, type, hint)

        fun navigateToSearchResult(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_search_result)
    }
}
