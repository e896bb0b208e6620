/*
 * Provides factory methods for the navigation targets reachable from the login page. Its private
 * constructor leaves the companion as the only entry point. navigateToScanned builds an action
 * directly from its destination id, and every other method delegates to the matching
 * MainGraphDirections factory.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections
import com.bytedance.auto.lite.account.R

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * Uses the same id that LoginFragment passes straight to navigate on SCANNED.
     */
    public fun navigateToScanned(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_scanned)

    public fun navigateToSelectLogin(): NavDirections =
        MainGraphDirections.navigateToSelectLogin()

    public fun actionToLogin(): NavDirections = MainGraphDirections.actionToLogin()

    public fun navigateToBindScan(platform: String): NavDirections =
        MainGraphDirections.navigateToBindScan(platform)

    public fun navigateToBindMobile(): NavDirections =
        MainGraphDirections.navigateToBindMobile()

    public fun navigateToBindSystem(): NavDirections =
        MainGraphDirections.navigateToBindSystem()

    public fun navigateToUnbindSystem(): NavDirections =
        MainGraphDirections.navigateToUnbindSystem()
  }
}
