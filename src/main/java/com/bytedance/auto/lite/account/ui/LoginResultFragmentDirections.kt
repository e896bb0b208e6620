/*
 * Offers only graph-wide navigation targets for the result page. Each of the six factory methods
 * delegates to the same-named MainGraphDirections method, so none is specific to this page, and
 * the private constructor allows no instances.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections

class LoginResultFragmentDirections private constructor() {
  companion object {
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
