/*
 * Lists the navigation actions reachable from the bind-scan screen. Each one only forwards to the
 * factory of the same name on MainGraphDirections, so the graph-wide actions are reused and not
 * redefined here.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections

/**
 * Private constructor: the class is only used through its companion functions.
 */
class BindScanFragmentDirections private constructor() {
  companion object {
    public fun actionToLogin(): NavDirections = MainGraphDirections.actionToLogin()

    public fun navigateToBindMobile(): NavDirections = MainGraphDirections.navigateToBindMobile()

    public fun navigateToBindScan(platform: String): NavDirections =
        MainGraphDirections.navigateToBindScan(platform)

    public fun navigateToBindSystem(): NavDirections = MainGraphDirections.navigateToBindSystem()

    public fun navigateToSelectLogin(): NavDirections = MainGraphDirections.navigateToSelectLogin()

    public fun navigateToUnbindSystem(): NavDirections = MainGraphDirections.navigateToUnbindSystem()
  }
}
