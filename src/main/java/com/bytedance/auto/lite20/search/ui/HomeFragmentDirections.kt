/*
 * Builds this fragment's navigation actions by delegating to the shared search-flow directions.
 * navigateToSearchMain forwards its three strings, each defaulting to empty.
 */
package com.bytedance.auto.lite20.search.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.search.NavigationSearchFlowDirections

class HomeFragmentDirections private constructor() {
  companion object {
    fun navigateToSearchMain(
      key: String = "",
      type: String = "",
      hint: String = ""
    ): NavDirections = NavigationSearchFlowDirections.navigateToSearchMain(key, type, hint)

    fun navigateToSearchResult(): NavDirections =
        NavigationSearchFlowDirections.navigateToSearchResult()
  }
}
