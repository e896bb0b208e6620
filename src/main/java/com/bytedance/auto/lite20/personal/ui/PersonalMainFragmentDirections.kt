/*
 * Supplies argument-free NavDirections for the about and privacy settings actions; the private
 * constructor leaves only the companion functions usable.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class PersonalMainFragmentDirections private constructor() {
    companion object {
        fun actionToAboutFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_about_fragment)
        fun actionToPrivacySettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_privacy_settings_fragment)
    }
}
