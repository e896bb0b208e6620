/*
 * Supplies the two argument-free navigation actions that leave the download screen. The private
 * constructor leaves the companion functions as the only way in.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class PersonalPrivacyInfoDownloadFragmentDirections private constructor() {
  companion object {
    public fun actionToPrivacyDownloadApplyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_download_apply_fragment)

    public fun actionToPrivacyDownloadExampleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_download_example_fragment)
  }
}
