/*
 * Provides the navigation directions from the About screen, which lead only to the developer
 * screen.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class PersonalAboutFragmentDirections private constructor() {
  companion object {
    fun actionToDeveloperFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_developer_fragment)
  }
}
