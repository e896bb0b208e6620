/*
 * Pairs a settings JSON object with the time it was stored, and converts it to and from the
 * persisted form {"update_time": ..., "settings_json": {...}}. toSettingsModel returns null for
 * null, empty or unparsable text. It turns a missing settings object into an empty one and a
 * missing time into 0, which isSettingsValid then treats as expired.
 */
package com.bytedance.awemeopen.infra.plugs.settings

import androidx.annotation.Keep

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

import org.json.JSONException
import org.json.JSONObject

@Keep
data class SettingsModel(
    val lastUpdateTime: Long,
    val settings: JSONObject) {

    companion object {

        private const val TAG = "SettingsModel"
        private const val KEY_LAST_UPDATE_TIME = "update_time"
        private const val KEY_SETTINGS_JSON = "settings_json"
        /**
         * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
         */
        private const val VALID_DURATION = 60 * 60 * 1000L

        fun toSettingsModel(modelStr: String?): SettingsModel? {
            if (modelStr == null || modelStr.isEmpty()) {
                return null
            }

            try {
                val data = JSONObject(modelStr)

                // These literal keys match the KEY constants that toJson writes, so a model
                // survives a round trip through its string form.
                val updateTime = data.optLong("update_time")
                val settingsJson = data.optJSONObject("settings_json") ?: JSONObject()

                return SettingsModel(updateTime, settingsJson)
            } catch (e: Exception) {
                AoExceptionReporter.reportCustomException(
                    ErrorPriority.p2,
                    "settingsModel",
                    "toSettingsModel",
                    "json_parse_error",
                    e,
                )
                AoLogger.e(TAG, "toSettingsModel", e)
            }

            return null
        }
    }

    fun isSettingsValid(): Boolean {
        // The comparison is strict: an age of 3,599,999 ms is valid, but an age of exactly
        // 3,600,000 ms is not.
        return System.currentTimeMillis() - lastUpdateTime < VALID_DURATION
    }

    fun toJson(): JSONObject {
        val json = JSONObject()

        try {
            json.put(KEY_LAST_UPDATE_TIME, lastUpdateTime)
            json.put(KEY_SETTINGS_JSON, settings)
        } catch (e: JSONException) {
            AoLogger.e(TAG, "toJson", e)
        }

        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
