/*
 * Supplies the navigation actions available from the login selection screen as NavDirections. Most
 * members forward to MainGraphDirections, and navigateToBindScan passes its platform argument
 * through. The two login-method actions are built here as ActionOnlyNavDirections, which carry
 * only an action id and no arguments, using the same ids LoginSelectFragment navigates by.
 */
package com.bytedance.auto.lite.account.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite.account.MainGraphDirections
import com.bytedance.auto.lite.account.R

class LoginSelectFragmentDirections private constructor() {
  companion object {
    fun actionToLogin(): NavDirections = MainGraphDirections.actionToLogin()

    fun navigateToBindMobile(): NavDirections = MainGraphDirections.navigateToBindMobile()

    fun navigateToBindScan(platform: String): NavDirections =
        MainGraphDirections.navigateToBindScan(platform)

    fun navigateToBindSystem(): NavDirections = MainGraphDirections.navigateToBindSystem()

    fun navigateToMobileLogin(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_mobile_login)

    fun navigateToScanLogin(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_scan_login)

    fun navigateToSelectLogin(): NavDirections = MainGraphDirections.navigateToSelectLogin()

    fun navigateToUnbindSystem(): NavDirections = MainGraphDirections.navigateToUnbindSystem()
  }
}
