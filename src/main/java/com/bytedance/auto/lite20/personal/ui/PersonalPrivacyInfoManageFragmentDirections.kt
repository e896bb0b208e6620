/*
 * Builds the three navigation actions that leave the information-management screen. Each one is an
 * ActionOnlyNavDirections that holds only its action id and carries no arguments, and the private
 * constructor leaves the companion functions as the only entry point.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class PersonalPrivacyInfoManageFragmentDirections private constructor() {
  companion object {
    public fun actionToPrivacyAccountInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_account_info_fragment)

    public fun actionToPrivacyOtherInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_other_info_fragment)

    public fun actionToPrivacySearchHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_search_history_fragment)
  }
}
