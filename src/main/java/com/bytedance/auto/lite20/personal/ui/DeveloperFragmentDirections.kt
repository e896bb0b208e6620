/*
 * Holds the navigation action from the developer settings screen to the PPE selector screen, as
 * argument-free NavDirections for findNavController().navigate.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class DeveloperFragmentDirections private constructor() {
  companion object {
    fun actionPersonalDeveloperSettingsFragmentToPersonalPpeSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_developer_settings_fragment_to_personal_ppe_select_fragment)
  }
}
