/*
 * Builds the NavDirections for the main navigation graph's actions, one companion function per
 * action id. Only navigateToBindScan carries an argument, which it packs into a Bundle.
 */
package com.bytedance.auto.lite.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainGraphDirections private constructor() {
  /**
   * A data class, so two directions with the same platform compare equal. The "platform" key must
   * match the argument name the destination reads.
   */
  private data class NavigateToBindScan(
    val platform: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navigate_to_bind_scan

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("platform", this.platform)
        return result
      }
  }

  companion object {
    public fun actionToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login)

    public fun navigateToBindMobile(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_bind_mobile)

    public fun navigateToBindScan(platform: String): NavDirections =
        NavigateToBindScan(platform)

    public fun navigateToBindSystem(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_bind_system)

    public fun navigateToSelectLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_select_login)

    public fun navigateToUnbindSystem(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_unbind_system)
  }
}
