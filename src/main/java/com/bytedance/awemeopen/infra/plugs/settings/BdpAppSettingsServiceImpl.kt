/*
 * Fetches app settings with one GET request, built from request.buildUrl() plus the common
 * parameters and run on the host network stack, and returns the result directly to the caller. The
 * HTTP code and message are copied first. The body is then parsed as JSON, and success holds only
 * when err_tips is exactly "success", in which case the data object becomes the settings. Any
 * failure while reading or parsing is logged and reported, and the partly filled response is still
 * returned.
 */
package com.bytedance.awemeopen.infra.plugs.settings

import android.content.Context
import android.text.TextUtils

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

import org.json.JSONObject

object BdpAppSettingsServiceImpl : BdpAppSettingsService {
    private const val TAG = "BdpAppSettingsServiceImpl"
    private const val SETTINGS_SPACE_NAME_DATA_KEY = "sdk_key_aweme_open"

    override fun requestBdpSettings(
        context: Context,
        request: SettingsRequest
    ): SettingsResponse {
        AoLogger.i(TAG, "Start request settings: $request")
        val requestBuilder = AoNetRequest.Builder(
            request.buildUrl(),
            AoFromSource.settings
        ).requestLibType(AoRequestType.HOST).addAoCommonParams(true).get()

        val response: AoNetResponse = AoNet.newCall(requestBuilder.build()).execute()

        val settingsResponse = SettingsResponse()
        settingsResponse.code = response.code
        settingsResponse.message = response.message
        // Declared outside the try so the error report can include whatever body was read; it
        // stays empty if stringBody fails.
        var responseBody: String = ""
        try {
            responseBody = response.stringBody()
            val rsp = JSONObject(responseBody)
            AoLogger.i(TAG, "Settings are: $responseBody")

            settingsResponse.setRawData(rsp)
            // getString throws when err_tips is missing, which lands in the catch with success
            // unchanged.
            settingsResponse.success = TextUtils.equals(
                "success",
                rsp.getString("err_tips")
            )
            if (settingsResponse.success) {
                // 生效settings
                settingsResponse.settings = rsp.getJSONObject("data")
            }
        } catch (e: Exception) {
            AoLogger.e(TAG, "parse_json_error", e)
            AoExceptionReporter.reportCustomException(
                ErrorPriority.p1, "settings", "parse_json_error",
                "code${settingsResponse.code},msg${settingsResponse.message}," + "rawResponse:${responseBody.take(200)}", e
            )
        }
        return settingsResponse
    }
}
