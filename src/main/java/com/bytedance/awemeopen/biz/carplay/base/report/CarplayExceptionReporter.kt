/*
 * Reports custom exceptions for the carplay module, gated by the host channel and by an online
 * settings switch for each exception name. On a "test" or "local_test" channel,
 * reportCustomException sends every report straight to AoExceptionReporter. Elsewhere, it reports
 * only when skipSettings is false and the settings array enables that name. Answers from settings
 * are cached per name, and any exception during the settings path stops that path for the rest of
 * the process.
 */
package com.bytedance.awemeopen.biz.carplay.base.report

import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.base.settings.AoSettings
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import org.json.JSONObject

object CarplayExceptionReporter {

    /**
     * Read once on first access, so a host channel that changes later is not seen.
     */
    val isLocalTest by lazy {
        val hostChannel = BdpManager.getInst().getService(AoHostService::class.java).hostChannel
        return@lazy hostChannel == "test" || hostChannel == "local_test"
    }

    const val SIGN_BIND_VIEW_HOLDER = "bind_view_holder"
    const val SIGN_EXIT_PAGE = "exit_page"

    const val SIGN_SELECTED_FEED_RESULT_FAIL = "selected_feed_result_fail"
    const val TYPE_FEED = "feed"

    const val SIGN_LAYOUT = "on_layout"
    const val TYPE_RECYCLER_VIEW = "recyclerview"

    const val SIGN_START_ACTIVITY = "start_activity"
    const val TYPE_ACTIVITY = "activity"

    const val SIGN_START_ACTIVITY_BY_LAUNCHER = "start_activity_by_launcher"
    const val SIGN_START_ACTIVITY_FOR_RESULT = "start_activity_for_result"

    const val SIGN_EMOJI_NOT_FOUND = "emoji_not_found"
    const val TYPE_DOUBLE_BALL_VIEW = "doubleballview"

    const val TYPE_LOADMORE_VIEW = "loadmoreview"

    const val SIGN_LAYOUT_CHILDREN = "on_layout_children"

    const val TYPE_USER_ACTION = "user_action"

    const val SIGN_FINISH_INFLATE = "finish_inflater"

    const val SIGN_DIGG = "digg"
    const val SIGN_UNDIGG = "undigg"

    const val SIGN_PLAY_INFO_PARSE_FAIL = "play_info_parse_fail"
    const val TYPE_RESOURCES = "resources"

    const val TYPE_BROADCAST = "broadcast"

    /**
     * Holds only false results: a name that was found is returned without being stored, so its
     * setting is read again on every call.
     */
    private val cachedReportedStatus = HashMap<String, Boolean>()
    private fun checkNameReportedState(
        config: JSONObject?,
        name: String
    ): Boolean {
        val result = cachedReportedStatus[name]
        if (result != null) {
            return result
        }
        // getJSONArray throws when the key is absent, and a null entry or a missing "enable" also
        // throws. The caller catches this, and it turns off all later settings-based reports.
        val customExceptions = config?.getJSONArray("custom_exceptions")
        if (customExceptions != null) {
            for (i in 0 until customExceptions.length()) {
                val sonObj = customExceptions.optJSONObject(i)
                if (sonObj.optString("name") == name) {
                    return sonObj.getBoolean("enable")
                }
            }
        }
        // A null config or an unlisted name is cached as disabled, so settings that arrive later
        // cannot enable it.
        cachedReportedStatus[name] = false
        return false
    }

    /**
     * Once set, it is never cleared.
     */
    private var reportExceptionError = false
    private fun reportCustomExceptionBySettings(
        name: String,
        errorPriority: ErrorPriority,
        type: String,
        sign: String = "",
        errorInfo: String,
        throwable: Throwable,
    ) {
        // 一旦出错，就不再处理后续的上报逻辑，故障止损。
        if (reportExceptionError) {
            return
        }
        try {
            val reportSettings =
                checkNameReportedState(AoSettings.getSettings("carplay_custom_exceptions_online_config"), name)
            if (reportSettings) {
                AoExceptionReporter.reportCustomException(
                    errorPriority,
                    type,
                    sign,
                    errorInfo,
                    throwable
                )
            }
        } catch (e: Throwable) {
            reportExceptionError = true
        }
    }

    fun reportCustomException(
        name: String,
        skipSettings: Boolean = true,
        errorPriority: ErrorPriority,
        type: String,
        sign: String = "",
        errorInfo: String?,
        throwable: Throwable = Throwable(),
    ) {
        // Local test channels ignore skipSettings and the settings switch.
        if (isLocalTest) {
            // 本地测试专属，直接走上报，忽略 settings 限制
            AoExceptionReporter.reportCustomException(
                errorPriority,
                type,
                sign,
                errorInfo ?: "",
                throwable
            )
            return
        }
        // skipSettings defaults to true, so a call that omits it reports nothing outside local
        // test channels.
        if (skipSettings) {
            return
        }
        reportCustomExceptionBySettings(
            name,
            errorPriority,
            type,
            sign,
            errorInfo ?: "",
            throwable
        )
    }

    /**
     * Goes straight to the settings path, so it reports only if "custom_exception_test" is enabled
     * online, even on a test channel.
     */
    fun test() {
        reportCustomExceptionBySettings(
            "custom_exception_test",
            errorPriority = ErrorPriority.p1,
            type = "type",
            sign = "sign",
            errorInfo = "this is demoapp test error Info, ignore it",
            throwable = RuntimeException("this is carplay demoapp test error Info, ignore it")
        )
    }


}
