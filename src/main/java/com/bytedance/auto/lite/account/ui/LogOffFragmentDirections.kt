/*
 * Directions holder for the log-off screen that cannot be instantiated; every companion function
 * forwards to the same-named action in MainGraphDirections, so this screen reaches the login and
 * binding screens through the main graph's shared actions.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.NavDirections

import com.bytedance.auto.lite.account.MainGraphDirections

class LogOffFragmentDirections private constructor() {
  companion object {
    public fun actionToLogin(): NavDirections = MainGraphDirections.actionToLogin()

    public fun navigateToBindMobile(): NavDirections = MainGraphDirections.navigateToBindMobile()

    /**
     * Passes platform straight through as the bind-scan argument.
     */
    public fun navigateToBindScan(platform: String): NavDirections =
        MainGraphDirections.navigateToBindScan(platform)

    public fun navigateToBindSystem(): NavDirections = MainGraphDirections.navigateToBindSystem()

    public fun navigateToSelectLogin(): NavDirections = MainGraphDirections.navigateToSelectLogin()

    public fun navigateToUnbindSystem(): NavDirections = MainGraphDirections.navigateToUnbindSystem()
  }
}
