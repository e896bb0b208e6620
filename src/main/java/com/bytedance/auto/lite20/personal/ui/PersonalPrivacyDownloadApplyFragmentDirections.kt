/*
 * Offers this screen's one navigation action, to the SMS dialog, as NavDirections with no
 * arguments; the class cannot be instantiated.
 */
package com.bytedance.auto.lite20.personal.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.personal.R

class PersonalPrivacyDownloadApplyFragmentDirections private constructor() {
  companion object {
    fun actionToPrivacySmsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_sms_dialog)
  }
}
