/*
 * Sets up a voice verification request with fixed type codes, and adds one dialog-size setting to
 * the query through appendParams.
 */
package com.bytedance.bdturing.verify.request

import com.bytedance.bdturing.setting.SettingsManager
import com.bytedance.bdturing.utils.appendParams

class VoiceRequest : AbstractRequest() {

    override val type = 12
    override val verifyType = "voice"
    override val serviceType = "verify"
    override val eventLimits = 6000

    override fun buildUrl(queryBuilder: StringBuilder) {
        // Read from SettingsManager on each buildUrl call, not stored in a field.
        queryBuilder.appendParams("use_dialog_size_v2", SettingsManager.getUseDialogSizeV2())
    }
}
