/*
 * Exposes navigation directions for this fragment: each of the six factories returns whatever the
 * same-named MainGraphDirections function builds, adding nothing of its own.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections

class UnbindSystemAccountFragmentDirections private constructor() {
  companion object {
    fun actionToLogin(): NavDirections = MainGraphDirections.actionToLogin()

    fun navigateToBindMobile(): NavDirections = MainGraphDirections.navigateToBindMobile()

    /**
     * platform is passed through unchanged.
     */
    fun navigateToBindScan(
      platform: String,
    ): NavDirections = MainGraphDirections.navigateToBindScan(platform)

    fun navigateToBindSystem(): NavDirections = MainGraphDirections.navigateToBindSystem()

    fun navigateToSelectLogin(): NavDirections = MainGraphDirections.navigateToSelectLogin()

    fun navigateToUnbindSystem(): NavDirections = MainGraphDirections.navigateToUnbindSystem()
  }
}
