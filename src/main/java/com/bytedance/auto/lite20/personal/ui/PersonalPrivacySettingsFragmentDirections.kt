/*
 * Supplies the three argument-free navigation actions used by the privacy settings screen, each
 * wrapping one action id in ActionOnlyNavDirections. The private constructor leaves the companion
 * functions as the only way to get them.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class PersonalPrivacySettingsFragmentDirections private constructor() {
    companion object {
        fun actionToPrivacyInfoCollectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_privacy_info_collect_fragment)

        fun actionToPrivacyInfoManageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_privacy_info_manage_fragment)

        fun actionToPrivacyInfoDownloadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_privacy_info_download_fragment)
    }
}
