/*
 * Exposes a remote switch for comment reporting, read once from settings.
 */
package com.bytedance.awemeopen.domain.report

import com.bytedance.awemeopen.infra.base.settings.AoSettings
import org.json.JSONObject

object AoReportSettings {

    private val remoteConfig: JSONObject? by lazy { AoSettings.getSettings("ao_report_config") }

    fun enableCommentReport(): Boolean {
        // Only a value of exactly 1 enables it; a missing config or key means off.
        return remoteConfig?.optInt("enable_comment_report", 0) == 1
    }

}
