/*
 * Supplies the navigation actions available from the mobile login screen, each forwarding to
 * MainGraphDirections, with navigateToBindScan passing its platform string through unchanged.
 * Unlike the login selection directions, it offers no action to another login method.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections

class MobileFragmentDirections private constructor() {
  companion object {
    fun actionToLogin(): NavDirections = MainGraphDirections.actionToLogin()

    fun navigateToBindMobile(): NavDirections = MainGraphDirections.navigateToBindMobile()

    fun navigateToBindScan(platform: String): NavDirections =
        MainGraphDirections.navigateToBindScan(platform)

    fun navigateToBindSystem(): NavDirections = MainGraphDirections.navigateToBindSystem()

    fun navigateToSelectLogin(): NavDirections = MainGraphDirections.navigateToSelectLogin()

    fun navigateToUnbindSystem(): NavDirections = MainGraphDirections.navigateToUnbindSystem()
  }
}
