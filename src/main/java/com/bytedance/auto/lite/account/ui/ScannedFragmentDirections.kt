/*
 * Exposes this fragment's navigation actions by passing each one straight to MainGraphDirections,
 * so graph-wide actions can be reached under this fragment's name. The private constructor leaves
 * only the companion functions, and navigateToBindScan forwards its platform argument unchanged.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections

class ScannedFragmentDirections private constructor() {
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
